/*
 * Replacement for Soomla's InsufficientFundsException: the store sells only through the market, so
 * it never throws this.
 */
package com.soomla.store.exceptions;

public class InsufficientFundsException extends Exception {
}
