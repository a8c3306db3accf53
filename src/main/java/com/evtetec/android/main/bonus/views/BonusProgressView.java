/*
 * Draws a horizontal bonus progress bar: a full-width track, a marker at 40% of the width, a
 * filled segment up to the current percent, and a white-tinted plane bitmap riding at the fill's
 * end. Progress is an integer percent derived from a point count and a BonusLevel, using
 * thresholds read from PreferenceManager, where level1 fills 0 to 40 and level2 fills 40 to 100.
 * setProgress applies a value at once and redraws. setSmoothProgress restarts from 0 and counts up
 * one percent about every 10 ms on a background thread, posting each step to the UI thread; the
 * smoothGeneration counter lets a later call stop an earlier animation.
 */
package com.evtetec.android.main.bonus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.bonus.bean.BonusLevel;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.concurrent.TimeUnit;

public class BonusProgressView extends View {
    private Paint paint;
    private Rect root;

    private Bitmap plane;

    private int primaryColor;
    private int secondaryColor;
    private int stepColor;

    private float progressLineHeight;
    private float stepLineWidth;

    private PorterDuffColorFilter duffColorFilter;

    /**
     * Percent of the inner width to fill; nothing clamps it, so values above 100 extend past the
     * track and are cut off by the clip in onDraw.
     */
    private int progress;

    /**
     * Bumped on every setSmoothProgress call; volatile so the worker thread sees the new value and
     * leaves its loop.
     */
    private volatile int smoothGeneration;

    public BonusProgressView(Context context) {
        super(context);
        onInit(context);
    }

