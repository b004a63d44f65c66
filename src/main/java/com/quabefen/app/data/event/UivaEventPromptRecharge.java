/*
 * Immutable holder for one integer fromType, set by the constructor and read through getFromType.
 */
package com.quabefen.app.data.event;

public final class UivaEventPromptRecharge {
    
    private final int fromType;
    public UivaEventPromptRecharge(int fromType) {
        this.fromType = fromType;
    }

    public final int getFromType() {
        return fromType;
    }
}
