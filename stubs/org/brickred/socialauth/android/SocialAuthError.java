/*
 * Stand-in for SocialAuth's SocialAuthError: an exception carrying a message.
 */
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
    private static final long serialVersionUID = 1L;

    public SocialAuthError(String message) {
        super(message);
    }
}
