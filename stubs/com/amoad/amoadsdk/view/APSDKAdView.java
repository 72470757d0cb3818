// Stand-in for AMoAD's APSDKAdView: a pink "More" button whose click starts AMoAdSdkWallActivity
// with extra "appKey" = its app id.
package com.amoad.amoadsdk.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;

public class APSDKAdView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mButton = new RectF();
    private final String mAppId;

    public APSDKAdView(Context context, String name, String appId, String triggerId, String image) {
        super(context);
        mAppId = appId;
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), text = Math.min(w / 3, h / 2);
        mButton.set(0, 0, w, h);
        mPaint.setColor(0xFFD81B60);
        canvas.drawRoundRect(mButton, h / 4, h / 4, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(text);
        canvas.drawText("More", w / 2, (h + text * 0.7f) / 2, mPaint);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        getContext().startActivity(
                new Intent(getContext(), AMoAdSdkWallActivity.class).putExtra("appKey", mAppId));
        return true;
    }
}
