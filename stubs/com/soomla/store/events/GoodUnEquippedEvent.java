/*
 * Replacement for Soomla's GoodUnEquippedEvent: there is no equipping, so it is never posted.
 */
package com.soomla.store.events;

import com.soomla.store.domain.virtualGoods.VirtualGood;

public class GoodUnEquippedEvent {
    public VirtualGood getGood() {
        return null;
    }
}
