/*
 * Replacement for Soomla's PurchaseWithMarket: sold for real money under a market product id.
 * Billing never charges, so the price is not kept.
 */
package com.soomla.store.purchaseTypes;

public class PurchaseWithMarket {
    private final String mProductId;

    public PurchaseWithMarket(String productId, double price) {
        mProductId = productId;
    }

    public String getProductId() {
        return mProductId;
    }
}
