/*
 * Stand-in for SocialAuth's SocialAuthListener: receives the result of a provider call such as
 * SocialAuthAdapter.updateStatus.
 */
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {
    void onExecute(String provider, T t);

    void onError(SocialAuthError e);
}
