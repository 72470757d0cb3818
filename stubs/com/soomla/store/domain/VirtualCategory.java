/*
 * Replacement for Soomla's VirtualCategory: categories only group items for a shop screen; the
 * store does not keep them.
 */
package com.soomla.store.domain;

import java.util.List;

public class VirtualCategory {
    public VirtualCategory(String name, List<String> goodsItemIds) {
    }
}
