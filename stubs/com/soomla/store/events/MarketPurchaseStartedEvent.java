/*
 * Replacement for Soomla's MarketPurchaseStartedEvent: posted before billing is asked.
 */
package com.soomla.store.events;

import com.soomla.store.domain.VirtualItem;

public class MarketPurchaseStartedEvent {
    private final VirtualItem mItem;

    public MarketPurchaseStartedEvent(VirtualItem item) {
        mItem = item;
    }

    public VirtualItem getPurchasableVirtualItem() {
        return mItem;
    }
}
