/*
 * Relays Google Mobile Ads banner events to an AdHelper: each AdListener override calls its
 * matching bannerAd* method, which forwards the event, error code included, to the delegate.
 * Because the delegate is static, constructing any BannerAdListener or calling setDelegate
 * retargets every instance at once.
 */
package org.cocos2dx.cpp.Advertising.Admob;

import com.google.android.gms.ads.AdListener;

import org.cocos2dx.cpp.Advertising.AdHelper;

public class BannerAdListener extends AdListener {
    /**
     * Shared across all instances and null until set, so it must be assigned before the first ad
     * callback arrives.
     */
    protected static AdHelper delegate;

    public BannerAdListener(AdHelper delegate_)
    {
        delegate = delegate_;
    }
    public static void setDelegate(AdHelper d) {delegate = d; }

    public void bannerAdLoaded() {delegate.bannerAdLoaded();}
    public void bannerAdFailedToLoad(int errorCode) {delegate.bannerAdFailedToLoad(errorCode);}
    public void bannerAdOpened() {delegate.bannerAdOpened();}
    public void bannerAdClosed() {delegate.bannerAdClosed();}
    public void bannerAdLeftApplication() {delegate.bannerAdLeftApplication();}

    /* AdListener Method Overrides */
    @Override
    public void onAdLoaded()
    {
        bannerAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        bannerAdFailedToLoad(errorCode);
    }

    @Override
    public  void onAdOpened()
    {
        bannerAdOpened();
    }

    @Override
    public void onAdClosed()
    {
        bannerAdClosed();
    }

    @Override
    public void onAdLeftApplication()
    {
        bannerAdLeftApplication();
    }
}
