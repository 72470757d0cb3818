/*
 * Replacement for Soomla's VirtualCurrencyPack: an amount of one currency, sold through the market.
 */
package com.soomla.store.domain.virtualCurrencies;

import com.soomla.store.domain.VirtualItem;
import com.soomla.store.purchaseTypes.PurchaseWithMarket;

public class VirtualCurrencyPack extends VirtualItem {
    private final int mCurrencyAmount;
    private final String mCurrencyItemId;

    public VirtualCurrencyPack(String name, String description, String itemId, int currencyAmount,
            String currencyItemId, PurchaseWithMarket purchaseType) {
        super(name, itemId, purchaseType);
        mCurrencyAmount = currencyAmount;
        mCurrencyItemId = currencyItemId;
    }

    public int getCurrencyAmount() {
        return mCurrencyAmount;
    }

    public String getCurrencyItemId() {
        return mCurrencyItemId;
    }
}
