/*
 * Holds a restart flag and a message; the no-argument constructor gives false and an empty string.
 */
package com.quabefen.app.data.event;

public class UivaEventAppOverdueSession {
    public boolean needRestart;
    public String message;

    public UivaEventAppOverdueSession () {
        this(false,"");
    }
    public UivaEventAppOverdueSession (boolean needRestart,String message) {
        this.needRestart = needRestart;
        this.message = message;
    }
}
