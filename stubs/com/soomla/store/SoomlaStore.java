/*
 * Replacement for Soomla's SoomlaStore: initialize registers the assets' currencies, packs and
 * goods (balances back to 0) and, once the main thread is free again, posts
 * SoomlaStoreInitializedEvent, as a store does when its setup has finished.
 */
package com.soomla.store;

import android.os.Handler;
import android.os.Looper;

import com.soomla.BusProvider;
import com.soomla.store.events.SoomlaStoreInitializedEvent;

public class SoomlaStore {
    private static final SoomlaStore INSTANCE = new SoomlaStore();

    public static SoomlaStore getInstance() {
        return INSTANCE;
    }

    public void initialize(IStoreAssets storeAssets) {
        StoreInventory.load(storeAssets);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getInstance().post(new SoomlaStoreInitializedEvent());
            }
        });
    }
}
