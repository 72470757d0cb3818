// Stand-in for Google Mobile Ads' InterstitialAd: loads at once without network; show() opens a
// full-screen indigo Dialog (onAdOpened), whose dismissal reports onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class InterstitialAd {
    private final Context mContext;
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void loadAd(AdRequest request) {
        // Google's InterstitialAd throws IllegalStateException without an ad unit id and loads
        // asynchronously. This stub calls the listener before loadAd returns, and an empty id only
        // makes loading fail.
        mLoaded = AdListener.load(mAdUnitId, mListener);
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        final Dialog dialog = new Dialog(mContext) {
            @Override
            public void dismiss() {
                boolean wasShowing = isShowing();
                super.dismiss();
                if (wasShowing && mListener != null) {
                    mListener.onAdClosed();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(mContext);
        text.setText("AdMob interstitial");
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFF283593));
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (mListener != null) {
            mListener.onAdOpened();
        }
    }
}
