package org.cocos2dx.cpp.IAP;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.NonConsumableItem;
import com.soomla.store.domain.VirtualCategory;
import com.soomla.store.domain.virtualCurrencies.VirtualCurrency;
import com.soomla.store.domain.virtualCurrencies.VirtualCurrencyPack;
import com.soomla.store.domain.virtualGoods.VirtualGood;
import com.soomla.store.purchaseTypes.PurchaseWithMarket;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * IStoreAssets: this is the core of your game economy definitions. This includes:
 * - currency: Virtual currencies that you want in your game (e.g., gems, coins, etc).
 * - goods: All of the goodies and stuff that you have to offer for purchase (including
 *          currency packs itself).
 * - categories: Categories for your goods.
 * - non-consumable items: anything that you're selling that is unique and there cannot be
 *                         more than one of (like a HD upgrade for example).
 */

public class MyStoreAssets implements IStoreAssets {

    /** Item IDs **/
	// sabami customer group virtual currency - see currency packs for package of currency
    public static final String GROUP_GOOD_ITEM_ID = "group";
    
    // small group of sabami customer virtual currency pack
    public static final String SMALL_GROUP_CUSTOMER_GOOD_ITEM_ID = "small_group_customer";
    
    // medium group of sabami customer virtual currency pack
    public static final String MEDIUM_GROUP_CUSTOMER_GOOD_ITEM_ID = "medium_group_customer";
    
    // large group of sabami customer virtual currency pack
    public static final String LARGE_GROUP_CUSTOMER_GOOD_ITEM_ID = "large_group_customer";

    /** Product IDs: must be unique for each market  **/
    
    // small group of sabami customer virtual currency pack product id
    public static final String SMALL_GROUP_CUSTOMER_PRODUCT_ID = "com.jilapp.prettyxsabamisoya.smallcustomergroup";
    
    // medium group of sabami customer virtual currency pack product id
    public static final String MEDIUM_GROUP_CUSTOMER_PRODUCT_ID = "com.jilapp.prettyxsabamisoya.mediumcustomergroup";
    
    // large group of sabami customer virtual currency pack product id
    public static final String LARGE_GROUP_CUSTOMER_PRODUCT_ID = "com.jilapp.prettyxsabamisoya.largecustomergroup";

    /** Virtual Currencies **/

    // Our virtual currency
    public static final VirtualCurrency GROUP_GOOD = new VirtualCurrency(
            "Group",                                            // name
            "Group",                                 // description
            GROUP_GOOD_ITEM_ID                                  // item id
    );


    /** Virtual Currency Packs **/

    // Small pack of virtual currency that our users can buy with real money
    public static final VirtualCurrencyPack SMALL_GROUP_GOOD = new VirtualCurrencyPack(
            "Small Group",                                    // name
            "The small group of customer",                    // description
            SMALL_GROUP_CUSTOMER_GOOD_ITEM_ID,                         // item id
            1,                                                // number of currencies in the pack
            GROUP_GOOD_ITEM_ID,                               // the currency associated with this pack
            new PurchaseWithMarket(                           // purchase type and info that indicate how
                    	SMALL_GROUP_CUSTOMER_PRODUCT_ID,      //   this item is purchased
            		0.99)
    );
    
    // Medium pack of virtual currency that our users can buy with real money
    public static final VirtualCurrencyPack MEDIUM_GROUP_GOOD = new VirtualCurrencyPack(
            "Medium Group",                                    // name
            "The medium group of customer",                    // description
            MEDIUM_GROUP_CUSTOMER_GOOD_ITEM_ID,                         // item id
            4,                                                // number of currencies in the pack
            GROUP_GOOD_ITEM_ID,                               // the currency associated with this pack
            new PurchaseWithMarket(                           // purchase type and info that indicate how
            		MEDIUM_GROUP_CUSTOMER_PRODUCT_ID,          //   this item is purchased
            		2.99)
    );
    
    /**
     * Packs grant GROUP_GOOD_ITEM_ID units per market purchase. Small gives 1 for 0.99, medium 4
     * for 2.99 (about 0.75 each), and large 7 for 4.99 (about 0.71 each). Each pack's currency id
     * must match a currency returned by getCurrencies.
     */
    public static final VirtualCurrencyPack LARGE_GROUP_GOOD = new VirtualCurrencyPack(
            "Large Group",                                    // name
            "The large group of customer",                    // description
            LARGE_GROUP_CUSTOMER_GOOD_ITEM_ID,                         // item id
            7,                                                // number of currencies in the pack
            GROUP_GOOD_ITEM_ID,                               // the currency associated with this pack
            new PurchaseWithMarket(                           // purchase type and info that indicate how
            		LARGE_GROUP_CUSTOMER_PRODUCT_ID,          //   this item is purchased
            		4.99)
    );
    
    /** Categories **/

    public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
            "General", new ArrayList<String>(Arrays.asList(new String[] {GROUP_GOOD_ITEM_ID,SMALL_GROUP_CUSTOMER_GOOD_ITEM_ID,MEDIUM_GROUP_CUSTOMER_GOOD_ITEM_ID, LARGE_GROUP_CUSTOMER_GOOD_ITEM_ID}))
    );


    /**
     * The version of your economy.  Starts at 0 and you can increment it if you need to change
     * the contents or the structure of your economy.
     */
    @Override
    public int getVersion() {
        // Keep this at 0 while the item and product ids above stay the same; increase it whenever
        // they, the packs or the categories change.
        return 0;
    }

    /**
     * @see IStoreAssets#getCurrencies()
     */
    @Override
    public VirtualCurrency[] getCurrencies() {
        // GROUP_GOOD is the only currency. All three packs point at its item id, and
        // getItemBalance("group") reads its balance.
        return new VirtualCurrency[]{GROUP_GOOD};
    }

    /**
     * @see IStoreAssets#getGoods()
     */
    @Override
    public VirtualGood[] getGoods() {
    	 // An empty array rather than null: this economy sells no virtual goods, only currency
    	 // packs.
    	 return new VirtualGood[0];
    }

    /**
     * @see IStoreAssets#getCurrencyPacks()
     */
    @Override
    public VirtualCurrencyPack[] getCurrencyPacks() {
        // Each entry must also appear in GENERAL_CATEGORY, and its product id must match a product
        // set up in the market.
        return new VirtualCurrencyPack[]{SMALL_GROUP_GOOD,MEDIUM_GROUP_GOOD, LARGE_GROUP_GOOD};
    }

    /**
     * @see IStoreAssets#getCategories()
     */
    @Override
    public VirtualCategory[] getCategories() {
        // The single category lists the currency id and all three pack ids.
        return new VirtualCategory[]{GENERAL_CATEGORY};
    }

    /**
     * @see IStoreAssets#getNonConsumableItems()
     */
    @Override
    public NonConsumableItem[] getNonConsumableItems() {
    	// An empty array rather than null: there are no non-consumable items.
    	return new NonConsumableItem[0];
    }
}