    public BonusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs, 0);
    }

    public BonusProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit(context, attrs, defStyleAttr);
    }

    /**
     * Sets default colors and loads the sizes and the plane bitmap; onMeasure and onDraw both read
     * plane, so this must run from every constructor.
     */
    protected void onInit(Context context){
        primaryColor = 0xffffffff;
        secondaryColor = 0xff888888;
        stepColor = 0xff00ff00;

        progressLineHeight = getResources().getDimension(R.dimen.bonus_progress_view_progress_height);
        stepLineWidth = getResources().getDimension(R.dimen.bonus_progress_view_step_line_width);

        plane = BitmapFactory.decodeResource(getResources(), R.drawable.progress_plane);

        root = new Rect();
        paint = new Paint();

        duffColorFilter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }


    protected void onInit(Context context, AttributeSet attrs, int defStyleAttr) {
        onInit(context);
        // Indices 0 to 3 are positions in the R.styleable.BonusProgressView array, so they must
        // match that array if its attributes change.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BonusProgressView, defStyleAttr, 0);

        try {
            primaryColor = array.getColor(0, 0xffffffff);
            secondaryColor = array.getColor(2, 0xff888888);
            stepColor = array.getColor(3, 0xff00ff00);
            // The progress attribute at index 1 only takes effect in the layout editor preview.
            if (isInEditMode()) {
                setProgress(array.getInt(1, 0));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a value throws.
            array.recycle();
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Example with the default borders: 100 points at level1 give round(100/250*0.4*100) = 16;
     * 1750 points at level2 give round(0.5*100*3/5 + 40) = 70. For any other level, including
     * null, progress keeps its old value but the view still redraws.
     */
    public void setProgress(int pointscount, BonusLevel level) {
        final int BONUS_BORDER_BILET = PreferenceManager.INSTANCE.getInt("key_bonus_border_2", 250);
        final int BONUS_BORDER_DOCUMENT = PreferenceManager.INSTANCE.getInt("key_bonus_border_3", 3500);
        if (level == BonusLevel.level1) {
            progress = Math.round(((float) pointscount / (float) BONUS_BORDER_BILET) * 0.4f * 100);
        } else if (level == BonusLevel.level2) {
            progress = Math.round(((float) pointscount / (float) BONUS_BORDER_DOCUMENT) * 100 * 3 / 5f + 40);
        } else if (level == BonusLevel.level3) {
            progress = 100;
        }
        invalidate();
    }

    public void setSmoothProgress(int pointscount, BonusLevel level) {
        final int smoothProgress;
        // These defaults (450 and 3450) differ from setProgress's 250 and 3500, so with the
        // preferences unset the same points land differently. For example, 100 level1 points give
        // round(100/450*40) = 9 here but 16 there.
        final int BONUS_BORDER_BILET = PreferenceManager.INSTANCE.getInt("key_bonus_border_2", 450);

        if (level == BonusLevel.level1) {
            smoothProgress = Math.round(((float) pointscount / (float) BONUS_BORDER_BILET) * 0.4f * 100);
        } else if (level == BonusLevel.level2) {
            final int BONUS_BORDER_DOCUMENT = PreferenceManager.INSTANCE.getInt("key_bonus_border_3", 3450);
            smoothProgress = Math.round(((float) pointscount / (float) BONUS_BORDER_DOCUMENT) * 100 * 3 / 5f + 40);
        } else if (level == BonusLevel.level3) {
            smoothProgress = 100;
        } else {
            smoothProgress = 0;
        }
        // A newer call supersedes any animation still running from an earlier one.
        final int generation = ++smoothGeneration;
        // When the bar already shows the target, no animation starts, but the generation bump
        // above still stops any animation that is running.
        if (progress == smoothProgress) return;
        // Starting from zero makes the fill always grow from the left, even when the target is
        // below the current value.
        progress = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Posts one increment per step, up to smoothProgress steps, and stops early once a
                // newer call changes smoothGeneration; a target of 0 or less posts nothing and
                // leaves the bar at 0.
                for (int i = 0; i < smoothProgress && generation == smoothGeneration; i++) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(10);
                        BonusProgressView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                // A step queued before a newer call began is dropped here, so
                                // steps from two animations never add up on the same bar.
                                if (generation != smoothGeneration) return;
                                progress++;
                                invalidate();
                            }
                        });
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the target value is set directly.
                        setProgress(smoothProgress);
                    }

                }
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Natural size is the plane bitmap: EXACTLY takes the given size, AT_MOST caps the natural
        // size, and UNSPECIFIED keeps it unchanged.
        int targetWidth = plane.getWidth();
        int targetHeight = plane.getHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            targetWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            targetWidth = Math.min(targetWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            targetHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Only this branch adds vertical padding; the width and an unspecified height ignore
            // padding.
            targetHeight = Math.min(targetHeight + getPaddingTop() + getPaddingBottom(), heightSize);
        }
        setMeasuredDimension(targetWidth, targetHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(root);

        // Only horizontal padding is removed, so the track stays centered on the full view height.
        root.left += getPaddingLeft();
        root.right -= getPaddingRight();
        canvas.clipRect(root);

        //Draw secondary line
        paint.reset();
        paint.setColor(secondaryColor);
        paint.setStrokeWidth(progressLineHeight);
        canvas.drawLine(root.left, root.centerY(), root.right, root.centerY(), paint);

        //Draw step one line
        paint.reset();
        paint.setStrokeWidth(stepLineWidth);
        paint.setColor(stepColor);
        // The marker sits at 40% of the inner width, where level1 progress ends and level2 begins;
        // with an inner width of 500 and left padding of 20 it lands at x = 220.
        final float step = (float) root.width() * 2f / 5f + getPaddingLeft();
        canvas.drawLine(step, root.centerY() - progressLineHeight / 2f, step, root.centerY() + progressLineHeight / 2f, paint);

        // This is the fill end in view coordinates: progress 70 with an inner width of 500 and
        // left padding of 20 gives 370.
        final float stopPointX = ((float) root.width()) * ((float) progress / 100f) + getPaddingLeft();

        //Draw first line
        paint.reset();
        paint.setColor(primaryColor);
        paint.setStrokeWidth(progressLineHeight);
        canvas.drawLine(root.left, root.centerY(), stopPointX, root.centerY(), paint);

        float planeMarginLeft;

        // When the fill is shorter than the plane, the plane's left edge sits at the fill end.
        // Within half a plane of the right edge, the plane is pinned flush right; otherwise it is
        // centered on the fill end. With a plane width of 40, an inner width of 500 and padding of
        // 20, progress 50 gives a fill end of 270 and a left edge of 250.
        if (!(stopPointX - getPaddingLeft() < plane.getWidth())) {
            if (root.right - stopPointX < plane.getWidth() / 2) {
                planeMarginLeft = root.right - plane.getWidth();
            } else {
                planeMarginLeft = stopPointX - plane.getWidth() / 2;
            }
        } else {
            planeMarginLeft = stopPointX;
        }


        //Draw plane
        paint.reset();
        // SRC_IN with white keeps the bitmap's alpha shape but paints every visible pixel solid
        // white.
        paint.setColorFilter(duffColorFilter);
        canvas.drawBitmap(plane, planeMarginLeft, root.centerY() - plane.getHeight() / 2, paint);
    }
}
