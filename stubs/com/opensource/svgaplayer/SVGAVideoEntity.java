// Stand-in for SVGAPlayer-Android (not served by the registry), a renderer of SVGA animations.
// A decoded animation: its canvas size, frame rate and frame count. The stand-in reads only the
// movie header of a file, not its images and sprites.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final float width;
    final float height;
    final int fps;
    final int frames;

    SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }

    /** One play-through, in milliseconds. */
    long durationMillis() {
        return fps > 0 ? frames * 1000L / fps : 0;
    }
}
