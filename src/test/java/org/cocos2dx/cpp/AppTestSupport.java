package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.Advertising.AdHelper;
import org.cocos2dx.cpp.IAP.IAPHelper;
import org.cocos2dx.cpp.Social.SocialSharingHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Starts AppActivity with fresh helpers, as the app starts, and reads what reached the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() {
        for (Class<?> helper : new Class<?>[] {AdHelper.class, IAPHelper.class, SocialSharingHelper.class}) {
            ReflectionHelpers.setStaticField(helper, "INSTANCE", null);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Lets the events this test queued reach the game before the next test starts. */
    @After
    public void drainGameThread() throws InterruptedException {
        nativeEvents();
    }

    /** Waits for the GL thread to run what is queued, then lists the events the game logged. */
    protected static List<String> nativeEvents() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AdHelper.getInstance().glSurfaceView.queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return logs("NativeGame");
    }

    /** The messages logged under the tag, in order. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
