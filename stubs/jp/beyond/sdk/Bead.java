// Stand-in for Bead's Bead: once requested, showAd opens a red placeholder popup Dialog; endAd
// closes it and ends the instance.
package jp.beyond.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class Bead {
    public enum ContentsOrientation { Portrait, Landscape }

    private boolean mRequested;
    private boolean mEnded;
    private Dialog mPopup;

    private Bead() {}

    public static Bead createOptionalInstance(String sid, int interval,
            ContentsOrientation orientation) {
        return new Bead();
    }

    public void requestAd(Activity activity) {
        mRequested = !mEnded;
    }

    public void showAd(Activity activity) {
        if (!mRequested || (mPopup != null && mPopup.isShowing())) {
            return;
        }
        final Dialog popup = new Dialog(activity);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(activity);
        text.setText("Bead popup");
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
        text.setGravity(Gravity.CENTER);
        text.setPadding(96, 192, 96, 192);
        text.setBackgroundColor(0xFFC62828);
        text.setOnClickListener(v -> popup.dismiss());
        popup.setContentView(text);
        popup.show();
        mPopup = popup;
    }

    public void endAd() {
        if (mPopup != null) {
            mPopup.dismiss();
            mPopup = null;
        }
        mRequested = false;
        mEnded = true;
    }
}
