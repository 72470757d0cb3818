/*
 * Builds a RelativeLayout holding four Nend icon ad views and positions them from a parameter
 * Hashtable of string values. The first setIconAdsParams call that carries both the API and spot
 * ids creates the loader and its icon views; later calls only re-style and re-place them.
 * NendIconController calls preload to start loading and hide the icons, then uses setHidden, pause
 * and resume to switch the layout on and off screen.
 */
package org.cocos2dx.cpp.Advertising.IconAd.Nend;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import net.nend.android.NendAdIconLoader;
import net.nend.android.NendAdIconView;

public class NendIconsLayout extends RelativeLayout {
    /**
     * Keys read from the parameter table; most values are Strings, while textColor maps to a
     * nested Hashtable and items to a Hashtable array.
     */
    public static String KEY_NENDAPI_ID = "nendAPIID"; // use with KEY_NENDSPOT_ID
    public static String KEY_NENDSPOT_ID = "nendSpotID"; // use with KEY_NENDAPI_ID
    public static String KEY_ASTA_MEDIACODE = "AstaMediaCode";
    public static String KEY_POS_X = "posX";
    public static String KEY_POS_Y = "posY";
    public static String KEY_IS_TEXT_HIDDEN = "isTextHidden";
    public static String KEY_IS_SPACE_ENABLED = "isIconSpaceEnabled";
    public static String KEY_IS_VERTICAL = "isVertical";
    public static String KEY_IS_OUTPUT_LOG = "isOutputLog";
    public static String KEY_TEXT_COLOR = "textColor";
    public static String KEY_PADDING = "padding";
    public static String KEY_ICONS_DICT = "items";
    public static String KEY_ICON_SIZE = "size";
    public static String KEY_ICON_POS = "pos";

    /**
     * Public so the controller can attach click, receive and failure listeners; stays null until
     * both ids are supplied.
     */
    public NendAdIconLoader mIconLoader = null;
    /**
     * Records the last setHidden call; the controller looks for hidden layouts when showing.
     */
    private boolean mIsHidden = false;


    private ArrayList<NendAdIconView> mIcons = null;
    private Context mContext;

    public NendIconsLayout(Context pContext) {
        super(pContext);
        mContext = pContext;
        mIcons = new ArrayList<NendAdIconView>();
    }

