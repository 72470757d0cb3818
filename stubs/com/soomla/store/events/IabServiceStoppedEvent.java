/*
 * Replacement for Soomla's IabServiceStoppedEvent: never posted by the stand-in store.
 */
package com.soomla.store.events;

public class IabServiceStoppedEvent {
}
