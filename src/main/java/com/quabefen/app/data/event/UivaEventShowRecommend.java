package com.quabefen.app.data.event;

import com.quabefen.app.data.User;

/**
 * Asks the current screen to recommend this user.
 */
public final class UivaEventShowRecommend {
    private final User user;

    public UivaEventShowRecommend(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
