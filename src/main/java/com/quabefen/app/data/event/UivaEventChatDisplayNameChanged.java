/*
 * Describes one of two changes for a user id: the constructor chosen sets changeType, and only its
 * matching field (newDisplayName or follow) is filled while the other keeps null or 0.
 */
package com.quabefen.app.data.event;

public class UivaEventChatDisplayNameChanged {

    public String newDisplayName;

    public int follow;

    public long uid;

    public static final int CHANGE_TYPE_DISPLAYNAME = 0;
    public static final int CHANGE_TYPE_FOLLOW = 1;

    /**
     * Check this before reading the fields, since it says which one the constructor set.
     */
    public int changeType;

    public UivaEventChatDisplayNameChanged(String newDisplayName, long uid) {
        this.newDisplayName = newDisplayName;
        this.uid = uid;
        this.changeType = CHANGE_TYPE_DISPLAYNAME;
    }

    public UivaEventChatDisplayNameChanged(int follow, long uid) {
        this.follow = follow;
        this.uid = uid;
        this.changeType = CHANGE_TYPE_FOLLOW;
    }
}
