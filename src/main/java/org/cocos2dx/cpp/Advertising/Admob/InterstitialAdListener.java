/*
 * Relays Google Mobile Ads interstitial events to an AdHelper: each AdListener override calls a
 * matching interstitialAd* method, which forwards to the delegate. Because the delegate is static,
 * the most recently constructed instance decides where every InterstitialAdListener reports.
 */
package org.cocos2dx.cpp.Advertising.Admob;

import com.google.android.gms.ads.AdListener;

import org.cocos2dx.cpp.Advertising.AdHelper;

public class InterstitialAdListener extends AdListener {
    /**
     * Kept apart from the banner listener's delegate; this class has no setter, so only the
     * constructor assigns it.
     */
    protected static AdHelper delegate;

    public InterstitialAdListener(AdHelper delegate_)
    {
        delegate = delegate_;
    }

    public void interstitialAdLoaded() {delegate.interstitialAdLoaded();}
    public void interstitialAdFailedToLoad(int errorCode) {delegate.interstitialAdFailedToLoad(errorCode);}
    public void interstitialAdOpened() {delegate.interstitialAdOpened();}
    public void interstitialAdClosed() {delegate.interstitialAdClosed();}
    public void interstitialAdLeftApplication() {delegate.interstitialAdLeftApplication();}

    /* AdListener Method Overrides */
    @Override
    public void onAdLoaded()
    {
        interstitialAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        interstitialAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened()
    {
        interstitialAdOpened();
    }

    @Override
    public void onAdClosed()
    {
        interstitialAdClosed();
    }

    @Override
    public void onAdLeftApplication()
    {
        interstitialAdLeftApplication();
    }
}
