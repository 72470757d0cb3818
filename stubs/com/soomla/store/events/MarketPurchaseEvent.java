/*
 * Replacement for Soomla's MarketPurchaseEvent: billing answered paid.
 */
package com.soomla.store.events;

import com.soomla.store.domain.VirtualItem;

public class MarketPurchaseEvent {
    private final VirtualItem mItem;

    public MarketPurchaseEvent(VirtualItem item) {
        mItem = item;
    }

    public VirtualItem getPurchasableVirtualItem() {
        return mItem;
    }
}
