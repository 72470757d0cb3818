/*
 * Stand-in for Soomla's Google Play billing service: every purchase is answered unpaid (the user
 * cancelled) by purchase(productId). Only code in this package can subclass it and set sInstance.
 * Nothing is verified, so the public key and the test-purchase flag are not used.
 */
package com.soomla.store.billing.google;

public class GooglePlayIabService {
    public static boolean AllowAndroidTestPurchases = false;

    /** Returned by getInstance; created on first use when null. */
    static GooglePlayIabService sInstance;

    GooglePlayIabService() {
    }

    public static synchronized GooglePlayIabService getInstance() {
        if (sInstance == null) {
            sInstance = new GooglePlayIabService();
        }
        return sInstance;
    }

    public void setPublicKey(String publicKey) {
    }

    /** Asked by the store for a market purchase; true when the product was paid for. */
    public final boolean requestPurchase(String productId) {
        return purchase(productId);
    }

    protected boolean purchase(String productId) {
        return false;
    }
}
