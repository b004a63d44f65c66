package com.quabefen.app.data.event;

/**
 * Closes the incoming-call screen; reason says why.
 */
public final class UivaEventFinishNotifyActivity {
    private final String reason;

    public UivaEventFinishNotifyActivity(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
