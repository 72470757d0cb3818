/*
 * Replacement for Soomla's VirtualItemNotFoundException: an item id the store does not hold, or one
 * not for sale.
 */
package com.soomla.store.exceptions;

public class VirtualItemNotFoundException extends Exception {
    public VirtualItemNotFoundException(String message) {
        super(message);
    }
}
