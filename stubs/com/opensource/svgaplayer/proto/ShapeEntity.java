// Stand-in for SVGAPlayer-Android (not served by the registry): the shape kinds and stroke styles of
// the SVGA file format's ShapeEntity message.
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {

    public enum ShapeType {
        SHAPE, RECT, ELLIPSE, KEEP
    }

    public static final class ShapeStyle {

        public enum LineCap {
            LineCap_BUTT, LineCap_ROUND, LineCap_SQUARE
        }

        public enum LineJoin {
            LineJoin_MITER, LineJoin_ROUND, LineJoin_BEVEL
        }
    }
}
