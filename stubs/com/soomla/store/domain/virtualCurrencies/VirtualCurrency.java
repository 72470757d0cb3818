/*
 * Replacement for Soomla's VirtualCurrency: holds a balance and is not for sale itself; packs sell
 * it.
 */
package com.soomla.store.domain.virtualCurrencies;

import com.soomla.store.domain.VirtualItem;

public class VirtualCurrency extends VirtualItem {
    public VirtualCurrency(String name, String description, String itemId) {
        super(name, itemId, null);
    }
}
