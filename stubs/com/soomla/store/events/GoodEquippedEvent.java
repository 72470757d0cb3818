/*
 * Replacement for Soomla's GoodEquippedEvent: there is no equipping, so it is never posted.
 */
package com.soomla.store.events;

import com.soomla.store.domain.virtualGoods.VirtualGood;

public class GoodEquippedEvent {
    public VirtualGood getGood() {
        return null;
    }
}
