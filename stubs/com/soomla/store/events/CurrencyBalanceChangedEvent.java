/*
 * Replacement for Soomla's CurrencyBalanceChangedEvent: a currency's new balance after a give or
 * take.
 */
package com.soomla.store.events;

import com.soomla.store.domain.virtualCurrencies.VirtualCurrency;

public class CurrencyBalanceChangedEvent {
    private final VirtualCurrency mCurrency;
    private final int mBalance;

    public CurrencyBalanceChangedEvent(VirtualCurrency currency, int balance) {
        mCurrency = currency;
        mBalance = balance;
    }

    public VirtualCurrency getCurrency() {
        return mCurrency;
    }

    public int getBalance() {
        return mBalance;
    }
}
