/*
 * Connects game code to several Android ad SDKs through one lazily created singleton whose static
 * methods all act on INSTANCE. Calls that touch views or SDK objects are posted to the activity's
 * UI thread with runOnUiThread. SDK listeners call back into instance methods, which post the
 * matching native callbacks onto the GL thread with glSurfaceView.queueEvent. getInstance must
 * run, and mCurrentActivity and glSurfaceView must be set, before any static entry point or
 * callback is used. initializeAdMob must run before the AdMob banner methods, and the icon,
 * GameFeat and Bead popup paths have their own create-before-show order.
 */
package org.cocos2dx.cpp.Advertising;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.widget.RelativeLayout;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.amoad.amoadsdk.view.APSDKAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.beyond.sdk.Bead;

import org.cocos2dx.cpp.Advertising.Admob.BannerAdListener;
import org.cocos2dx.cpp.Advertising.Admob.InterstitialAdListener;
import org.cocos2dx.cpp.Advertising.IconAd.Nend.NendIconController;
import org.cocos2dx.cpp.Advertising.IconAd.Nend.NendIconsLayout;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdHelper
{

	public static final int AD_SIZE_BANNER = 0;
	
	public static final int AD_SIZE_RECTANGLE = 1;

	
	/**
	 * Position codes for loadAdAdMob, showAdAdMob and hideAdAdMob. Codes 0, 2 and 3 are top
	 * positions and use topAdView; every other value, including unknown ones, is treated as bottom
	 * by load and hide.
	 */
	public static final int AD_POS_TOPCENTER = 0;
	
	public static final int AD_POS_BOTTOMCENTER = 1;
	
	public static final int AD_POS_TOPLEFT = 2;
	
	public static final int AD_POS_TOPRIGHT = 3;
	
	public static final int AD_POS_BOTTOMLEFT = 4;
	
	public static final int AD_POS_BOTTOMRIGHT = 5;
	
	/**
	 * Each runOnUiThread call in this class goes through this field, so it must be set with
	 * setCurrentActivity before any static ad method is called.
	 */
	public Cocos2dxActivity mCurrentActivity = null;
	
	/**
	 * Target of every queueEvent call in the callback methods, so it must be assigned before any
	 * SDK listener fires.
	 */
	public Cocos2dxGLSurfaceView glSurfaceView = null;
	
	/**
	 * Holder for whichever AdMob banner is showing. It is placed in the Cocos2dx frame layout and
	 * rebuilt on each showAdAdMob call.
	 */
	public RelativeLayout bannersRelativeLayout;
	
	/**
	 * The static methods read this field directly and never create it, so getInstance must have
	 * run at least once before them.
	 */
	static AdHelper INSTANCE =  null;

	private AdHelper() {
	}

	/**
	 * Synchronized so that two threads racing on the first call cannot each build an instance and
	 * overwrite the other.
	 */
	public static synchronized AdHelper  getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new AdHelper(); 
		}

		return INSTANCE;  
	}
	
	public Activity getCurrentActivity()
	{
		return mCurrentActivity;
	}
	
	public void setCurrentActivity(Cocos2dxActivity act)
	{
		mCurrentActivity = act;
	}
	
	
	/**
	 * Picks the Display API by platform level: Display.getSize on API 13 (HONEYCOMB_MR2) and
	 * above, reflection on the deprecated getters below it.
	 */
	private Point getDisplaySize(final Display d) {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
	        return getDisplaySizeGE13(d);
	    }
	    return getDisplaySizeLT13(d);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private Point getDisplaySizeGE13(final Display d) {
	    Point p = new Point(0, 0);
	    // getSize fills the passed Point in place, so p starts at (0, 0) and is returned after
	    // being overwritten.
	    d.getSize(p);
	    return p;
	}

	// Negative sizes tell which reflection step failed.
	private Point getDisplaySizeLT13(final Display d) {
	    try {
	        Method getWidth = Display.class.getMethod("getWidth"); 
	        Method getHeight = Display.class.getMethod("getHeight");
	        // invoke with a null argument array calls the no-argument getters. Each call returns a
	        // boxed Integer that is cast and unboxed into the Point.
	        return new Point(((Integer) getWidth.invoke(d, (Object[]) null)).intValue(), ((Integer) getHeight.invoke(d, (Object[]) null)).intValue());
	     } catch (NoSuchMethodException e2) {
		return new Point(-1, -1);
	    } catch (IllegalArgumentException e2) {
		return new Point(-2, -2);
	    } catch (IllegalAccessException e2) {
		return new Point(-3, -3);
	    } catch (InvocationTargetException e2) {
		return new Point(-4, -4);
	    }
	} 
	
	
	// #pragma mark ------ ADMOB ADS --------
	//////// Banner Ads with AdMob /////////////
	private AdView topAdView = null;
	
	/**
	 * Both banner views share adUnitID and differ only by where showAdAdMob places them.
	 */
	private AdView bottomAdView = null; 
	
	/**
	 * A null value tells loadInterstitialAdMob to build a fresh InterstitialAd. It is reset to
	 * null after a failed load and after the ad closes.
	 */
	private InterstitialAd interAdNormal = null;
	
	private String adUnitID;
	
	/**
	 * Guards initializeAdMob so the two AdView objects are built once. Later calls are ignored
	 * even if they pass a different ID.
	 */
	boolean isInitialized = false;
	
	
	/**
	 * Builds both banner views with the same unit ID and a BannerAdListener that is handed this
	 * helper. This runs on the caller's thread, not through runOnUiThread.
	 */
	public static void initializeAdMob(String publisherID) 
	{
		if(!INSTANCE.isInitialized)
		{			
			INSTANCE.adUnitID = publisherID;
			// The views are created from Cocos2dxActivity.getContext(), not from mCurrentActivity,
			// so this call works even before setCurrentActivity.
			INSTANCE.topAdView = new AdView(Cocos2dxActivity.getContext());	
			INSTANCE.topAdView.setAdSize(AdSize.BANNER);
			INSTANCE.topAdView.setAdUnitId(INSTANCE.adUnitID);
			INSTANCE.topAdView.setAdListener(new BannerAdListener(INSTANCE));
			
			INSTANCE.bottomAdView = new AdView(Cocos2dxActivity.getContext());
			INSTANCE.bottomAdView.setAdSize(AdSize.BANNER);
			INSTANCE.bottomAdView.setAdUnitId(INSTANCE.adUnitID);
			INSTANCE.bottomAdView.setAdListener(new BannerAdListener(INSTANCE));
			
			
			
	        INSTANCE.isInitialized = true;
		}
    }
	
	
	/**
	 * Builds one request that marks the emulator as a test device, then loads it into the top or
	 * bottom view on the UI thread. Loading does not attach the view; showAdAdMob does that.
	 */
	public static void loadAdAdMob(final int adPos)
	{

	    final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		// Top positions use the top banner view, all others the bottom one
		if(adPos == AD_POS_TOPCENTER || adPos == AD_POS_TOPLEFT || adPos == AD_POS_TOPRIGHT)
		{			
			INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
                @Override
                public void run()
                {
                	INSTANCE.topAdView.loadAd(adRequest);
                	// The two background calls run back to back, so the view ends up transparent.
                	INSTANCE.topAdView.setBackgroundColor(Color.BLACK);
                	INSTANCE.topAdView.setBackgroundColor(Color.TRANSPARENT);
                } 
			});		 
		}
		else   
		{
			INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
                @Override
                public void run()
                {
                	INSTANCE.bottomAdView.loadAd(adRequest);
                	INSTANCE.bottomAdView.setBackgroundColor(Color.BLACK);
                	INSTANCE.bottomAdView.setBackgroundColor(Color.TRANSPARENT);
                } 
			});			
		}
	}
	
	/**
	 * Shows one banner at a time. The old container is emptied, detached from the frame layout and
	 * replaced before the chosen view is added to the new one.
	 */
	public static void showAdAdMob(final int adPos)
	{
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
		 
            @Override
            public void run()
            {				
            	if(INSTANCE.bannersRelativeLayout != null) {
    				// removeAllViews detaches the ad view from the old container first. Android
    				// refuses to add a view that still has a parent, so without this step the
    				// addView calls below would throw on a second show.
    				INSTANCE.bannersRelativeLayout.removeAllViews();
    				Cocos2dxActivity.getFrameLayout().removeView(INSTANCE.bannersRelativeLayout);
    				INSTANCE.bannersRelativeLayout = null;
            	}
            	
            	INSTANCE.bannersRelativeLayout = new RelativeLayout(INSTANCE.mCurrentActivity);
				Cocos2dxActivity.getFrameLayout().addView(INSTANCE.bannersRelativeLayout);
	            

				// Each case sets WRAP_CONTENT size and two alignment rules. For example,
				// AD_POS_BOTTOMRIGHT pins bottomAdView to the bottom-right corner. An unknown code
				// hits default and leaves the new container empty.
				switch (adPos)
				{
				case AD_POS_BOTTOMCENTER:
		            {

                		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                		adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                		INSTANCE.bannersRelativeLayout.addView(INSTANCE.bottomAdView, adViewParams);
		            }
					break; 
					
				case AD_POS_TOPCENTER:
					{
						RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
						adViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						INSTANCE.bannersRelativeLayout.addView(INSTANCE.topAdView, adViewParams);
					}
		            break;
		            
				case AD_POS_TOPLEFT:
				{
					RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
					adViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					adViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					INSTANCE.bannersRelativeLayout.addView(INSTANCE.topAdView, adViewParams);
				}
		        	break;
		            
				case AD_POS_TOPRIGHT:
				{
					RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
					adViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					adViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					INSTANCE.bannersRelativeLayout.addView(INSTANCE.topAdView, adViewParams);
				}
					break; 
					
				case AD_POS_BOTTOMLEFT:
					{

                		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                		INSTANCE.bannersRelativeLayout.addView(INSTANCE.bottomAdView, adViewParams);
		            }
					break; 
					
				case AD_POS_BOTTOMRIGHT:
		            {

                		RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                		adViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                		INSTANCE.bannersRelativeLayout.addView(INSTANCE.bottomAdView, adViewParams);
		            }
					break; 
		            
				default:
					break;
				}
            }
		});
	}
	
	/**
	 * Removes only the banner view from the container. The container stays in the frame layout
	 * until the next showAdAdMob replaces it. The log call runs on the caller's thread.
	 */
	public static void hideAdAdMob(final int adPos)
	{
		Log.d("YEAH", "hideAd");
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
        		if(adPos == AD_POS_TOPCENTER || adPos == AD_POS_TOPLEFT || adPos == AD_POS_TOPRIGHT){
                	// Null when showAdAdMob has never run. In that case there is nothing to detach
                	// and the hide does nothing.
                	if(INSTANCE.bannersRelativeLayout != null) {
        				INSTANCE.bannersRelativeLayout.removeView(INSTANCE.topAdView);
                	}
        			
        		}
        		else{
                	if(INSTANCE.bannersRelativeLayout != null) {
        				INSTANCE.bannersRelativeLayout.removeView(INSTANCE.bottomAdView);
                	}
        		}
            }
		});
	}
	

    /**
     * Implemented outside Java. The callback methods below only reach these through queueEvent, so
     * the native side always runs on the GL thread.
     */
    public static native void nativeOnBannerAdLoaded();
    
    /**
     * Called on whatever thread the SDK listener uses. Queuing moves the native call onto the
     * renderer thread used by glSurfaceView.
     */
    public void bannerAdLoaded() 
    {
        Log.d("YEAH", "bannerAdLoaded()");
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnBannerAdLoaded();
            }
        });
    }
    
    public static native void nativeOnBannerAdFailedToLoad();

    /**
     * The native callback takes no arguments, so errorCode stays on the Java side and only the
     * failure itself is reported.
     */
    public void bannerAdFailedToLoad(int errorCode) 
    {
        Log.d("YEAH", "bannerAdFailedToLoad()");

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnBannerAdFailedToLoad();
            	
            }
        });
    }

    public static native void nativeOnBannerAdOpened();
    
    public void bannerAdOpened() 
    {
        Log.d("YEAH", "bannerAdOpened()");

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnBannerAdOpened();
            }
        });
    }

	public static native void nativeOnBannerAdClosed();
	
	public void bannerAdClosed() 
	{
	    Log.d("YEAH", "bannerAdClosed()");
	
	    glSurfaceView.queueEvent(new Runnable() {
	        @Override
	        public void run() 
	        {
            	nativeOnBannerAdClosed();
	        }
	    });
	}
	
    public static native void nativeOnBannerAdLeftApplication();
    
    public void bannerAdLeftApplication() 
    {
        Log.d("YEAH", "bannerAdLeftApplication()");

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnBannerAdLeftApplication();
            }
        });
    }
    
    	  ////////////////////Interstitial Ad with AdMob//////////////////////////////////
	public static native void nativeOnInterstitialAdLoaded();
	  
	public void interstitialAdLoaded() 
	{
	    Log.d("YEAH", "interstitialAdLoaded()");
	
	    glSurfaceView.queueEvent(new Runnable() {
	        @Override
	        public void run() 
	        {
	        	nativeOnInterstitialAdLoaded();
	        }
	    });
	}

	public static native void nativeOnInterstitialAdFailedToLoad();
    
    public void interstitialAdFailedToLoad(int errorCode) 
    {
        Log.d("YEAH", "interstitialAdFailedToLoad()");
        // Dropping the failed instance makes the next loadInterstitialAdMob build a new
        // InterstitialAd rather than reuse this one.
        interAdNormal = null;

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnInterstitialAdFailedToLoad();
            
            }
        });
    }
    
    public static native void nativeOnInterstitialAdOpened();
    
    public void interstitialAdOpened() 
    {
        Log.d("YEAH", "interstitialAdOpened()");

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnInterstitialAdOpened();
            }
        });
    }

	public static native void nativeOnInterstitialAdClosed();
	
	public void interstitialAdClosed() 
	{
	    Log.d("YEAH", "interstitialAdClosed()");
	    // An interstitial is shown once. Clearing it here makes the next load start from a new
	    // instance and makes showInterstitialAdMob skip until that load finishes.
	    interAdNormal = null;
	    glSurfaceView.queueEvent(new Runnable() {
	        @Override
	        public void run() 
	        {
	        	nativeOnInterstitialAdClosed();
	        }
	    });
	}
	
    public static native void nativeOnInterstitialAdLeftApplication();
    
    public void interstitialAdLeftApplication() 
    {
        Log.d("YEAH", "interstitialAdLeftApplication()");

        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() 
            {
            	nativeOnInterstitialAdLeftApplication();
            }
        });
    }
    
	/**
	 * Creates the interstitial on the caller's thread when none exists, then posts the load to the
	 * UI thread with the same emulator test-device request used for banners.
	 */
	public static void loadInterstitialAdMob()
	{
		if(INSTANCE.interAdNormal == null)
		{
			INSTANCE.interAdNormal = new InterstitialAd(Cocos2dxActivity.getContext()); 
		    INSTANCE.interAdNormal.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		    INSTANCE.interAdNormal.setAdListener(new InterstitialAdListener(INSTANCE));

		}
		
		
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
			    INSTANCE.interAdNormal.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
            }
		});
		
		
		
	}
	
	/**
	 * Shows the ad only when isHighScore is false and a loaded instance exists. For example,
	 * passing true, or calling before loading completes, does nothing and returns no signal.
	 */
	public static void showInterstitialAdMob(final boolean isHighScore)
	{
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
				if(!isHighScore && INSTANCE.interAdNormal != null && INSTANCE.interAdNormal.isLoaded()) 
				{  
				    INSTANCE.interAdNormal.show();  
				}
            }
		});
		
		
	}
	
	//// NEND ADS ////////
	NendIconController mNendIconController;
	
	/**
	 * Both the API id and the spot id must be present as String values in hash. Otherwise the call
	 * returns before touching the UI thread.
	 */
	public static void preloadIconAds(final Hashtable<Object, Object> hash)
	{
	    String api_id = (String)hash.get(NendIconsLayout.KEY_NENDAPI_ID);
	    String spot_id = (String)hash.get(NendIconsLayout.KEY_NENDSPOT_ID);
	    
	    if(api_id == null || spot_id == null)
	    	return;
	    
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
    		    // The controller is built once, on the UI thread. Its listener ignores load
    		    // results and forwards only clicks to the native side, through the GL thread.
    		    if(INSTANCE.mNendIconController == null){
    		    	INSTANCE.mNendIconController = new NendIconController(INSTANCE.mCurrentActivity, new NendIconController.NendIconControllerListener() {
    		    		
    		    		@Override
    		    		public void onIconLoaderDidReceiveAd() {			
    		    		}
    		    		
    		    		@Override
    		    		public void onIconLoaderDidFailToReceiveAd() {
    		    		}
    		    		
    		    		@Override
    		    		public void onIconLoaderDidClickAd() {
    		    	        INSTANCE.glSurfaceView.queueEvent(new Runnable() {
    		    	            @Override
    		    	            public void run() 
    		    	            {
    		    	            	nativeOnIconAdClicked();
    		    	            }
    		    	        });
    		    			
    		    		}
    		    	});
    		    }
    		    // Receives the whole hash, not just the two ids checked above, so other keys in it
    		    // reach the controller as well.
    		    INSTANCE.mNendIconController.preloadIconAdsWithParameters(hash);
            }
		});

	    
	}
	
	/**
	 * Needs the same two ids as preloadIconAds. It does nothing if no controller exists yet, so
	 * preloadIconAds must have been called first.
	 */
	public static void showIconAds(final Hashtable<Object, Object> hash)
	{
	    String api_id = (String)hash.get(NendIconsLayout.KEY_NENDAPI_ID);
	    String spot_id = (String)hash.get(NendIconsLayout.KEY_NENDSPOT_ID);
	    
	    if(api_id == null || spot_id == null)
	    	return;
	    
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
		    	if(INSTANCE.mNendIconController != null){		    		
		    		INSTANCE.mNendIconController.showIconAdsWithParam(hash); 
		    	}
            }
		});
	}
	
	public static void hideAllIconAds()
	{
		// Checked on the caller's thread. A controller whose creation is still queued on the UI
		// thread is not yet seen here, so the hide is skipped.
		if(INSTANCE.mNendIconController != null)
		{
			INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
				 
	            @Override
	            public void run()
	            {
					INSTANCE.mNendIconController.hideAll();
	            }
			});
			
		}
		
		
	}
	
    public static native void nativeOnIconAdClicked();

    
    ///// GAMEFEAT CROSS PROMO ADS ////////
    
	private GameFeatAppController mGFAppController = null; 
	
	/**
	 * The controller is created and activated inside the UI-thread runnable, so it stays null
	 * until that runnable has run.
	 */
	public static void initializeGFAds()
	{
		if(INSTANCE.mGFAppController == null){
			INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
				 
	            @Override
	            public void run()
	            {
			        INSTANCE.mGFAppController = new GameFeatAppController();
			        INSTANCE.mGFAppController.activateGF(INSTANCE.mCurrentActivity, false, false, false);
	            }
			});
		}
	}
	
	/**
	 * Does nothing while the controller is null, including the short time after initializeGFAds
	 * has posted its runnable but before it has run.
	 */
	public static void showGFCrossAd(){
		
		if(INSTANCE.mGFAppController != null){
			INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
				 
	            @Override
	            public void run()
	            {
			        INSTANCE.mGFAppController.show(INSTANCE.mCurrentActivity);
	            }
			});
		}
	}
	
	
		////  AMoAD  //////////
	
    private RelativeLayout mAMoADRelativeLayout = null;  
	private APSDKAdView  mAMoADTriggerBtn = null;
	
	/**
	 * Opens the AMoAd wall as a separate activity and passes appId in the "appKey" extra.
	 */
	public static void showAMoCrossAd(final String appId){
		
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
    			Intent intent = new Intent(INSTANCE.mCurrentActivity, AMoAdSdkWallActivity.class);
    	        intent.putExtra("appKey", appId);
    	        INSTANCE.mCurrentActivity.startActivity(intent);
            }
		});

	}
	
	/**
	 * Places a trigger view at pixel position (x, y) with the given size. Float values are cut to
	 * int, so 10.7 becomes 10.
	 */
	public static void showCrossAdAMoButton(final String appID, final String triggerID, final float x, final float y, final float width, final float height){
		
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
    	        if(INSTANCE.mAMoADRelativeLayout != null) {
    	        	INSTANCE.mAMoADRelativeLayout.removeAllViews();
    	        	Cocos2dxActivity.getFrameLayout().removeView(INSTANCE.mAMoADRelativeLayout);
    	        	INSTANCE.mAMoADRelativeLayout = null;
    	        	INSTANCE.mAMoADTriggerBtn = null;
    	        }
    	        
    	        INSTANCE.mAMoADRelativeLayout = new RelativeLayout(INSTANCE.mCurrentActivity);
    			Cocos2dxActivity.getFrameLayout().addView(INSTANCE.mAMoADRelativeLayout);
    			
    			// The button is built only while mAMoADTriggerBtn is null. Removing the old layout,
    			// here or in removeCrossAdAMoButton, clears it so that a new one is built and added.
    			if(INSTANCE.mAMoADTriggerBtn == null) {
    		        //Get AP_TriggerId
    				INSTANCE.mAMoADTriggerBtn = new APSDKAdView (INSTANCE.mCurrentActivity, "Trigger", appID, triggerID, "trigger_failed_img.png");
    		        // Transparent background so only the ad content shows over the game view.
    		        INSTANCE.mAMoADTriggerBtn.setBackgroundColor(Color.TRANSPARENT);
    		        
    		        // Fixed size from width and height instead of WRAP_CONTENT. Together with the
    		        // margins this places the button by absolute offset from the container's
    		        // top-left corner.
    		        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams((int)width,(int)height);
    		        adViewParams.leftMargin = (int)x;
    		        adViewParams.topMargin = (int)y;

    				INSTANCE.mAMoADRelativeLayout.addView(INSTANCE.mAMoADTriggerBtn, adViewParams);
    			}
            }
		});
		
	}
	
	/**
	 * Undoes showCrossAdAMoButton. Clearing mAMoADTriggerBtn lets the next show build a fresh
	 * button.
	 */
	public static void removeCrossAdAMoButton(){

		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
    	        if(INSTANCE.mAMoADRelativeLayout != null) {
    	        	INSTANCE.mAMoADRelativeLayout.removeAllViews();
    	        	Cocos2dxActivity.getFrameLayout().removeView(INSTANCE.mAMoADRelativeLayout);
    	        	INSTANCE.mAMoADRelativeLayout = null;
    	        	INSTANCE.mAMoADTriggerBtn = null;
    	        }
            }
		});
		
	}
	
	private Bead mBeadPopup = null;
	
	/**
	 * Creates the Bead popup once in portrait orientation and requests an ad right away, so an ad
	 * can be ready before showPopupAd.
	 */
	public static void initializePopupAd(final String sid, final int interval){
		
		if(INSTANCE.mBeadPopup == null)
		{
	        
	        INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
				 
	            @Override
	            public void run()
	            {
			        INSTANCE.mBeadPopup = Bead.createOptionalInstance(sid, interval,
		                  Bead.ContentsOrientation.Portrait);
		            INSTANCE.mBeadPopup.requestAd(INSTANCE.mCurrentActivity);
	            }
			});
		}

	}
	
	/**
	 * Reads mBeadPopup on the UI thread. A show posted after initializePopupAd runs after its
	 * runnable, because runOnUiThread keeps order. A show made with no prior initialize meets a
	 * null field.
	 */
	public static void showPopupAd(){
		
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
        		INSTANCE.mBeadPopup.showAd(INSTANCE.mCurrentActivity);
            }
		});
		
	}
	
	public static void openURL(final String sUrl)
    {
					
		INSTANCE.mCurrentActivity.runOnUiThread (new Runnable() {
			 
            @Override
            public void run()
            {
            	String openUrl = sUrl;
            	if (!openUrl.startsWith("http://") && !openUrl.startsWith("https://")){
            		openUrl = "http://"+openUrl;
            	}
            	// ACTION_VIEW with a web Uri lets the system choose an app to handle it.
            	// startActivity is called on the UI thread through the posted runnable.
            	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
            	INSTANCE.mCurrentActivity.startActivity(browserIntent);
            }
		});

    }
	
	
	/**
	 * The activity's lifecycle methods must forward here. Only the icon controller needs resume
	 * and pause, and it is skipped if icon ads were never preloaded.
	 */
	public void onResume()
	{
		if(mNendIconController != null)
			mNendIconController.onResume();
	}
	public void onPause()
	{
		if(mNendIconController != null)
			mNendIconController.onPause();
	}
	/**
	 * Ends the Bead popup when one was created. The other SDK objects get no teardown here.
	 */
	public void onDestroy()
	{
		if(mBeadPopup != null)
			mBeadPopup.endAd();
	}
}
