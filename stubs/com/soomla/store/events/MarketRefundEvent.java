/*
 * Replacement for Soomla's MarketRefundEvent: billing has no refunds, so it is never posted.
 */
package com.soomla.store.events;

import com.soomla.store.domain.VirtualItem;

public class MarketRefundEvent {
    public VirtualItem getPurchasableVirtualItem() {
        return null;
    }
}
