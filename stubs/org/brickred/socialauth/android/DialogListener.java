/*
 * Stand-in for SocialAuth's DialogListener: receives the result of a sign-in started by
 * SocialAuthAdapter.authorize.
 */
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {
    void onComplete(Bundle values);

    void onError(SocialAuthError error);

    void onCancel();

    void onBack();
}
