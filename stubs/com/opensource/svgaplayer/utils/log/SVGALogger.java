// Stand-in for SVGAPlayer's logger switch (SVGAPlayer-Android is not served by the registry).
package com.opensource.svgaplayer.utils.log;

public final class SVGALogger {
    public static final SVGALogger INSTANCE = new SVGALogger();

    private SVGALogger() {
    }

    public SVGALogger setLogEnabled(boolean enabled) {
        return this;
    }
}
