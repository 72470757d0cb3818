/*
 * Tests the cross-promotion entry points of AdHelper: the GF wall dialog, the AMoAd wall and its
 * trigger button, the popup ad dialog and openURL. AMoAd results are checked by reading the next
 * activity the shadow recorded as started.
 */
package org.cocos2dx.cpp.Advertising;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;

import org.cocos2dx.cpp.AppTestSupport;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CrossPromotionAdsTest extends AppTestSupport {

    private void assertWallStarted(String appId) {
        // Each call takes the next started intent off the shadow's queue, so checks must follow
        // the starts in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AMoAdSdkWallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(appId, intent.getStringExtra("appKey"));
    }

    @Test
    public void gameFeatWallOpensOnlyAfterInitialize() {
        AdHelper.showGFCrossAd();
        assertNull(ShadowDialog.getLatestDialog());
        AdHelper.initializeGFAds();
        AdHelper.showGFCrossAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void amoadWallStartsForAppId() {
        AdHelper.showAMoCrossAd("app-1");
        assertWallStarted("app-1");
    }

    @Test
    public void amoadTriggerButtonIsPlacedRemovedAndRebuilt() {
        FrameLayout frame = Cocos2dxActivity.getFrameLayout();
        // Float placement is cut to whole pixels, not rounded: 10.7, 20.2, 100.9 and 50.5 become
        // margins 10 and 20 and a size of 100 by 50.
        AdHelper.showCrossAdAMoButton("app-2", "trigger", 10.7f, 20.2f, 100.9f, 50.5f);
        View button = ((RelativeLayout) frame.getChildAt(1)).getChildAt(0);
        var p = (RelativeLayout.LayoutParams) button.getLayoutParams();
        assertArrayEquals(new int[] {10, 20, 100, 50}, new int[] {p.leftMargin, p.topMargin, p.width, p.height});
        button.performClick();
        assertWallStarted("app-2");
        AdHelper.removeCrossAdAMoButton();
        // Removing the button drops its whole container, which leaves only the game view in the
        // frame.
        assertEquals(1, frame.getChildCount());
        AdHelper.showCrossAdAMoButton("app-3", "trigger", 0, 0, 100, 50);
        ((RelativeLayout) frame.getChildAt(1)).getChildAt(0).performClick();
        assertWallStarted("app-3");
    }

    @Test
    public void amoadTriggerButtonShownAgainMovesToNewPlace() {
        FrameLayout frame = Cocos2dxActivity.getFrameLayout();
        AdHelper.showCrossAdAMoButton("app-4", "trigger", 0, 0, 100, 50);
        AdHelper.showCrossAdAMoButton("app-5", "trigger", 30, 40, 100, 50);
        // A second show keeps one container and moves the button, which now opens the wall for the
        // newer app id.
        assertEquals(2, frame.getChildCount());
        View button = ((RelativeLayout) frame.getChildAt(1)).getChildAt(0);
        assertEquals(30, ((RelativeLayout.LayoutParams) button.getLayoutParams()).leftMargin);
        button.performClick();
        assertWallStarted("app-5");
    }

    @Test
    public void beadPopupShowsAndEndsWithActivity() {
        AdHelper.initializePopupAd("sid", 60);
        AdHelper.showPopupAd();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Taking the activity through pause, stop and destroy must close the popup dialog.
        controller.pause().stop().destroy();
        assertFalse(popup.isShowing());
    }

    @Test
    public void openUrlAddsHttpOnlyWhenSchemeMissing() {
        for (String[] url : new String[][] {{"example.com", "http://example.com"},
                {"http://a.example", "http://a.example"}, {"https://b.example", "https://b.example"}}) {
            AdHelper.openURL(url[0]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url[1], intent.getDataString());
        }
    }
}
