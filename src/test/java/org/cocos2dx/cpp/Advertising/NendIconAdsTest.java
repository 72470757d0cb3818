/*
 * Tests the nend icon ads in AdHelper. Preloading a spot adds to the frame a RelativeLayout of
 * four hidden icons, and showing places and reveals icons from a nested Hashtable of string
 * parameters. Layouts sit at frame indices 1, 2 and 3 in preload order, and icons(n) reads one of
 * them.
 */
package org.cocos2dx.cpp.Advertising;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Hashtable;

import org.cocos2dx.cpp.AppTestSupport;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;

public class NendIconAdsTest extends AppTestSupport {

    /**
     * Builds a table from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Hashtable<Object, Object> map(Object... kv) {
        Hashtable<Object, Object> h = new Hashtable<>();
        for (int i = 0; i < kv.length; i += 2) {
            h.put(kv[i], kv[i + 1]);
        }
        return h;
    }

    private static Hashtable<Object, Object> ids(String spot, Object... kv) {
        Hashtable<Object, Object> h = map(kv);
        h.put("nendAPIID", "key");
        h.put("nendSpotID", spot);
        return h;
    }

    private static RelativeLayout icons(int child) {
        return (RelativeLayout) Cocos2dxActivity.getFrameLayout().getChildAt(child);
    }

    private static void assertIcon(View icon, int x, int y, int w, int h) {
        var p = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertArrayEquals(new int[] {x, y, w, h}, new int[] {p.leftMargin, p.topMargin, p.width, p.height});
    }

    @Test
    public void preloadShowAndHideIcons() {
        AdHelper.preloadIconAds(ids("3172"));
        var layout = icons(1);
        assertEquals(4, layout.getChildCount());
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
        Hashtable auto = map("pos", map());
        // With posX 10, padding 5 and the default 75-pixel icons, icon i sits at x = 10 + i * 80,
        // so icon 2 is at 170. The fourth icon stays hidden because only three items are given.
        AdHelper.showIconAds(ids("3172", "posX", "10", "padding", "5", "items",
                new Hashtable[] {auto, auto, auto}));
        assertIcon(layout.getChildAt(0), 10, 0, 75, 75);
        assertIcon(layout.getChildAt(2), 170, 0, 75, 75);
        assertEquals(View.GONE, layout.getChildAt(3).getVisibility());
        AdHelper.hideAllIconAds();
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, layout.getChildAt(i).getVisibility());
        }
        // A parameter table that lacks either id adds no layout.
        AdHelper.preloadIconAds(map("nendAPIID", "key"));
        AdHelper.preloadIconAds(map("nendSpotID", "3172"));
        assertEquals(2, Cocos2dxActivity.getFrameLayout().getChildCount());
    }

    @Test
    public void clickOnShownIconReachesGame() throws Exception {
        AdHelper.preloadIconAds(ids("3172"));
        AdHelper.showIconAds(ids("3172"));
        assertTrue(icons(1).getChildAt(0).performClick());
        assertEquals(asList("nativeOnIconAdClicked"), nativeEvents());
    }

    @Test
    public void activityPauseAndResumeReachEveryLoader() {
        AdHelper.preloadIconAds(ids("3172"));
        AdHelper.preloadIconAds(ids("3173"));
        // Each loader logs its own spot on pause and on resume, in preload order.
        controller.pause().resume();
        assertEquals(asList("pause: refresh stopped, spot 3172", "pause: refresh stopped, spot 3173",
                "resume: refresh restarted, spot 3172", "resume: refresh restarted, spot 3173"),
                logs("NendAdIconLoader"));
    }

    @Test
    public void parametersPlaceIcons() {
        AdHelper.preloadIconAds(ids("3172"));
        AdHelper.preloadIconAds(ids("3173"));
        AdHelper.preloadIconAds(ids("3174"));
        Hashtable size = map("ICON_SIZE_W", "60", "ICON_SIZE_H", "40");
        // The first item adds its ICON_POS offsets to posX and posY, giving 15 and 27; the second
        // item has no pos entry and lands at 0, 0.
        AdHelper.showIconAds(ids("3172", "posX", "10", "posY", "20", "items", new Hashtable[] {
                map("size", size, "pos", map("ICON_POS_X", "5", "ICON_POS_Y", "7")), map("size", size)}));
        assertIcon(icons(1).getChildAt(0), 15, 27, 60, 40);
        assertIcon(icons(1).getChildAt(1), 0, 0, 60, 40);
        Hashtable auto = map("size", size, "pos", map());
        // A second show while layout 1 is on screen fills layout 2, even though the spot id
        // repeats. With isVertical "0", icon 1 stacks below the first at y = 20 + 40 + 5 = 65.
        AdHelper.showIconAds(ids("3172", "posY", "20", "padding", "5", "isVertical", "0",
                "items", new Hashtable[] {auto, auto}));
        assertIcon(icons(2).getChildAt(1), 0, 65, 60, 40);
        // With isVertical "false" the icons run across instead, so icon 1 is at x = 0 + 60 with no
        // padding.
        AdHelper.showIconAds(ids("3172", "isVertical", "false", "items", new Hashtable[] {auto, auto}));
        assertIcon(icons(3).getChildAt(1), 60, 0, 60, 40);
        AdHelper.hideAllIconAds();
        // After all icons are hidden, a show with no items reuses layout 1 with its last placement
        // and reveals all four icons.
        AdHelper.showIconAds(ids("3172"));
        assertIcon(icons(1).getChildAt(0), 15, 27, 60, 40);
        assertEquals(View.VISIBLE, icons(1).getChildAt(3).getVisibility());
    }
}
