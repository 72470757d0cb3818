// Stand-in for Nend's NendAdIconView: once filled, draws an orange icon and, while the title is
// visible, "Nend" in the title colour; a click goes to the loader's OnClickListner.
package net.nend.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class NendAdIconView extends View {
    NendAdIconLoader mLoader;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIcon = new RectF();
    private boolean mFilled;
    private boolean mTitleVisible = true;
    private boolean mIconSpace;
    private int mTitleColor = Color.BLACK;

    public NendAdIconView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setTitleVisible(boolean visible) {
        mTitleVisible = visible;
        invalidate();
    }

    public void setIconSpaceEnabled(boolean enabled) {
        mIconSpace = enabled;
        invalidate();
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
        invalidate();
    }

    void fill() {
        mFilled = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mFilled) {
            return;
        }
        float w = getWidth(), h = getHeight(), title = mTitleVisible ? h / 5 : 0;
        float side = Math.min(w, h - title) * (mIconSpace ? 0.8f : 1f);
        mIcon.set((w - side) / 2, (h - title - side) / 2, (w + side) / 2, (h - title + side) / 2);
        mPaint.setColor(0xFFFF8F00);
        canvas.drawRoundRect(mIcon, side / 6, side / 6, mPaint);
        if (mTitleVisible) {
            mPaint.setColor(mTitleColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(title * 0.8f);
            canvas.drawText("Nend", w / 2, h - title * 0.2f, mPaint);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (!mFilled || mLoader == null) {
            return handled;
        }
        mLoader.onIconClicked(this);
        return true;
    }
}
