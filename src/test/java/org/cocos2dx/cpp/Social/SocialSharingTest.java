/*
 * Drives SocialSharingHelper's dialogs on the started activity: a chooser built from keyed
 * entries, sign-in and edit dialogs for twitter and facebook, and LINE links opened as view
 * intents. The helper methods click buttons or list items and then idle the main looper. Each test
 * then checks dialogs, toasts, started intents and the game events logged so far, which accumulate
 * within a test.
 */
package org.cocos2dx.cpp.Social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jilapp.PrettyXSabamisoya.R;

import java.util.Collections;
import java.util.Hashtable;

import org.cocos2dx.cpp.AppTestSupport;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SocialSharingTest extends AppTestSupport {

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click runs whatever the click queued on the main looper, so the next dialog
     * or toast exists before the caller checks it.
     */
    private static void click(int button) {
        ((AlertDialog) latest()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int item) {
        shadowOf((AlertDialog) latest()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText editor(String title) {
        assertEquals(title, ((TextView) latest().findViewById(R.id.dialogTitle)).getText().toString());
        return latest().findViewById(R.id.editTxt);
    }

    private static void update() {
        latest().findViewById(R.id.update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Hashtable<Object, Object> params(String... keys) {
        Hashtable<Object, Object> params = new Hashtable<>();
        for (String key : keys) {
            Hashtable<Object, Object> entry = new Hashtable<>();
            // substring(10) drops the 10-letter prefix keysharing, so the key keysharingtwitter
            // yields the content "twitter text".
            entry.put("keysharingcontent", key.substring(10) + " text");
            entry.put("keysharingurl", "http://u");
            params.put(key, entry);
        }
        return params;
    }

    @Test
    public void chooserOpensLineOrTweetsThePickedEntry() throws Exception {
        SocialSharingHelper.postTweet("c", "u", null, null);
        // Signs in to twitter first, so that picking twitter later opens the editor instead of the
        // sign-in dialog.
        click(AlertDialog.BUTTON_POSITIVE);

        SocialSharingHelper.displaySelectableSharingView(params("keysharingtwitter", "keysharingline"));
        AlertDialog chooser = (AlertDialog) latest();
        assertEquals("Share via", shadowOf(chooser).getTitle().toString());
        assertEquals("twitter", chooser.getListView().getAdapter().getItem(0));
        assertEquals("LINE", chooser.getListView().getAdapter().getItem(1));
        pick(1);
        assertFalse(chooser.isShowing());
        // LINE gets only the content, form-encoded as line+text; the entry's URL is left out.
        assertEquals("http://line.me/R/msg/text/?line+text",
                shadowOf(activity).getNextStartedActivity().getDataString());

        SocialSharingHelper.displaySelectableSharingView(params("keysharingtwitter", "keysharingline"));
        pick(0);
        // The twitter text joins the content and the URL with one space.
        assertEquals("twitter text http://u", editor("Share via Twitter").getText().toString());
    }

    /** Posts once to sign in to provider, then again to edit and send the text "c u". */
    private void signInThenPost(Runnable post, String provider, String name)
            throws InterruptedException {
        post.run();
        // The first post only asks to sign in; the positive button connects and shows a toast.
        assertEquals("Sign in to " + provider, shadowOf((AlertDialog) latest()).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(provider + " connected", ShadowToast.getTextOfLatestToast());

        post.run();
        // The second post opens the editor holding the content and the URL, here c and u joined by
        // a space.
        assertEquals("c u", editor("Share via " + name).getText().toString());
        update();
        assertEquals("Message posted on " + provider, ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("nativeOnSharingPostSuccess " + name), nativeEvents());
    }

    @Test
    public void tweetSignsInFirstThenPostsTheEditedText() throws Exception {
        signInThenPost(() -> SocialSharingHelper.postTweet("c", "u", null, null), "twitter", "Twitter");
    }

    @Test
    public void facebookSignsInFirstThenPostsTheEditedText() throws Exception {
        signInThenPost(() -> SocialSharingHelper.postFacebook("c", "u", null, null), "facebook", "Facebook");
    }

    @Test
    public void lineOpensTheEncodedLineUrl() {
        SocialSharingHelper.postLine("a b");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The text is form-encoded, so the space in "a b" becomes +.
        assertEquals("http://line.me/R/msg/text/?a+b", intent.getDataString());
    }

    @Test
    public void cancelledSignInAndEmptyTextReachNoSuccess() throws Exception {
        SocialSharingHelper.postTweet("c", "u", null, null);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList("nativeOnSharingPostCancelled"), nativeEvents());

        SocialSharingHelper.postTweet("c", "u", null, null);
        assertEquals("Sign in to twitter", shadowOf((AlertDialog) latest()).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        SocialSharingHelper.postTweet("c", "u", null, null);
        editor("Share via Twitter").setText("");
        update();
        assertEquals("Message not posted on twitter", ShadowToast.getTextOfLatestToast());
        // This single entry is still the cancel from the refused sign-in. The log accumulates, so
        // posting empty text adds no game event, only the toast.
        assertEquals(Collections.singletonList("nativeOnSharingPostCancelled"), nativeEvents());
    }

    @Test
    public void chooserMissingSlotIsBlankAndPostsNothing() {
        SocialSharingHelper.displaySelectableSharingView(params("keysharingline"));
        AlertDialog chooser = (AlertDialog) latest();
        // Slot 0 holds the twitter entry and slot 1 the LINE entry; a missing entry leaves its
        // slot null.
        assertNull(chooser.getListView().getAdapter().getItem(0));
        pick(0);
        // Picking the empty slot opens no new dialog, but the chooser still closes.
        assertSame(chooser, latest());
        assertFalse(chooser.isShowing());

        SocialSharingHelper.displaySelectableSharingView(params("keysharingtwitter"));
        pick(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Picking the empty LINE slot starts no activity and shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
