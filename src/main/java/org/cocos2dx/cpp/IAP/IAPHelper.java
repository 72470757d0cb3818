/*
 * Gives the native game static entry points into the Soomla store: initializing it, starting
 * purchases, and reading or changing item balances. A single IAPHelper holds the current activity
 * and GL surface view. The static methods reach that object through INSTANCE, so getInstance and
 * setCurrentActivity must run before initializeWithCustomSecret or buyItemWithItemID.
 */
package org.cocos2dx.cpp.IAP;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.soomla.Soomla;
import com.soomla.store.SoomlaStore;
import com.soomla.store.StoreInventory;
import com.soomla.store.billing.google.GooglePlayIabService;
import com.soomla.store.exceptions.InsufficientFundsException;
import com.soomla.store.exceptions.VirtualItemNotFoundException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class IAPHelper {
	private static IAPHelper INSTANCE = null;
	
	public Cocos2dxActivity mCurrentActivity = null;
	/**
	 * Read by IAPEventHandler to queue native callbacks on the GL thread.
	 */
	public Cocos2dxGLSurfaceView glSurfaceView = null;
	private IAPEventHandler mEventHandler = null;
	
	/**
	 * Default constructor
	 */
	private IAPHelper() {
		// Forbiden
	}
	
	public static synchronized IAPHelper getInstance() {
		if(INSTANCE == null) INSTANCE = new IAPHelper();
		return INSTANCE;
	}
	
	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}

	public void setCurrentActivity(Cocos2dxActivity currentActivity) {
		this.mCurrentActivity = currentActivity;
	}
	
	public static void initializeWithCustomSecret(String customSecret) {
		Soomla.initialize(customSecret);
		SoomlaStore.getInstance().initialize(new MyStoreAssets());
		
		// TODO: Change the public key here
		GooglePlayIabService.getInstance().setPublicKey("YOUR_GOOGLE_PLAY_PUBLIC_KEY");
		// Test purchases are allowed only when the current activity's app is flagged debuggable;
		// with no activity set, this is false.
		GooglePlayIabService.AllowAndroidTestPurchases = isDebuggableBuild(); 	
	
		INSTANCE.mEventHandler = new IAPEventHandler(INSTANCE);
	}
	
	private static boolean isDebuggableBuild() {
		Activity activity = INSTANCE != null ? INSTANCE.mCurrentActivity : null;
		return activity != null
				&& (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
	
	public static void buyItemWithItemID(final String itemID) {
		// Posts the purchase to the activity's UI thread and returns at once; failures there are
		// only logged.
		INSTANCE.mCurrentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					StoreInventory.buy(itemID, "This is just a payload");
				} catch (InsufficientFundsException ex) {
					Log.d("YEAH", "IAP - Not enough fund to buy + " + itemID); 
				} catch (VirtualItemNotFoundException ex) {
					Log.d("YEAH", "IAP - Item id " + itemID + " not found"); 
				}
			}	
		});
	}
	
	public static int getItemBalance(String itemID) {
		// Stays 0 when the id is unknown, so 0 is returned both for an empty balance and for a bad
		// id.
		int res = 0;
		try {
			res = StoreInventory.getVirtualItemBalance(itemID);
		} catch (VirtualItemNotFoundException ex) {
			
		}
		return res; 
	}
	
	/**
	 * An unknown item id is ignored without telling the caller; takeItems behaves the same way.
	 */
	public static void giveItems(String itemID, int amount) {
		try {
			StoreInventory.giveVirtualItem(itemID, amount);
		} catch (VirtualItemNotFoundException ex) {
			
		}
	}
	
	public static void takeItems(String itemID, int amount) {
		try {
			StoreInventory.takeVirtualItem(itemID, amount);
		} catch (VirtualItemNotFoundException ex) {
			
		}
	}
	
}
