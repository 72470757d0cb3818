/*
 * Forwards store events from the Soomla event bus to native game code. Constructing an
 * IAPEventHandler registers it on the bus. The bus then calls each @Subscribe method with the
 * event whose class matches that method's parameter type. Every handler does the same two steps:
 * it builds a text message from the event and passes it to showToastIfDebug, which discards it,
 * then, when a helper is present, queues a Runnable on the helper's GL surface view. That Runnable
 * makes the matching static native callback run on the view's rendering thread, not on the thread
 * that delivered the event. The native callbacks take no arguments, so the native side learns only
 * which kind of event occurred.
 */
package org.cocos2dx.cpp.IAP;

import com.soomla.BusProvider;
import com.soomla.store.events.BillingNotSupportedEvent;
import com.soomla.store.events.BillingSupportedEvent;
import com.soomla.store.events.CurrencyBalanceChangedEvent;
import com.soomla.store.events.GoodBalanceChangedEvent;
import com.soomla.store.events.GoodEquippedEvent;
import com.soomla.store.events.GoodUnEquippedEvent;
import com.soomla.store.events.IabServiceStartedEvent;
import com.soomla.store.events.IabServiceStoppedEvent;
import com.soomla.store.events.ItemPurchaseStartedEvent;
import com.soomla.store.events.ItemPurchasedEvent;
import com.soomla.store.events.MarketPurchaseCancelledEvent;
import com.soomla.store.events.MarketPurchaseEvent;
import com.soomla.store.events.MarketPurchaseStartedEvent;
import com.soomla.store.events.MarketRefundEvent;
import com.soomla.store.events.RestoreTransactionsFinishedEvent;
import com.soomla.store.events.RestoreTransactionsStartedEvent;
import com.soomla.store.events.SoomlaStoreInitializedEvent;
import com.soomla.store.events.UnexpectedStoreErrorEvent;
import com.squareup.otto.Subscribe;

/**
 * One instance per helper is enough, because each instance registers itself on the shared bus and
 * would otherwise receive every event again.
 */
public class IAPEventHandler {
    /**
     * Source of the GL surface view used to queue native callbacks; when null, handlers still
     * build their messages but queue nothing.
     */
    private IAPHelper mHandler;
    
    /** Events **/

    public IAPEventHandler(IAPHelper handler) {
        // Stored before registering, so any handler the bus runs once registration is done already
        // sees the helper.
        mHandler = handler;
    	// Registration is what makes the bus deliver events to the @Subscribe methods below; an
    	// unregistered instance receives nothing.
    	BusProvider.getInstance().register(this);
    }

