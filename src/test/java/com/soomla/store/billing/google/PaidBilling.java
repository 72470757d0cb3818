/*
 * Billing service for tests whose purchase always succeeds; install(true) sets the shared
 * sInstance to one, and install(false) sets it to null.
 */
package com.soomla.store.billing.google;

public class PaidBilling extends GooglePlayIabService {
    public static void install(boolean paid) {
        sInstance = paid ? new PaidBilling() : null;
    }

    @Override
    protected boolean purchase(String productId) {
        return true;
    }
}
