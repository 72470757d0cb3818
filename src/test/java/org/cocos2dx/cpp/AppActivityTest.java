/*
 * Checks that starting AppActivity hands the same activity and game view to each of the three
 * helpers, and that a helper callback reaches the game through the GL thread.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.cpp.Advertising.AdHelper;
import org.cocos2dx.cpp.IAP.IAPHelper;
import org.cocos2dx.cpp.Social.SocialSharingHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class AppActivityTest extends AppTestSupport {

    @Test
    public void startHandsActivityAndGameViewToEveryHelper() throws Exception {
        // From here on, Robolectric log output is also printed to standard out.
        ShadowLog.stream = System.out;
        FrameLayout frame = Cocos2dxActivity.getFrameLayout();
        // The Cocos2dx frame is the first child of the content view, and the game view is the
        // frame's first child.
        assertSame(frame, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Cocos2dxGLSurfaceView gameView = (Cocos2dxGLSurfaceView) frame.getChildAt(0);

        assertSame(activity, AdHelper.getInstance().getCurrentActivity());
        assertSame(activity, IAPHelper.getInstance().getCurrentActivity());
        assertSame(activity, SocialSharingHelper.getInstance().getCurrentActivity());
        assertSame(gameView, AdHelper.getInstance().glSurfaceView);
        assertSame(gameView, IAPHelper.getInstance().glSurfaceView);
        assertSame(gameView, SocialSharingHelper.getInstance().glSurfaceView);
        // A set adapter field shows that the sharing helper's initialize ran during onCreate.
        assertNotNull(ReflectionHelpers.getField(SocialSharingHelper.getInstance(), "adapter"));

        AdHelper.getInstance().bannerAdLoaded();
        assertEquals("nativeOnBannerAdLoaded", nativeEvents().get(0));
    }
}