    public boolean isHidden() {
        return mIsHidden;
    }
    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
        // Hiding uses GONE so the views take no space; showing makes every icon VISIBLE, including
        // ones that setIconAdsParams had set GONE.
        for (NendAdIconView icv : mIcons) {
            if (hidden) {
                icv.setVisibility(View.GONE);
            } else {
                icv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setIconAdsParams(Hashtable<Object, Object> parameters)
    {
        // If either id is missing on the first call, the method returns before any styling,
        // leaving the layout without a loader.
        if (mIconLoader == null){
            String sApi_id = (String)parameters.get(NendIconsLayout.KEY_NENDAPI_ID);
            String sSpot_id = (String)parameters.get(NendIconsLayout.KEY_NENDSPOT_ID);
            if (sApi_id == null || sSpot_id == null) {
                Log.d("YEAH", "NendAPIID or NendSpotId invalid!");
                return;
            }

            this.initializeIconLoader(sApi_id, sSpot_id);
        }

        // parsing parameters
        String textHiddenString = (String)parameters.get(NendIconsLayout.KEY_IS_TEXT_HIDDEN);
        // Any value other than exactly "false" counts as true, so "no" or "0" enables the flag; a
        // missing key leaves it off.
        boolean isTextHidden =  (textHiddenString == null || textHiddenString.compareTo("false") == 0) ? false : true;
        String spaceEnabledString = (String)parameters.get(NendIconsLayout.KEY_IS_SPACE_ENABLED);
        boolean isIconSpaceEnabled =  (spaceEnabledString == null || spaceEnabledString.compareTo("false") == 0) ? false : true;
        String verticalString = (String)parameters.get(NendIconsLayout.KEY_IS_VERTICAL);
        boolean isVertical =  (verticalString == null || verticalString.compareTo("false") == 0) ? false : true;

        int textColor = Color.BLACK;
        // Text color defaults to black unless all three components are present; each is parsed as
        // an int for Color.rgb, e.g. 255, 0, 0 gives red.
        Hashtable<Object, Object> colorHash = (Hashtable<Object, Object>) parameters.get(NendIconsLayout.KEY_TEXT_COLOR);
        if (colorHash != null) {
            String r = (String)colorHash.get("COLOR_R");
            String g = (String)colorHash.get("COLOR_G");
            String b = (String)colorHash.get("COLOR_B");
            if (r != null && g != null && b != null) {
                textColor = Color.rgb(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b));
            }
        }

        float padding = 0.0f;
        String sPadding = (String)parameters.get(NendIconsLayout.KEY_PADDING);
        if (sPadding != null) {
            // A non-numeric value makes Float.parseFloat throw NumberFormatException; padding only
            // affects automatic placement.
            padding = Float.parseFloat(sPadding);
        }

        // position of layout at screen
        float x = 0.0f;
        float y = 0.0f;
        String posXString = (String)parameters.get(NendIconsLayout.KEY_POS_X);
        if (posXString != null) {
            x = Float.parseFloat(posXString);
        }
        String posYString = (String)parameters.get(NendIconsLayout.KEY_POS_Y);
        if (posYString != null) {
            y = Float.parseFloat(posYString);
        }

        // Without an items array, the icon views keep their previous size, position and style.
        Hashtable[] icons = (Hashtable[])parameters.get(NendIconsLayout.KEY_ICONS_DICT);

        if (icons != null) {
            // All icons are hidden first, then each one with a matching item entry is shown again
            // below.
            Iterator<NendAdIconView> it = mIcons.iterator();
            NendAdIconView icv;
            while (it.hasNext()) {
                icv = it.next();
                icv.setVisibility(View.INVISIBLE);
            }

            // Loops over the icon views, not the items, so extra items are ignored and views
            // beyond the items become GONE.
            for (int i = 0; i < mIcons.size(); i++)
            {
                float posX = 0.0f;
                float posY = 0.0f;
                // A 75 by 75 default is used unless the item supplies both width and height.
                float sizeW = 75.0f;
                float sizeH = 75.0f;
                icv = mIcons.get(i);

                if (i < icons.length) {
                    Hashtable<Object, Object> iconHash = icons[i];

                    Hashtable<Object, Object> sizeHash = (Hashtable<Object, Object>)iconHash.get(NendIconsLayout.KEY_ICON_SIZE);
                    if (sizeHash != null) {
                        String sw = (String)sizeHash.get("ICON_SIZE_W");
                        String sh = (String)sizeHash.get("ICON_SIZE_H");
                        if (sw != null && sh != null) {
                            sizeW = Float.parseFloat(sw);
                            sizeH = Float.parseFloat(sh);
                        }
                    }

                    // With no pos entry, posX and posY stay 0, so the icon ignores the layout's
                    // posX/posY offset.
                    Hashtable<Object, Object> posHash = (Hashtable<Object, Object>)iconHash.get(NendIconsLayout.KEY_ICON_POS);
                    if (posHash != null) {
                        String sIconPosX = (String)posHash.get("ICON_POS_X");
                        String sIconPosY = (String)posHash.get("ICON_POS_Y");
                        if (sIconPosX != null && sIconPosY != null){
                            posX = x + Float.parseFloat(sIconPosX);
                            posY = y + Float.parseFloat(sIconPosY);

                        } else {
                            // Automatic placement steps each icon by its size plus padding along
                            // one axis: horizontal, size 75, padding 5 and index 2 give posX = x +
                            // 160 and posY = y.
                            int horizontalFactor = isVertical ? 0 : 1;
                            posX = x + ( i * (sizeW + padding) * horizontalFactor );
                            posY = y + ( i * (sizeH + padding) * (isVertical ? 1 : 0) );
                        }

                    }

                    icv.setTitleVisible(isTextHidden == false);
                    icv.setIconSpaceEnabled(isIconSpaceEnabled);
                    icv.setTitleColor(textColor);
                    icv.setVisibility(View.VISIBLE);
                    // Size and position are truncated to int and applied as width, height and
                    // left/top margins inside this layout.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)sizeW, (int)sizeH);
                    layoutParams.leftMargin = (int)posX;
                    layoutParams.topMargin = (int)posY;
                    icv.setLayoutParams(layoutParams);
                }
                else {
                    icv.setVisibility(View.GONE);
                }
            }
        }
    }

    public void preload() {
        if (mIconLoader != null) {
            // Starts the load, then hides the icons so the controller treats the layout as ready
            // to show.
            mIconLoader.loadAd();
            setHidden(true);
        }
    }

    public void pause() {
        if (mIconLoader != null)
        {
            mIconLoader.pause();
        }
    }

    public void resume() {
        if (mIconLoader != null)
        {
            mIconLoader.resume();
        }
    }

    /**
     * The spot id must parse as an integer or Integer.parseInt throws. The four views are
     * registered with the loader, kept in mIcons and added as children, starting GONE with titles
     * off until parameters style them.
     */
    private void initializeIconLoader(String api_id, String spot_id) {
        mIconLoader = new NendAdIconLoader(mContext, Integer.parseInt(spot_id), api_id);

        for (int i = 0; i < 4; i++)
        {
            NendAdIconView icv = new NendAdIconView(mContext);
            icv.setTitleVisible(false);
            icv.setIconSpaceEnabled(false);
            icv.setTitleColor(Color.WHITE);
            icv.setVisibility(GONE);
            mIconLoader.addIconView(icv);
            mIcons.add(icv);
            addView(icv);
        }
    }
}
