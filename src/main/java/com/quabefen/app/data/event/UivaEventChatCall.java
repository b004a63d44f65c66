package com.quabefen.app.data.event;

import com.quabefen.app.data.ChatCall;

/**
 * A chat call pushed by the IM server.
 */
public final class UivaEventChatCall {
    private final ChatCall chatCall;

    public UivaEventChatCall(ChatCall chatCall) {
        this.chatCall = chatCall;
    }

    public ChatCall getChatCall() {
        return chatCall;
    }
}
