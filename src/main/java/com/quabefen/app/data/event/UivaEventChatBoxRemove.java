/*
 * Carries a removed ChatBox to event receivers. The box is set once at construction and cannot be
 * swapped.
 */
package com.quabefen.app.data.event;

import com.quabefen.app.data.ChatBox;

/**
 * A chat box was removed.
 */
public final class UivaEventChatBoxRemove {
    private final ChatBox chatBox;

    public UivaEventChatBoxRemove(ChatBox chatBox) {
        this.chatBox = chatBox;
    }

    public ChatBox getChatBox() {
        return chatBox;
    }
}
