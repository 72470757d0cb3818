/*
 * Replacement for Soomla's ItemPurchaseStartedEvent: StoreInventory.buy started.
 */
package com.soomla.store.events;

import com.soomla.store.domain.VirtualItem;

public class ItemPurchaseStartedEvent {
    private final VirtualItem mItem;

    public ItemPurchaseStartedEvent(VirtualItem item) {
        mItem = item;
    }

    public VirtualItem getPurchasableVirtualItem() {
        return mItem;
    }
}
