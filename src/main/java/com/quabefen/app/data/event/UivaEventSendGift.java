package com.quabefen.app.data.event;

import com.quabefen.app.data.Gift;

/**
 * The user chose a gift to send; beg_id names the request it answers, 0 for none.
 */
public final class UivaEventSendGift {
    public final Gift gift;
    public final long beg_id;

    public UivaEventSendGift(Gift gift) {
        this(gift, 0L);
    }

    public UivaEventSendGift(Gift gift, long begId) {
        this.gift = gift;
        this.beg_id = begId;
    }
}
