// Stand-in for ViewAnimator (not served by the registry), a fluent builder over Android property animators.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
