package com.quabefen.app.data.event;

/**
 * Asks the activity of the given class to restart.
 */
public final class UivaEventRestartAc {
    private final Class<?> activityClass;

    public UivaEventRestartAc(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
