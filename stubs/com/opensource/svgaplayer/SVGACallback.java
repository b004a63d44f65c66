// Stand-in for SVGAPlayer-Android (not served by the registry), a renderer of SVGA animations.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
