/*
 * Replacement for Soomla's Soomla class: balances stay in memory, unencrypted, so the secret is not
 * used.
 */
package com.soomla;

public class Soomla {
    public static void initialize(String secret) {
    }
}
