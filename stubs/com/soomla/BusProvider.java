/*
 * Replacement for Soomla's BusProvider: the one Otto bus for store events; posts are accepted from
 * any thread and delivered on the posting thread.
 */
package com.soomla;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }
}
