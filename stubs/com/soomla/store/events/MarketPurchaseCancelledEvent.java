/*
 * Replacement for Soomla's MarketPurchaseCancelledEvent: billing answered unpaid.
 */
package com.soomla.store.events;

import com.soomla.store.domain.VirtualItem;

public class MarketPurchaseCancelledEvent {
    private final VirtualItem mItem;

    public MarketPurchaseCancelledEvent(VirtualItem item) {
        mItem = item;
    }

    public VirtualItem getPurchasableVirtualItem() {
        return mItem;
    }
}
