/*
 * Replacement for Soomla's NonConsumableItem: none are sold; only the element type of
 * IStoreAssets.getNonConsumableItems.
 */
package com.soomla.store.domain;

public final class NonConsumableItem {
    private NonConsumableItem() {
    }
}
