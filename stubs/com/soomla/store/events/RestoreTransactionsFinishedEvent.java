/*
 * Replacement for Soomla's RestoreTransactionsFinishedEvent: nothing is restored, so it is never
 * posted.
 */
package com.soomla.store.events;

public class RestoreTransactionsFinishedEvent {
    public boolean isSuccess() {
        return false;
    }
}
