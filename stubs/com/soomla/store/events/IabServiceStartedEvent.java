/*
 * Replacement for Soomla's IabServiceStartedEvent: never posted by the stand-in store.
 */
package com.soomla.store.events;

public class IabServiceStartedEvent {
}
