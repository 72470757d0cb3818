/*
 * Stand-in for SocialAuth's SocialAuthAdapter: signs in to Twitter or Facebook through a plain
 * local dialog and "posts" status updates without any network. Callbacks run synchronously on
 * the calling (UI) thread.
 */
package org.brickred.socialauth.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.EnumSet;

public class SocialAuthAdapter {
    public enum Provider {
        TWITTER("twitter"), FACEBOOK("facebook");

        private final String id;

        Provider(String id) {
            this.id = id;
        }

        /** The fixed lower-case id, the same String object on every call. */
        @Override
        public String toString() {
            return id;
        }
    }

    private final DialogListener listener;
    private final EnumSet<Provider> signedIn = EnumSet.noneOf(Provider.class);
    private Provider current;

    public SocialAuthAdapter(DialogListener listener) {
        this.listener = listener;
    }

    /** Accepted and ignored: the stand-in signs in to any Provider. */
    public void addProvider(Provider provider, int logo) {
    }

    /** Accepted and ignored: there is no web sign-in to return from. */
    public void addCallBack(Provider provider, String url) {
    }

    /** Signs in (asking first if not yet signed in), makes the provider current, reports. */
    public void authorize(Context context, final Provider provider) {
        if (signedIn.contains(provider)) {
            complete(provider);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Sign in to " + provider)
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signedIn.add(provider);
                        complete(provider);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void complete(Provider provider) {
        current = provider;
        Bundle values = new Bundle();
        values.putString("provider", provider.toString());
        listener.onComplete(values);
    }

    /** Posts to the current provider: status 200 for a non-empty text, 403 for an empty one. */
    public void updateStatus(String message, SocialAuthListener<Integer> l, boolean shareAll) {
        if (current == null) {
            l.onError(new SocialAuthError("No provider signed in"));
            return;
        }
        boolean ok = message != null && message.length() > 0;
        l.onExecute(current.toString(), ok ? 200 : 403);
    }
}
