package com.quabefen.app.data.event;

/**
 * Result of a Yandex sign-in: ack 0 success with access_token, 1 failure, 2 access denied with
 * its description in access_denied.
 */
public final class UivaEventYandexLoginInfo {
    public final int ack;
    public final String access_token;
    public final String access_denied;
    public final String error;

    public UivaEventYandexLoginInfo(int ack, String accessToken, String accessDenied, String error) {
        this.ack = ack;
        this.access_token = accessToken;
        this.access_denied = accessDenied;
        this.error = error;
    }
}
