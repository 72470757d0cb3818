/*
 * Tests IAPHelper's store entry points with a currency id, group, and three pack ids that add to
 * it. Balances are read back through getItemBalance, and events come from the game log. Each test
 * first initializes the store and drains the main looper. PaidBilling decides whether market
 * purchases succeed or are cancelled. Event lists accumulate within a test, so each check lists
 * every event since the start.
 */
package org.cocos2dx.cpp.IAP;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.soomla.BusProvider;
import com.soomla.store.billing.google.GooglePlayIabService;
import com.soomla.store.billing.google.PaidBilling;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppTestSupport;
import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class IAPTest extends AppTestSupport {
    private static final String READY = "nativeOnSoomlaStoreInitialized";
    private static final String CHANGED = "nativeOnCurrencyBalanceChanged";

    private static void init() {
        IAPHelper.initializeWithCustomSecret("secret");
        // Runs whatever initialization left queued on the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        PaidBilling.install(false);
        // The bus instance outlives the per-test reset of the helper singletons, so the old
        // helper's handler is removed to keep it from receiving the next test's events.
        BusProvider.getInstance().unregister(ReflectionHelpers.getField(IAPHelper.getInstance(), "mEventHandler"));
    }

    @Test
    public void initializeReportsStoreReadyAndRefusesTestPurchasesInRelease() throws Exception {
        GooglePlayIabService.AllowAndroidTestPurchases = true;
        init();
        assertEquals(asList(READY), nativeEvents());
        // A build without FLAG_DEBUGGABLE turns test purchases off even when they were on.
        assertFalse(GooglePlayIabService.AllowAndroidTestPurchases);
    }

    @Test
    public void debuggableBuildAllowsTestPurchases() throws Exception {
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        init();
        assertTrue(GooglePlayIabService.AllowAndroidTestPurchases);
    }

    @Test
    public void buyUnpaidIsCancelledAndKeepsBalance() throws Exception {
        init();
        // Without PaidBilling installed, the market purchase is cancelled and no currency is
        // added.
        IAPHelper.buyItemWithItemID("small_group_customer");
        assertEquals(asList(READY, "nativeOnItemPurchaseStarted", "nativeOnMarketPurchaseStarted",
                "nativeOnMarketPurchaseCancelled"), nativeEvents());
        assertEquals(0, IAPHelper.getItemBalance("group"));
    }

    @Test
    public void buyPaidAddsEachPackAmountAndReportsPurchase() throws Exception {
        init();
        PaidBilling.install(true);
        List<String> expected = new ArrayList<>(asList(READY));
        int balance = 0;
        String[] packs = {"small_group_customer", "medium_group_customer", "large_group_customer"};
        // Pack amounts 1, 4 and 7 accumulate, so the balance reads 1, then 5, then 12.
        int[] amounts = {1, 4, 7};
        for (int i = 0; i < 3; i++) {
            IAPHelper.buyItemWithItemID(packs[i]);
            balance += amounts[i];
            assertEquals(balance, IAPHelper.getItemBalance("group"));
            expected.addAll(asList("nativeOnItemPurchaseStarted", "nativeOnMarketPurchaseStarted",
                    "nativeOnMarketPurchase", CHANGED, "nativeOnVirtualItemPurchased"));
        }
        assertEquals(expected, nativeEvents());
    }

    @Test
    public void buyOfCurrencyOrUnknownIdIsOnlyLogged() throws Exception {
        init();
        PaidBilling.install(true);
        // Only pack ids can be bought: the currency's own id and an unknown id are logged under
        // the tag YEAH and send no event.
        IAPHelper.buyItemWithItemID("group");
        IAPHelper.buyItemWithItemID("nope");
        assertEquals(asList(READY), nativeEvents());
        assertEquals(0, IAPHelper.getItemBalance("group"));
        assertEquals(asList("IAP - Item id group not found", "IAP - Item id nope not found"),
                logs("YEAH"));
    }

    @Test
    public void giveAndTakeChangeBalanceDirectlyAndThroughPacks() throws Exception {
        init();
        IAPHelper.giveItems("group", 3);
        IAPHelper.giveItems("medium_group_customer", 2);
        // 3 given directly plus 2 medium packs of 4 gives 3 + 8 = 11. Taking one large pack (7)
        // and then 2 directly leaves 2, which reading a pack id also returns.
        assertEquals(11, IAPHelper.getItemBalance("group"));
        IAPHelper.takeItems("large_group_customer", 1);
        IAPHelper.takeItems("group", 2);
        assertEquals(2, IAPHelper.getItemBalance("small_group_customer"));
        assertEquals(asList(READY, CHANGED, CHANGED, CHANGED, CHANGED), nativeEvents());
    }

    @Test
    public void balanceNeverBelowZeroAndUnknownIdIgnored() throws Exception {
        init();
        IAPHelper.giveItems("group", 2);
        // Taking 5 from 2 stops at 0, and unknown ids change nothing and send no event.
        IAPHelper.takeItems("group", 5);
        assertEquals(0, IAPHelper.getItemBalance("group"));
        IAPHelper.giveItems("nope", 3);
        IAPHelper.takeItems("nope", 1);
        assertEquals(0, IAPHelper.getItemBalance("nope"));
        assertEquals(asList(READY, CHANGED, CHANGED), nativeEvents());
    }
}
