/*
 * Replacement for Soomla's GoodBalanceChangedEvent: a good's new balance after a give or take.
 */
package com.soomla.store.events;

import com.soomla.store.domain.virtualGoods.VirtualGood;

public class GoodBalanceChangedEvent {
    private final VirtualGood mGood;
    private final int mBalance;

    public GoodBalanceChangedEvent(VirtualGood good, int balance) {
        mGood = good;
        mBalance = balance;
    }

    public VirtualGood getGood() {
        return mGood;
    }

    public int getBalance() {
        return mBalance;
    }
}
