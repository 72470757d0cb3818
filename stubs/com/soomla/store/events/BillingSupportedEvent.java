/*
 * Replacement for Soomla's BillingSupportedEvent: never posted by the stand-in store.
 */
package com.soomla.store.events;

public class BillingSupportedEvent {
}
