/*
 * Replacement for Soomla's item base: name, item id and market purchase type (null when not for
 * sale). Descriptions are not kept.
 */
package com.soomla.store.domain;

import com.soomla.store.purchaseTypes.PurchaseWithMarket;

public abstract class VirtualItem {
    private final String mName;
    private final String mItemId;
    private final PurchaseWithMarket mPurchaseType;

    protected VirtualItem(String name, String itemId, PurchaseWithMarket purchaseType) {
        mName = name;
        mItemId = itemId;
        mPurchaseType = purchaseType;
    }

    public String getName() {
        return mName;
    }

    public String getItemId() {
        return mItemId;
    }

    public PurchaseWithMarket getPurchaseType() {
        return mPurchaseType;
    }
}
