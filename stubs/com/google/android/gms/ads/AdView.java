// Stand-in for Google Mobile Ads' AdView: loads at once without network, then draws a blue
// placeholder of its AdSize; a click reports onAdOpened, then onAdLeftApplication.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdSize mSize;
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public AdView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setAdSize(AdSize size) {
        mSize = size;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        // Google's AdView throws IllegalStateException when the ad size or unit id is unset, and
        // reports loads later from the network. This stub reports at once, and an empty id only
        // makes loading fail.
        mLoaded = AdListener.load(mAdUnitId, mListener);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(mSize == null ? 0 : Math.round(mSize.widthDp * density),
                mSize == null ? 0 : Math.round(mSize.heightDp * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mLoaded) {
            return;
        }
        mPaint.setColor(0xFF1565C0);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getHeight() * 0.4f);
        canvas.drawText("AdMob test ad", getWidth() / 2f, getHeight() * 0.64f, mPaint);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (!mLoaded || mListener == null) {
            return handled;
        }
        mListener.onAdOpened();
        mListener.onAdLeftApplication();
        return true;
    }
}
