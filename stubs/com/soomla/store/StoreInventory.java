/*
 * Replacement for Soomla's StoreInventory: registered items and their balances, in memory. Balances
 * never go below 0; a pack id stands for its currency times the pack amount; every give or take
 * posts the resulting balance. Only market purchases exist, so buy never throws
 * InsufficientFundsException.
 */
package com.soomla.store;

import com.soomla.BusProvider;
import com.soomla.store.billing.google.GooglePlayIabService;
import com.soomla.store.domain.VirtualItem;
import com.soomla.store.domain.virtualCurrencies.VirtualCurrency;
import com.soomla.store.domain.virtualCurrencies.VirtualCurrencyPack;
import com.soomla.store.domain.virtualGoods.VirtualGood;
import com.soomla.store.events.*;
import com.soomla.store.exceptions.InsufficientFundsException;
import com.soomla.store.exceptions.VirtualItemNotFoundException;
import com.squareup.otto.Bus;

import java.util.HashMap;
import java.util.Map;

public class StoreInventory {
    private static final Map<String, VirtualItem> ITEMS = new HashMap<>();
    private static final Map<String, Integer> BALANCES = new HashMap<>();

    static synchronized void load(IStoreAssets assets) {
        ITEMS.clear();
        BALANCES.clear();
        for (VirtualItem[] group : new VirtualItem[][] {
                assets.getCurrencies(), assets.getCurrencyPacks(), assets.getGoods()}) {
            for (VirtualItem item : group) {
                ITEMS.put(item.getItemId(), item);
            }
        }
    }

    public static void buy(String itemId, String payload)
            throws InsufficientFundsException, VirtualItemNotFoundException {
        VirtualItem item = find(itemId);
        if (item.getPurchaseType() == null) {
            throw new VirtualItemNotFoundException(itemId + " is not for sale");
        }
        Bus bus = BusProvider.getInstance();
        bus.post(new ItemPurchaseStartedEvent(item));
        bus.post(new MarketPurchaseStartedEvent(item));
        String productId = item.getPurchaseType().getProductId();
        // Soomla's market buy returns once Google Play billing is launched and posts the outcome
        // later. This stub asks billing synchronously, so every purchase event is posted before
        // buy returns.
        if (!GooglePlayIabService.getInstance().requestPurchase(productId)) {
            bus.post(new MarketPurchaseCancelledEvent(item));
            return;
        }
        bus.post(new MarketPurchaseEvent(item));
        giveVirtualItem(itemId, 1);
        bus.post(new ItemPurchasedEvent(item, payload));
    }

    public static synchronized int getVirtualItemBalance(String itemId)
            throws VirtualItemNotFoundException {
        return BALANCES.getOrDefault(held(find(itemId)).getItemId(), 0);
    }

    public static void giveVirtualItem(String itemId, int amount)
            throws VirtualItemNotFoundException {
        VirtualItem item = find(itemId);
        if (item instanceof VirtualCurrencyPack) {
            amount *= ((VirtualCurrencyPack) item).getCurrencyAmount();
        }
        VirtualItem held = held(item);
        int balance;
        synchronized (StoreInventory.class) {
            balance = Math.max(0, BALANCES.getOrDefault(held.getItemId(), 0) + amount);
            BALANCES.put(held.getItemId(), balance);
        }
        BusProvider.getInstance().post(held instanceof VirtualCurrency
                ? new CurrencyBalanceChangedEvent((VirtualCurrency) held, balance)
                : new GoodBalanceChangedEvent((VirtualGood) held, balance));
    }

    public static void takeVirtualItem(String itemId, int amount)
            throws VirtualItemNotFoundException {
        giveVirtualItem(itemId, -amount);
    }

    /** The item holding the balance: a pack's currency, otherwise the item itself. */
    private static VirtualItem held(VirtualItem item) throws VirtualItemNotFoundException {
        if (!(item instanceof VirtualCurrencyPack)) {
            return item;
        }
        VirtualItem currency = find(((VirtualCurrencyPack) item).getCurrencyItemId());
        if (!(currency instanceof VirtualCurrency)) {
            throw new VirtualItemNotFoundException(currency.getItemId() + " is not a currency");
        }
        return currency;
    }

    private static synchronized VirtualItem find(String itemId)
            throws VirtualItemNotFoundException {
        VirtualItem item = ITEMS.get(itemId);
        if (item == null) {
            throw new VirtualItemNotFoundException(itemId);
        }
        return item;
    }
}
