/*
 * Draws five dots in a row and animates their opacity so that a bright band travels from the left
 * dot to the right one. Each onDraw derives every dot's alpha from one shared counter, steps that
 * counter down by 5, and posts an invalidate that triggers the next frame, so the animation
 * continues for as long as the view keeps being drawn. onMeasure requests a fixed size that fits
 * the dots, never exceeding the parent's limit.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

/**
 * View which displays waiting animation (snake of balls)
 */
public class SnakeView extends View {

    public static final int MIN_HEIGHT = 64;

    private Paint mPaint;

    private static final int ALPHA_MAX = 255;
    private static final int ALPHA_MIN = 15;
    private static final int ALPHA_STEP = 60;
    private static final int ALPHA_DELTA = 5;
    private static final int BALL_COUNT = 5;
    private static final int BALL_PADDING = 18;
    private static final int BALL_RADIUS = 4;

    /**
     * Shared phase counter; it cycles from 255 down to -290 and then jumps back to 255.
     */
    private int mAlpha = -285;

    public SnakeView(Context context) {
        super(context);
        init();
    }

    public SnakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnakeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getContext().getResources().getColor(R.color.blue));
        mPaint.setAlpha(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        // x is advanced by 26dp before each circle is drawn, so the dot centres run from 59dp left
        // of the middle to 45dp right of it.
        int x = getWidth() / 2 - CommonUtils.dpToPx(getContext(), 85.0F);
        // draw balls
        for (int i = 0; i < BALL_COUNT; i++) {
            int alpha = mAlpha + i * ALPHA_STEP;
            int px = CommonUtils.dpToPx(getContext(), BALL_PADDING + BALL_RADIUS*2);
            // Example: with mAlpha at 100 the dots get 100, 160, 220, then 280 and 340; the last
            // two fall outside 15..255 and are drawn at 15.
            mPaint.setAlpha(alpha < ALPHA_MIN || alpha > ALPHA_MAX ? ALPHA_MIN : alpha);
            canvas.drawCircle(x += px, centerY, CommonUtils.dpToPx(getContext(), BALL_RADIUS), mPaint);
        }
        // shift ball's alpha, restarting the cycle once it runs out
        mAlpha = mAlpha >= -285 ? mAlpha - ALPHA_DELTA : ALPHA_MAX;
        // draw next frame
        postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    }
                , 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the padding plus 5 × 26dp = 130dp, capped at the parent's size unless the spec
        // is UNSPECIFIED; it is never grown to fill more space.
        final int minw = getPaddingLeft() + getPaddingRight() + CommonUtils.dpToPx(getContext(), (BALL_PADDING + BALL_RADIUS*2)*BALL_COUNT);
        int w = minw;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            w = Math.min(w, View.MeasureSpec.getSize(widthMeasureSpec));
        }
        final int minh = CommonUtils.dpToPx(getContext(), MIN_HEIGHT);
        int h = View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED ?
                Math.min(minh, View.MeasureSpec.getSize(heightMeasureSpec)) : minh;
        setMeasuredDimension(w, h);
    }
}
