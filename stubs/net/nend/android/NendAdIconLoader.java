// Stand-in for Nend's NendAdIconLoader: loadAd fills its icon views without network; pause and
// resume flip a refresh flag and Log.d it under the tag "NendAdIconLoader".
package net.nend.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NendAdIconLoader {
    public interface OnClickListner { void onClick(NendAdIconView view); }
    public interface OnReceiveListner { void onReceiveAd(NendAdIconView view); }
    public interface OnFailedListner { void onFailedToReceiveAd(NendIconError error); }

    private static final String TAG = "NendAdIconLoader";
    private final List<NendAdIconView> mViews = new ArrayList<NendAdIconView>();
    private final int mSpotId;
    private final String mApiKey;
    private OnClickListner mClickListener;
    private OnReceiveListner mReceiveListener;
    private OnFailedListner mFailedListener;
    private boolean mRefreshing;

    public NendAdIconLoader(Context context, int spotId, String apiKey) {
        mSpotId = spotId;
        mApiKey = apiKey;
    }

    public void addIconView(NendAdIconView view) {
        mViews.add(view);
        view.mLoader = this;
    }

    public void setOnClickListner(OnClickListner listener) {
        mClickListener = listener;
    }

    public void setOnReceiveLisner(OnReceiveListner listener) {
        mReceiveListener = listener;
    }

    public void setOnFailedListner(OnFailedListner listener) {
        mFailedListener = listener;
    }

    public void loadAd() {
        if (mSpotId < 1 || TextUtils.isEmpty(mApiKey)) {
            if (mFailedListener != null) {
                mFailedListener.onFailedToReceiveAd(new NendIconError());
            }
            return;
        }
        mRefreshing = true;
        for (NendAdIconView view : mViews) {
            view.fill();
            if (mReceiveListener != null) {
                mReceiveListener.onReceiveAd(view);
            }
        }
    }

    public void pause() {
        mRefreshing = false;
        Log.d(TAG, "pause: refresh stopped, spot " + mSpotId);
    }

    public void resume() {
        mRefreshing = true;
        Log.d(TAG, "resume: refresh restarted, spot " + mSpotId);
    }

    void onIconClicked(NendAdIconView view) {
        if (mClickListener != null) {
            mClickListener.onClick(view);
        }
    }
}
