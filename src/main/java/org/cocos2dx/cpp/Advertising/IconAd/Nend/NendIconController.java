/*
 * Manages a list of Nend icon-ad layouts placed on the Cocos2dx frame layout and reports their
 * loader events to a single listener. Each preload call creates, attaches and starts loading a new
 * layout, which ends up hidden. Show then reuses the first hidden layout with new parameters, and
 * hideAll returns every layout to the hidden pool. onResume and onPause pass activity lifecycle
 * changes to each layout's loader.
 */
package org.cocos2dx.cpp.Advertising.IconAd.Nend;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;

import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdIconView;
import net.nend.android.NendIconError;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NendIconController {
    private Context mContext;
    private ArrayList<NendIconsLayout> mIconLayouts;

    private NendIconControllerListener mListener;

    public interface NendIconControllerListener {
        public void onIconLoaderDidClickAd();
        public void onIconLoaderDidReceiveAd();
        public void onIconLoaderDidFailToReceiveAd();
    }

    public NendIconController(Context pContext, NendIconControllerListener pListener)
    {
        this.mContext = pContext;
        this.mListener = pListener;
        this.mIconLayouts = new ArrayList<NendIconsLayout>();
    }



    /**
     * Adds a layout on every call, even when the parameters lack the API or spot id; such a layout
     * gets no loader, so no listeners are set and nothing is loaded.
     */
    public void preloadIconAdsWithParameters(Hashtable<Object, Object> parameters)
    {
        NendIconsLayout iconLayout = new NendIconsLayout(mContext);
        iconLayout.setIconAdsParams(parameters);
        this.mIconLayouts.add(iconLayout);
        Cocos2dxActivity.getFrameLayout().addView(iconLayout);

        if (iconLayout.mIconLoader != null) {
            iconLayout.mIconLoader.setOnClickListner(new NendAdIconLoader.OnClickListner() {
                @Override
                public void onClick(NendAdIconView view) {
                    NendIconController.this.mListener.onIconLoaderDidClickAd();
                }});
            iconLayout.mIconLoader.setOnReceiveLisner(new NendAdIconLoader.OnReceiveListner() {
                @Override
                public void onReceiveAd(NendAdIconView view) {
                    NendIconController.this.mListener.onIconLoaderDidReceiveAd();
                }});
            iconLayout.mIconLoader.setOnFailedListner(new NendAdIconLoader.OnFailedListner() {

                @Override
                public void onFailedToReceiveAd(NendIconError error)
                {
                    NendIconController.this.mListener.onIconLoaderDidFailToReceiveAd();
                }
            });

            iconLayout.preload();
        }
    }

    public void showIconAdsWithParam(Hashtable<Object, Object> parameters)
    {
        // find a preloaded layout
        for (NendIconsLayout iconLayout : this.mIconLayouts) {
            // Only the first hidden layout is reused; if none is hidden the call does nothing.
            if (iconLayout.isHidden()) {
                iconLayout.setHidden(false);
                iconLayout.setIconAdsParams(parameters);
                iconLayout.resume();
                break;
            }
        }
    }

    /**
     * Pausing before hiding stops loader refreshes, and the hidden layouts become candidates for
     * the next show call.
     */
    public void hideAll()
    {
        for (NendIconsLayout iconLayout : this.mIconLayouts) {
            iconLayout.pause();
            iconLayout.setHidden(true);
        }
    }

    public void onResume()
    {
        for (NendIconsLayout iconLayout : this.mIconLayouts) {
            // Layouts created without valid ids have no loader and are skipped here and in
            // onPause.
            if (iconLayout.mIconLoader != null) {
                iconLayout.mIconLoader.resume();
            }
        }
    }

    public void onPause()
    {
        for (NendIconsLayout iconLayout : this.mIconLayouts) {
            if (iconLayout.mIconLoader != null) {
                iconLayout.mIconLoader.pause();
            }
        }
    }
}
