/*
 * A custom view that shows progress as a map image filling from the bottom up, with the map's
 * outline drawn over the whole map. When the view gets a non-zero size, both map bitmaps are
 * loaded at about the view size, and the source and destination rectangles are worked out once.
 * Each draw then moves only the top edges of those rectangles to match the current progress.
 * Subclasses supply the two color filters, which are read once during construction, and a
 * background setup that runs on attach; they may also override the background color and the fill
 * alpha.
 */
package com.evtetec.android.main.flights.searchAnimationScreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

/**
 * Abstraction of View with map and progress
 *
 */
public abstract class GameViewProgress extends View {

    private static final String TAG = "GameProgressView";

    /**
     * mPaintBmp is reused for both bitmaps, so its color filter and alpha are set again before
     * each draw.
     */
    private Paint mPaintBmp, mPaintWhite;

    protected Bitmap mBitmapMapStroke, mBitmapMapFill;

    /**
     * Rectangles from onSizeChanged whose top edges dispatchDraw rewrites on every frame; they
     * stay null until a non-zero size has been seen.
     */
    public Rect mRectSrc, mRectDst;

    public int mBitmapWidthScaled;
    public int mBitmapHeightScaled;

    private float mProgress = 0f;

    public GameViewProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GameViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameViewProgress(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaintWhite = new Paint();
        mPaintWhite.setColor(Color.WHITE);

        mPaintBmp = new Paint();
        mPaintBmp.setFilterBitmap(true);

        mColorFilterFill = getColorFilterFill();
        mColorFilterStroke = getColorFilterStroke();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initBackground();
    }

    private ColorFilter mColorFilterFill;
    private ColorFilter mColorFilterStroke;

    protected abstract void initBackground();

    protected abstract ColorFilter getColorFilterFill();

    protected abstract ColorFilter getColorFilterStroke();

    public void setProgress(float mProgress) {
        // Redraws only when the value changes; progress 0 shows no fill and 1 shows the whole
        // fill.
        if (mProgress != this.mProgress) {
            this.mProgress = mProgress;
            invalidate();
        }
    }

    protected void postSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero size leaves the rectangles null, so sizeChanged() stays false and nothing is
        // drawn.
        if (w == 0 || h == 0) {
            return;
        }

        mRectSrc = new Rect(0, 0, w, h);
        mRectDst = new Rect(mRectSrc);
        mBitmapMapStroke = CommonUtils.getSampledBitmapFromResource(getResources(),
                R.drawable.map_stroke, w, h, Bitmap.Config.RGB_565);
        mBitmapMapFill = CommonUtils.getSampledBitmapFromResource(getResources(),
                R.drawable.map_fill, w, h, Bitmap.Config.RGB_565);

        int bitmapWidth = mBitmapMapFill.getWidth();
        int bitmapHeight = mBitmapMapFill.getHeight();

        try {
            if (w < h) {
                // portrait
                int X = (bitmapWidth - w) / 2;
                // Example: view 1080x1920 with a 1200x800 bitmap gives X=60 and Y=560, so the
                // source is 60..1140 and the map is centered vertically. A 900-wide bitmap is
                // stretched to width 1080 with height 960.
                mBitmapHeightScaled = bitmapWidth > w ? bitmapHeight : (int) ((float) (bitmapHeight * w) / bitmapWidth);
                mBitmapWidthScaled = bitmapWidth > w ? bitmapWidth : w;
                int Y = (h - mBitmapHeightScaled) / 2;
                if (bitmapWidth <= w) {
                    X = 0;
                }
                mRectSrc.set(X, 0, bitmapWidth - X, bitmapHeight);
                mRectDst.set(0, Y, w, h - Y);
            } else {
                // landscape
                int height = CommonUtils.dpToPx(getContext(), 60f);
                // Leaves a 60dp band above and below the map, then scales the width to keep the
                // aspect ratio.
                mBitmapHeightScaled = h - height * 2;
                mBitmapWidthScaled = (int) ((float) (mBitmapHeightScaled * bitmapWidth) / bitmapHeight);

                int X = (int) ((mBitmapWidthScaled - w) / 2f);
                int Y = (int) ((float) (bitmapWidth * X) / mBitmapWidthScaled);

                // Example: view 1920x1080 at 180px bands with a 1200x800 bitmap gives a scaled
                // width of 1080 and X=-420. Y becomes 0, so the full bitmap is drawn and X turns
                // into a 420px side margin. A scaled width wider than the view gives X=0 and crops
                // Y source pixels from each side instead.
                if (Y < 0)
                    Y = 0;

                if (X > 0) {
                    X = 0;
                } else {
                    X = -X;
                }
                mRectSrc.set(Y, 0, bitmapWidth - Y, bitmapHeight);
                mRectDst.set(X, height, w - X, h - height);
            }
        } catch (OutOfMemoryError e) {
            CommonUtils.logE(TAG, e.getMessage());
        }

        // Runs after the rectangles are set, even if bitmap loading ran out of memory.
        postSizeChanged(w, h, oldw, oldh);
    }

    protected final boolean sizeChanged() {
        return mRectSrc != null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if(!sizeChanged()){
            return;
        }

        int topMargin = (getHeight() - mBitmapHeightScaled) / 2;

        // Example: progress 0.25, fill height 800, top margin 560 gives source top 600 and
        // destination top 1160, so only the bottom quarter is drawn.
        float percent = 1f - mProgress;

        int fillHeight = mBitmapMapFill == null ? getHeight() : mBitmapMapFill.getHeight();

        mRectSrc.top = (int) (fillHeight * percent);

        mRectDst.top = (int) (mBitmapHeightScaled * percent) + topMargin;
        if (getBackgroundColor() != Color.WHITE) {
            canvas.drawColor(getBackgroundColor());
        }

        if (mBitmapMapStroke == null || mBitmapMapFill == null || mBitmapMapStroke.isRecycled() || mBitmapMapFill.isRecycled()) {
            // If a bitmap is missing or recycled, a translucent white block covering the filled
            // area is drawn in its place.
            mPaintWhite.setAlpha(64);
            canvas.drawRect(mRectDst, mPaintWhite);
        } else {
            mPaintBmp.setColorFilter(mColorFilterFill);
            mPaintBmp.setAlpha(getBitmapMapFillAlpha());
            canvas.drawBitmap(mBitmapMapFill, mRectSrc, mRectDst, mPaintBmp);
            // Restores the full height so the outline covers the whole map, not just the filled
            // part.
            mRectSrc.top = 0;
            mRectDst.top = topMargin;

            mPaintBmp.setColorFilter(mColorFilterStroke);
            mPaintBmp.setAlpha(0xFF);
            canvas.drawBitmap(mBitmapMapStroke, mRectSrc, mRectDst, mPaintBmp);
        }
    }

    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    protected int getBitmapMapFillAlpha() {
        return 0xFF;
    }

}
