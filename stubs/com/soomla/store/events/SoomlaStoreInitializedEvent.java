/*
 * Replacement for Soomla's SoomlaStoreInitializedEvent: posted by SoomlaStore.initialize.
 */
package com.soomla.store.events;

public class SoomlaStoreInitializedEvent {
}