    /**
     * Handles a completed real-money purchase; only the fact that a purchase finished reaches
     * native code, not which item it was.
     */
    @Subscribe 
    public void onMarketPurchase(MarketPurchaseEvent marketPurchaseEvent) {
        // The item name is read even though the message is later discarded, so this getter chain
        // still runs on every event.
        String message = marketPurchaseEvent.getPurchasableVirtualItem().getName() + " was just purchased";
        showToastIfDebug(message);
        if(mHandler != null) {
        	// queueEvent defers the call to the GL rendering thread where the native game code
        	// runs, so the native callback executes after this handler has already returned.
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnMarketPurchase();
                }	
        	});
        }
    }

    /**
     * Same pattern as onMarketPurchase, applied to a refund of a market item.
     */
    @Subscribe 
    public void onMarketRefund(MarketRefundEvent marketRefundEvent){
        String message = marketRefundEvent.getPurchasableVirtualItem().getName() + " was just refunded";
        showToastIfDebug(message);
        if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
        		@Override
        		public void run() {
        			nativeOnMarketRefund();
        		}
        	});
        }
    }

    /**
     * Fires when any virtual item purchase completes; the message also carries the payload that
     * accompanied the purchase, but native code receives neither the item nor the payload.
     */
    @Subscribe 
    public void onVirtualItemPurchased(ItemPurchasedEvent itemPurchasedEvent){
        String message = itemPurchasedEvent.getPurchasableVirtualItem().getName() + " was just purchased. The payload was: " + itemPurchasedEvent.getPayload();
        showToastIfDebug(message);
        if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnVirtualItemPurchased();
                }	
        	});
        }
    } 

    /**
     * Equip and unequip handlers take the item from getGood rather than getPurchasableVirtualItem;
     * otherwise they follow the shared pattern.
     */
    @Subscribe 
    public void onVirtualGoodEquipped(GoodEquippedEvent virtualGoodEquippedEvent){
        String message = virtualGoodEquippedEvent.getGood().getName() + " was just equipped";
        showToastIfDebug(message);
        if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnVirtualGoodEquipped();
                }	
        	});
        }
    }

    @Subscribe 
    public void onVirtualGoodUnequipped(GoodUnEquippedEvent virtualGoodUnEquippedEvent){
        String message = virtualGoodUnEquippedEvent.getGood().getName() + " was just unequipped";
        showToastIfDebug(message);
        if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnVirtualGoodUnequipped();
                }	
        	});
        }
    } 
   
    /**
     * Billing support is reported as two separate events, so native code gets a distinct callback
     * for each outcome rather than a flag.
     */
    @Subscribe 
    public void onBillingSupported(BillingSupportedEvent billingSupportedEvent){
    	showToastIfDebug("Billing is supported");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnBillingSupported();
                }	
        	});
        }
    }  

    /**
     * Counterpart of onBillingSupported; only one of the two is expected to be delivered for a
     * given check.
     */
    @Subscribe 
    public void onBillingNotSupported(BillingNotSupportedEvent billingNotSupportedEvent){
    	showToastIfDebug("Billing is not supported");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnBillingNotSupported();
                }	
        	});
        }
    }  

    /**
     * Signals that a real-money purchase flow has begun; native code can pair it with the
     * purchase, cancel or error callbacks that follow.
     */
    @Subscribe 
    public void onMarketPurchaseStarted(MarketPurchaseStartedEvent marketPurchaseStartedEvent){
    	showToastIfDebug("Market purchase started for: " + marketPurchaseStartedEvent.getPurchasableVirtualItem().getName());
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnMarketPurchaseStarted();
                }	
        	});
        }
    } 

    /**
     * Cancellation gets its own callback, separate from the unexpected-error callback.
     */
    @Subscribe 
    public void onMarketPurchaseCancelled(MarketPurchaseCancelledEvent marketPurchaseCancelledEvent){
    	showToastIfDebug("Market purchase cancelled for: " + marketPurchaseCancelledEvent.getPurchasableVirtualItem().getName());
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnMarketPurchaseCancelled();
                }	
        	});
        }
    } 

    /**
     * Started event for a virtual item purchase, distinct from the market-started event above.
     */
    @Subscribe 
    public void onItemPurchaseStarted(ItemPurchaseStartedEvent itemPurchaseStartedEvent){
    	showToastIfDebug("Item purchase started for: " + itemPurchaseStartedEvent.getPurchasableVirtualItem().getName());
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnItemPurchaseStarted();
                }	
        	});
        }
    }  

    /**
     * The error event's details are never read; native code only learns that some store error
     * occurred.
     */
    @Subscribe 
    public void onUnexpectedErrorInStore(UnexpectedStoreErrorEvent unexpectedStoreErrorEvent){
    	showToastIfDebug("Unexpected error occurred !");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnUnexpectedErrorInStore();
                }	
        	});
        }
    } 

    /**
     * The billing service start and stop events each map one-to-one to a native callback.
     */
    @Subscribe 
    public void onIabServiceStarted(IabServiceStartedEvent iabServiceStartedEvent){
    	showToastIfDebug("Iab Service started");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnIabServiceStarted();
                }	
        	});
        }
    }

    @Subscribe 
    public void onIabServiceStopped(IabServiceStoppedEvent iabServiceStoppedEvent){
    	showToastIfDebug("Iab Service stopped");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnIabServiceStopped();
                }	
        	});
        }
    }  

    /**
     * The new balance appears only in the discarded message; the native callback gets no value, so
     * code needing it has to read it separately, for example with IAPHelper.getItemBalance.
     */
    @Subscribe 
    public void onCurrencyBalanceChanged(CurrencyBalanceChangedEvent currencyBalanceChangedEvent){
    	showToastIfDebug("(currency) " + currencyBalanceChangedEvent.getCurrency().getName() + " balance was changed to " + currencyBalanceChangedEvent.getBalance() + ".");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnCurrencyBalanceChanged();
                }	
        	});
        }
    } 

    
    /**
     * Same as onCurrencyBalanceChanged but for goods; the balance again stays on the Java side.
     */
    @Subscribe 
    public void onGoodBalanceChanged(GoodBalanceChangedEvent goodBalanceChangedEvent){
    	showToastIfDebug("(good) " + goodBalanceChangedEvent.getGood().getName() + " balance was changed to " + goodBalanceChangedEvent.getBalance() + ".");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnGoodBalanceChanged();
                }	
        	});
        }
    }  
    
    @Subscribe 
    public void onRestoreTransactionsFinished(RestoreTransactionsFinishedEvent restoreTransactionsFinishedEvent){
    	// isSuccess is used only in the message, so a failed restore and a successful one trigger
    	// the same native callback.
    	showToastIfDebug("restoreTransactions: " + restoreTransactionsFinishedEvent.isSuccess() + ".");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnRestoreTransactionsFinished();
                }	
        	});
        }
    }

    /**
     * Paired with onRestoreTransactionsFinished; native code sees the start and end as two
     * callbacks.
     */
    @Subscribe 
    public void onRestoreTransactionsStarted(RestoreTransactionsStartedEvent restoreTransactionsStartedEvent){
    	showToastIfDebug("restoreTransactions Started");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnRestoreTransactionsStarted();
                }	
        	});
        }
    }
    
    /**
     * Lets native code know when the store has finished initializing.
     */
    @Subscribe 
    public void onSoomlaStoreInitialized(SoomlaStoreInitializedEvent soomlaStoreInitializedEvent){
    	showToastIfDebug("SoomlaStoreInitialized");
    	if(mHandler != null) {
        	mHandler.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                	nativeOnSoomlaStoreInitialized();
                }	
        	});
        }
    }
    /**
     * These are implemented in the app's native library through JNI; being static, they need no
     * reference to this object, and they are invoked only from the Runnables queued above.
     */
    public static native void nativeOnMarketPurchase();
    public static native void nativeOnMarketRefund();
    public static native void nativeOnVirtualItemPurchased();
    public static native void nativeOnVirtualGoodEquipped();
    public static native void nativeOnVirtualGoodUnequipped();
    public static native void nativeOnBillingSupported();
    public static native void nativeOnBillingNotSupported();
    public static native void nativeOnMarketPurchaseStarted();
    public static native void nativeOnMarketPurchaseCancelled();
    public static native void nativeOnItemPurchaseStarted();
    public static native void nativeOnUnexpectedErrorInStore();
    public static native void nativeOnIabServiceStarted();
    public static native void nativeOnIabServiceStopped();
    public static native void nativeOnCurrencyBalanceChanged();
    public static native void nativeOnGoodBalanceChanged();
    public static native void nativeOnRestoreTransactionsFinished();
    public static native void nativeOnRestoreTransactionsStarted();
    public static native void nativeOnSoomlaStoreInitialized();
                
    // Debug output is disabled; messages are ignored.
    private void showToastIfDebug(String message) {
    }

}
