/*
 * Replacement for Soomla's VirtualGood: an item with its own balance; concrete goods are
 * subclasses.
 */
package com.soomla.store.domain.virtualGoods;

import com.soomla.store.domain.VirtualItem;
import com.soomla.store.purchaseTypes.PurchaseWithMarket;

public abstract class VirtualGood extends VirtualItem {
    protected VirtualGood(String name, String itemId, PurchaseWithMarket purchaseType) {
        super(name, itemId, purchaseType);
    }
}
