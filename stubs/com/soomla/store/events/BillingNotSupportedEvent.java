/*
 * Replacement for Soomla's BillingNotSupportedEvent: never posted by the stand-in store.
 */
package com.soomla.store.events;

public class BillingNotSupportedEvent {
}
