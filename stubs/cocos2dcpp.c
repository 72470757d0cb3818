/*
 * Stand-in for the game's native side (libcocos2dcpp.so, the cocos2d-x C++ game, which is not
 * here). Each native method that the Java bridges declare logs its own name through
 * android.util.Log under the tag "NativeGame", so the log shows which event reached the game.
 */
#include <stdio.h>
#include <jni.h>

static void logEvent(JNIEnv *env, const char *name, jstring value)
{
    char message[256];
    const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    snprintf(message, sizeof message, text ? "%s %s" : "%s", name, text);
    if (text)
        (*env)->ReleaseStringUTFChars(env, value, text);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "NativeGame"),
                                (*env)->NewStringUTF(env, message));
}

#define EVENT(cls, name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_##cls##_##name(JNIEnv *env, jclass c) \
    { logEvent(env, #name, NULL); }

EVENT(Advertising_AdHelper, nativeOnBannerAdLoaded)
EVENT(Advertising_AdHelper, nativeOnBannerAdFailedToLoad)
EVENT(Advertising_AdHelper, nativeOnBannerAdOpened)
EVENT(Advertising_AdHelper, nativeOnBannerAdClosed)
EVENT(Advertising_AdHelper, nativeOnBannerAdLeftApplication)
EVENT(Advertising_AdHelper, nativeOnInterstitialAdLoaded)
EVENT(Advertising_AdHelper, nativeOnInterstitialAdFailedToLoad)
EVENT(Advertising_AdHelper, nativeOnInterstitialAdOpened)
EVENT(Advertising_AdHelper, nativeOnInterstitialAdClosed)
EVENT(Advertising_AdHelper, nativeOnInterstitialAdLeftApplication)
EVENT(Advertising_AdHelper, nativeOnIconAdClicked)

EVENT(IAP_IAPEventHandler, nativeOnMarketPurchase)
EVENT(IAP_IAPEventHandler, nativeOnMarketRefund)
EVENT(IAP_IAPEventHandler, nativeOnVirtualItemPurchased)
EVENT(IAP_IAPEventHandler, nativeOnVirtualGoodEquipped)
EVENT(IAP_IAPEventHandler, nativeOnVirtualGoodUnequipped)
EVENT(IAP_IAPEventHandler, nativeOnBillingSupported)
EVENT(IAP_IAPEventHandler, nativeOnBillingNotSupported)
EVENT(IAP_IAPEventHandler, nativeOnMarketPurchaseStarted)
EVENT(IAP_IAPEventHandler, nativeOnMarketPurchaseCancelled)
EVENT(IAP_IAPEventHandler, nativeOnItemPurchaseStarted)
EVENT(IAP_IAPEventHandler, nativeOnUnexpectedErrorInStore)
EVENT(IAP_IAPEventHandler, nativeOnIabServiceStarted)
EVENT(IAP_IAPEventHandler, nativeOnIabServiceStopped)
EVENT(IAP_IAPEventHandler, nativeOnCurrencyBalanceChanged)
EVENT(IAP_IAPEventHandler, nativeOnGoodBalanceChanged)
EVENT(IAP_IAPEventHandler, nativeOnRestoreTransactionsFinished)
EVENT(IAP_IAPEventHandler, nativeOnRestoreTransactionsStarted)
EVENT(IAP_IAPEventHandler, nativeOnSoomlaStoreInitialized)

EVENT(Social_SocialSharingHelper, nativeOnSharingPostCancelled)

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Social_SocialSharingHelper_nativeOnSharingPostSuccess(
        JNIEnv *env, jclass c, jstring provider)
{
    logEvent(env, "nativeOnSharingPostSuccess", provider);
}
