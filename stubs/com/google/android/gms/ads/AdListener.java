// Stand-in for Google Mobile Ads' AdListener: ad events, each a no-op until overridden.
package com.google.android.gms.ads;

import android.text.TextUtils;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}

    // A load succeeds with an ad unit id; reports the outcome to the listener, if any.
    static boolean load(String adUnitId, AdListener listener) {
        boolean loaded = !TextUtils.isEmpty(adUnitId);
        if (listener != null && loaded) {
            listener.onAdLoaded();
        } else if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
        return loaded;
    }
}
