/*
 * Replacement for Soomla's UnexpectedStoreErrorEvent: never posted by the stand-in store.
 */
package com.soomla.store.events;

public class UnexpectedStoreErrorEvent {
}
