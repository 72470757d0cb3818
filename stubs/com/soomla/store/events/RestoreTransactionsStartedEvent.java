/*
 * Replacement for Soomla's RestoreTransactionsStartedEvent: never posted by the stand-in store.
 */
package com.soomla.store.events;

public class RestoreTransactionsStartedEvent {
}
