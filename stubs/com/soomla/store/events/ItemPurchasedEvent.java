/*
 * Replacement for Soomla's ItemPurchasedEvent: a paid item was given; carries the buy payload.
 */
package com.soomla.store.events;

import com.soomla.store.domain.VirtualItem;

public class ItemPurchasedEvent {
    private final VirtualItem mItem;
    private final String mPayload;

    public ItemPurchasedEvent(VirtualItem item, String payload) {
        mItem = item;
        mPayload = payload;
    }

    public VirtualItem getPurchasableVirtualItem() {
        return mItem;
    }

    public String getPayload() {
        return mPayload;
    }
}
