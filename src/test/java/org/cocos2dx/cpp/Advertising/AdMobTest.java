/*
 * Drives the AdMob entry points of AdHelper through the started activity and checks the views
 * placed in the Cocos2dx frame layout and the ordered events that reached the game. Banners sit in
 * one RelativeLayout added to the frame beside the game view, using a top or a bottom AdView
 * chosen by position. Interstitials show as dialogs, and a load after a close or a failure builds
 * a new one.
 */
package org.cocos2dx.cpp.Advertising;

import static java.util.Arrays.asList;
import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppTestSupport;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class AdMobTest extends AppTestSupport {

    /**
     * Reads a private AdHelper field by reflection from the current INSTANCE, which the activity's
     * onCreate has already created after the test setup cleared it.
     */
    private static <T> T field(String name) {
        return ReflectionHelpers.getField(AdHelper.INSTANCE, name);
    }

    @Test
    public void bannerLoadsShowsReportsClicksAndHides() throws Exception {
        FrameLayout frame = Cocos2dxActivity.getFrameLayout();
        int pos = AdHelper.AD_POS_BOTTOMCENTER;
        AdHelper.initializeAdMob("ad-unit");
        AdHelper.loadAdAdMob(pos);
        AdHelper.showAdAdMob(pos);
        // Showing the same position twice must not add a second banner container: the frame keeps
        // the game view at index 0 and the banner layout at index 1.
        AdHelper.showAdAdMob(pos);
        assertEquals(2, frame.getChildCount());
        var banners = (RelativeLayout) frame.getChildAt(1);
        // A loaded banner handles the click, and the expected events show that it reached the game
        // as opened and then left application.
        assertTrue(((AdView) banners.getChildAt(0)).performClick());
        AdHelper.hideAdAdMob(pos);
        assertEquals(0, banners.getChildCount());
        assertEquals(asList("nativeOnBannerAdLoaded", "nativeOnBannerAdOpened",
                "nativeOnBannerAdLeftApplication"), nativeEvents());
    }

    @Test
    public void interstitialLoadsShowsClosesAndIsRebuilt() throws Exception {
        AdHelper.loadInterstitialAdMob();
        Object first = field("interAdNormal");
        AdHelper.showInterstitialAdMob(false);
        var dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        AdHelper.loadInterstitialAdMob();
        assertNotSame(first, field("interAdNormal"));
        assertEquals(asList("nativeOnInterstitialAdLoaded", "nativeOnInterstitialAdOpened",
                "nativeOnInterstitialAdClosed", "nativeOnInterstitialAdLoaded"), nativeEvents());
    }

    @Test
    public void eachPositionUsesItsBannerAndAlignment() {
        int t = ALIGN_PARENT_TOP, b = ALIGN_PARENT_BOTTOM, c = CENTER_HORIZONTAL;
        int l = ALIGN_PARENT_LEFT, r = ALIGN_PARENT_RIGHT;
        // Each row holds the vertical then the horizontal rule for one position; for example,
        // position 4 is bottom-left, so it must use bottomAdView with ALIGN_PARENT_BOTTOM and
        // ALIGN_PARENT_LEFT.
        int[][] rules = {{t, c}, {b, c}, {t, l}, {t, r}, {b, l}, {b, r}};
        FrameLayout frame = Cocos2dxActivity.getFrameLayout();
        for (int pos = 0; pos < 6; pos++) {
            AdHelper.INSTANCE.isInitialized = false;
            AdHelper.initializeAdMob("ad-unit");
            boolean top = rules[pos][0] == t;
            AdView own = field(top ? "topAdView" : "bottomAdView");
            AdView other = field(top ? "bottomAdView" : "topAdView");
            AdHelper.loadAdAdMob(pos);
            assertTrue(own.performClick());
            // Only the banner of the loaded slot handles clicks; the other one stays unloaded.
            assertFalse(other.performClick());
            AdHelper.showAdAdMob(pos);
            var banners = (RelativeLayout) frame.getChildAt(1);
            assertSame(own, banners.getChildAt(0));
            LayoutParams expected = new LayoutParams(-2, -2);
            expected.addRule(rules[pos][0]);
            expected.addRule(rules[pos][1]);
            assertArrayEquals(expected.getRules(),
                    ((LayoutParams) own.getLayoutParams()).getRules());
            // Hiding the opposite centre position leaves this banner in place; only hiding its own
            // position removes it.
            AdHelper.hideAdAdMob(top ? 1 : 0);
            assertEquals(1, banners.getChildCount());
            AdHelper.hideAdAdMob(pos);
            assertEquals(0, banners.getChildCount());
        }
        // Position 6 is past the six handled ones and adds no banner to the container.
        AdHelper.showAdAdMob(6);
        assertEquals(2, frame.getChildCount());
        assertEquals(0, ((RelativeLayout) frame.getChildAt(1)).getChildCount());
    }

    @Test
    public void interstitialShowsNothingBeforeLoadOrForHighScore() {
        AdHelper.showInterstitialAdMob(false);
        AdHelper.loadInterstitialAdMob();
        // With true nothing is shown even though an interstitial is loaded; the first call showed
        // nothing because nothing was loaded yet.
        AdHelper.showInterstitialAdMob(true);
        assertNull(ShadowDialog.getLatestDialog());
        AdHelper.showInterstitialAdMob(false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedLoadsReachGameAndInterstitialIsRebuilt() throws Exception {
        AdHelper.initializeAdMob("");
        AdHelper.loadAdAdMob(0);
        AdHelper.loadInterstitialAdMob();
        Object first = field("interAdNormal");
        // The failure callback is called directly here; the next load must still build a new
        // interstitial.
        AdHelper.getInstance().interstitialAdFailedToLoad(0);
        AdHelper.loadInterstitialAdMob();
        assertNotSame(first, field("interAdNormal"));
        assertEquals(asList("nativeOnBannerAdFailedToLoad", "nativeOnInterstitialAdLoaded",
                "nativeOnInterstitialAdFailedToLoad", "nativeOnInterstitialAdLoaded"), nativeEvents());
    }
}
