/*
 * A two-thumb range slider drawn directly on a canvas. Its inner Builder holds the value range,
 * the pixel geometry and the paints, and is built lazily in onDraw once the view has a width;
 * setBorders clears that build so the next draw redoes it. A touch picks a thumb by hit-testing,
 * and the move is clamped to the allowed band and to the other thumb. After each move, and on
 * release, both thumb positions are turned back into integer values for the listener, either
 * linearly (NORMAL) or through a squared fraction of the track width (PARABOLA). setCurrentMode
 * does not rebuild, so the mode has to be set before the first build.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class DoubleSeekBar extends View {
    /**
     * BOTH means the touch fell inside the hit area of both thumbs, which happens when they are
     * close together. NONE means no thumb is grabbed.
     */
    private enum Thumb {
        LEFT,
        RIGHT,
        BOTH,
        NONE
    }

    private OnSeekBarChange mListener;

    /**
     * The thumb grabbed by the current gesture, kept between touch events and reset to NONE on up
     * or cancel.
     */
    private Thumb movedThumb = Thumb.NONE;
    /**
     * The x of ACTION_DOWN, used only to turn BOTH into LEFT or RIGHT once the finger has moved
     * far enough.
     */
    private float startXPosition = 0;

    private MODE currentMode = MODE.NORMAL;

    private Builder builder = new Builder();

    /**
     * NORMAL maps track offset to value linearly. PARABOLA maps the width fraction f to start +
     * f²·(end − start), so the left part of the track covers the low values more finely.
     */
    public enum MODE{
        NORMAL,
        PARABOLA
    }

    public DoubleSeekBar(Context context) {
        super(context);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Define mode of SeekBar
     * @param mode NORMAL or PARABOLA MODE
     */
    public void setCurrentMode(MODE mode) {
        this.currentMode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //builder can be set only when view is already drawn
        if (!builder.isBuilt() && getWidth() != 0) {
            builder.build();
        }

        if (builder.isBuilt()){

            // Only the horizontal edges are refreshed from the current thumb center points; the
            // vertical edges were fixed in build.
            builder.updateThumbsAndLines();

            // The order matters: full track first, then the allowed band, then the span between
            // thumbs, and the thumbs last so they sit on top of the lines.
            canvas.drawRect(builder.getBackgroundLine(), builder.getBackgroundLinePaint());
            canvas.drawRect(builder.getOutLine(), builder.getOutLinePaint());
            canvas.drawRect(builder.getInnerLine(), builder.getInnerLinePaint());
            canvas.drawOval(builder.getThumbLeftRect(), builder.getThumbPaint());
            canvas.drawOval(builder.getThumbRightRect(), builder.getThumbPaint());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the whole gesture to other views.
        if (!isEnabled())
            return false;

        final float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                movedThumb = calculatePressedThumb(x);

                // Only handle thumb presses.
                if (movedThumb != Thumb.NONE) {
                    startXPosition = x;
                    // Stops a parent scroll container from taking the drag away once a thumb is
                    // held.
                    attemptClaimDrag();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // When both thumbs were pressed, pick one once the move
                // has gone far enough in its direction
                if (movedThumb == Thumb.BOTH) {
                    if (x < startXPosition && startXPosition - x > CommonUtils.getDimensionsFloat(getContext() , R.dimen.indent_x1)) {
                        movedThumb = Thumb.LEFT;
                    }
                    if (x > startXPosition && x - startXPosition > CommonUtils.getDimensionsFloat(getContext() , R.dimen.indent_x1)) {
                        movedThumb = Thumb.RIGHT;
                    }
                }

                // While BOTH is unresolved or NONE is held, moves do nothing. Neither thumb moves
                // until the threshold above is passed.
                if (movedThumb == Thumb.LEFT || movedThumb == Thumb.RIGHT) {
                    builder.setNewThumbPosition(movedThumb, x);
                    invalidate();
                    notifyChangeCurrentValues();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The listener is called on every release, even after a tap that grabbed no thumb,
                // so it may get the same values again.
                movedThumb = Thumb.NONE;
                invalidate();
                notifyChangeCurrentValues();
                break;
            }
            default:
        }
        // Once enabled, every action is consumed, so this view keeps receiving the gesture after
        // DOWN even when no thumb was hit.
        return true;
    }

    /**
     * A thumb is hit when x lies strictly inside its drawn rect widened by touchArea on each side.
     * For example, with thumbRadius 10, touchArea 20 and a center point of 50, the rect spans
     * 50–70 and a hit needs 30 < x < 90.
     */
    private Thumb calculatePressedThumb(float x) {

        // Check if either thumb is pressed
        final boolean pressedThumbLeft = x > builder.getThumbLeftRect().left - builder.getTouchArea()
                & x < builder.getThumbLeftRect().right + builder.getTouchArea();
        final boolean pressedThumbRight = (x > builder.getThumbRightRect().left - builder.getTouchArea())
                & x < builder.getThumbRightRect().right + builder.getTouchArea();

        if (pressedThumbLeft && pressedThumbRight) {
            return Thumb.BOTH;
        } else if (pressedThumbLeft) {
            return Thumb.LEFT;
        } else if (pressedThumbRight) {
            return Thumb.RIGHT;
        } else {
            return Thumb.NONE;
        }
    }

    private void notifyChangeCurrentValues() {
        if (mListener != null) {
            // Both thumbs go through the same conversion, and left center ≤ right center holds, so
            // min ≤ max.
            int min = getUserValue(builder.getThumbLeftCenterPoint(), builder.getProportion());
            int max = getUserValue(builder.getThumbRightCenterPoint(), builder.getProportion());
            mListener.onChangeValues(min, max);
        }
    }

    /**
     * centerPointValue is an offset along the track, not a view x. In NORMAL, start 0, end 100 and
     * a 200 px track give proportion 2, so offset 101 becomes 50.5 + 0.5, which casts to 51. In
     * PARABOLA, start 0, end 1000 and offset 100 of 200 give f = 0.5, so the result is 250. Adding
     * 0.5 before the int cast rounds to nearest for non-negative results.
     */
    protected int getUserValue(float centerPointValue, float proportion) {
        float resultFloat;
        if(currentMode == MODE.NORMAL) {
            resultFloat = centerPointValue/proportion + builder.getStartValue() + 0.5f;
        } else{
            float fractionOfWidth = (centerPointValue/(getWidth() - builder.getMarginFromViewBorders()*2));
            float tempFloat = fractionOfWidth*fractionOfWidth*
                    (builder.getEndValue() - builder.getStartValue());
            resultFloat = builder.getStartValue() + tempFloat + 0.5f;
        }
        int value =  (int)resultFloat;
        return value;
    }

    public Builder getBuilder() {
        return builder;
    }


    /**
     * Attempts to claim the drag operation
     */
    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Set the listener to be notified when the currently selected value changes.
     *
     * @param listener Seek bar change listener.
     */

    public void setOnSeekBarChangeListener(OnSeekBarChange listener) {
        this.mListener = listener;
    }

    public interface OnSeekBarChange {

        /**
         * Called with rounded user values, left first.
         */
        void onChangeValues(int leftValue, int rigthValue);
    }


    /**
     * Pixel positions kept here (thumb center points, allowed points) are offsets from the left
     * margin along a track of width getWidth() − 2·thumbRadius. The drawn rects add the margin
     * back.
     */
    public class Builder {
        private RectF backgroundLine;//трек
        private RectF outLine;//линия ограничений
        private RectF innerLine;//линия между ползунками
        private RectF thumbLeftRect;//кружок слева
        private RectF thumbRightRect;//кружок справа

        /**
         * Default min and max are the initial thumb values, allowed min and max bound where thumbs
         * may be dragged, and start and end are the values at the two track ends.
         */
        private float defaultMinValue;
        private float defaultMaxValue;
        private float allowedMinValue;
        private float allowedMaxValue;
        private float startValue ;
        private float endValue;
        private float thumbLeftCenterPoint;
        private float thumbRightCenterPoint;

        /**
         * Allowed values turned into track offsets by build; setNewThumbPosition clamps to them.
         */
        private float minAllowedPoint;
        private float maxAllowedPoint;

        /**
         * Pixels per value unit. It is used for the NORMAL conversion and for the NORMAL allowed
         * points.
         */
        private float proportion;

        private int thumbRadius = CommonUtils.getDimensions(getContext(), R.dimen.indent_x0_75);
        private int touchArea = CommonUtils.getDimensions(getContext(), R.dimen.indent_x2);
        private int linesHeight = CommonUtils.getDimensions(getContext(), R.dimen.indent_x0_25);
        private int backgroundLineColor = getResources().getColor(R.color.white_opacity_10);
        /**
         * 0 means the inner line takes the thumb color at build time.
         */
        private int innerLineColor = 0;
        private int outLineColor = getResources().getColor(R.color.white_opacity_30);
        private int thumbColor = getResources().getColor(R.color.white);

        private Paint backgroundLinePaint = new Paint();
        private Paint innerLinePaint = new Paint();
        private Paint outLinePaint = new Paint();
        private Paint thumbPaint = new Paint();

        boolean isBuilt = false;

        // отступ линий от краев для того, что бы флажок не убегал за границу
        private int getMarginFromViewBorders() {
            return thumbRadius;
        }



        /**
         * A rect starting at the center point is the drawn circle, since its true center is at
         * offset + radius = offset + margin. The inner line joins the two drawn centers.
         */
        private void updateThumbsAndLines() {
            thumbLeftRect.left = thumbLeftCenterPoint;
            thumbLeftRect.right = thumbLeftCenterPoint + thumbRadius * 2;
            innerLine.left = thumbLeftCenterPoint + thumbRadius;
            thumbRightRect.left = thumbRightCenterPoint;
            thumbRightRect.right = thumbRightCenterPoint + thumbRadius * 2;
            innerLine.right = thumbRightCenterPoint + thumbRadius;
        }

        /**
         * Sets center point of thumb and checks borders
         * @param movedThumb thumb to move
         * @param xPointPx touch x coordinate in pixels
         */
        public void setNewThumbPosition(Thumb movedThumb, float xPointPx) {
            // Turns the view x into a track offset. For example, with margin 10, a touch at x 60
            // becomes offset 50.
            xPointPx = xPointPx - getMarginFromViewBorders();
            if (movedThumb == Thumb.LEFT) {
                thumbLeftCenterPoint = xPointPx;
                // The allowed bound is checked before the other thumb, so the thumbs never cross.
                // A left thumb dragged past the right one stops on it, and the next DOWN there
                // returns BOTH.
                if (thumbLeftCenterPoint < minAllowedPoint) {
                    thumbLeftCenterPoint = minAllowedPoint;
                }
                if (thumbLeftCenterPoint > thumbRightCenterPoint) {
                    thumbLeftCenterPoint = thumbRightCenterPoint;
                }
            }

            if (movedThumb == Thumb.RIGHT) {
                thumbRightCenterPoint = xPointPx;
                if (thumbRightCenterPoint > maxAllowedPoint) {
                    thumbRightCenterPoint = maxAllowedPoint;
                }
                if (thumbRightCenterPoint < thumbLeftCenterPoint) {
                    thumbRightCenterPoint = thumbLeftCenterPoint;
                }
            }
        }

        /**
         * Needs the view width and prior setBorders values. PARABOLA inverts the value mapping as
         * offset = √((v − start)/(end − start))·fillSpace. For example, start 0, end 1000,
         * allowedMax 250 and fillSpace 200 give 0.5·200 = 100, and getUserValue(100) gives back
         * 250.
         */
        public void build() {
            float fillSpace = DoubleSeekBar.this.getWidth() - getMarginFromViewBorders() * 2;
            proportion = fillSpace / (endValue - startValue);
            minAllowedPoint = currentMode == MODE.PARABOLA
                    ? (float) Math.sqrt((allowedMinValue - startValue) / (endValue - startValue)) * fillSpace
                    : (allowedMinValue - startValue) * proportion ;
            maxAllowedPoint = currentMode == MODE.PARABOLA
                    ? (float) Math.sqrt((allowedMaxValue - startValue) / (endValue - startValue)) * fillSpace
                    : (allowedMaxValue - startValue) * proportion ;

            switch (currentMode) {
                case PARABOLA:
                    float relativeLeftThumbPosition = (defaultMinValue - builder.getStartValue()) / (builder.getEndValue() - builder.getStartValue());
                    float relativeRightThumbPosition = (defaultMaxValue - builder.getStartValue()) / (builder.getEndValue() - builder.getStartValue());
                    float fractionLeftOfWidth = (float) Math.sqrt(relativeLeftThumbPosition);
                    float fractionRightOfWidth = (float) Math.sqrt(relativeRightThumbPosition);
                    thumbLeftCenterPoint = fractionLeftOfWidth*(DoubleSeekBar.this.getWidth() - builder.getMarginFromViewBorders()*2);
                    thumbRightCenterPoint = fractionRightOfWidth*(DoubleSeekBar.this.getWidth() - builder.getMarginFromViewBorders()*2);
                    break;
                case NORMAL:
                default:
                    thumbLeftCenterPoint = (defaultMinValue - startValue) * proportion;
                    thumbRightCenterPoint = (defaultMaxValue - startValue) * proportion;
            }

            // Every line is linesHeight tall and the thumbs are 2·radius tall, all centered on
            // this row.
            int yCord = DoubleSeekBar.this.getHeight() / 2;

            backgroundLinePaint.setColor(backgroundLineColor);
            innerLinePaint.setColor(innerLineColor == 0 ? thumbColor : innerLineColor);
            outLinePaint.setColor(outLineColor);
            thumbPaint.setColor(thumbColor);

            // линия окантовка
            outLine = new RectF(minAllowedPoint + getMarginFromViewBorders(), yCord - linesHeight / 2, maxAllowedPoint + getMarginFromViewBorders(),
                    yCord + linesHeight / 2);
            //линия межуу двумя кружками
            innerLine = new RectF(thumbLeftCenterPoint + getMarginFromViewBorders(), yCord - linesHeight / 2, thumbRightCenterPoint + getMarginFromViewBorders(), yCord + linesHeight / 2);
            // фоновая линия (трик между краями)
            backgroundLine = new RectF(getMarginFromViewBorders(),
                    yCord - linesHeight / 2, DoubleSeekBar.this.getWidth() - getMarginFromViewBorders(), yCord + linesHeight / 2);
            // Кружок
            thumbLeftRect = new RectF();
            // Only the vertical edges are set here; the horizontal edges come from
            // updateThumbsAndLines on each draw.
            thumbLeftRect.top = yCord - thumbRadius;
            thumbLeftRect.bottom = yCord + thumbRadius;

            thumbRightRect = new RectF();
            thumbRightRect.top = yCord - thumbRadius;
            thumbRightRect.bottom = yCord + thumbRadius;

            isBuilt = true;
        }

        /**
         * The values are stored as floats and only isBuilt is cleared. Nothing is redrawn until
         * the view is invalidated, and the next onDraw then rebuilds with these values.
         */
        public void setBorders(long startValue, long endValue, long defaultMinValue, long defaultMaxValue, long allowedMinValue, long allowedMaxValue) {
            this.startValue = startValue;
            this.endValue = endValue;

            this.defaultMinValue = defaultMinValue;
            this.defaultMaxValue = defaultMaxValue;

            this.allowedMinValue = allowedMinValue;
            this.allowedMaxValue = allowedMaxValue;

            isBuilt = false;
        }

        public boolean isBuilt() {
            return isBuilt;
        }

        public float getProportion() {
            return proportion;
        }

        public float getStartValue() {
            return startValue;
        }

        public float getEndValue() {
            return endValue;
        }

        public float getThumbLeftCenterPoint() {
            return thumbLeftCenterPoint;
        }

        public float getThumbRightCenterPoint() {
            return thumbRightCenterPoint;
        }

        /* Custom settings */

        public int getTouchArea() {
            return touchArea;
        }

        /**
         * Colors reach the paints only inside build, so a change shows after the next setBorders
         * and redraw.
         */
        public void setInnerLineColor(int innerLineColor) {
            this.innerLineColor = innerLineColor;
        }

        public void setThumbColor(int thumbColor) {
            this.thumbColor = thumbColor;
        }

        /* get Paints */

        public Paint getBackgroundLinePaint() {
            return backgroundLinePaint;
        }

        public Paint getInnerLinePaint() {
            return innerLinePaint;
        }

        public Paint getOutLinePaint() {
            return outLinePaint;
        }

        public Paint getThumbPaint() {
            return thumbPaint;
        }

        /* get Lines */

        public RectF getBackgroundLine() {
            return backgroundLine;
        }

        public RectF getInnerLine() {
            return innerLine;
        }

        public RectF getOutLine() {
            return outLine;
        }

        /* get Thumbs */

        public RectF getThumbLeftRect() {
            return thumbLeftRect;
        }

        public RectF getThumbRightRect() {
            return thumbRightRect;
        }

    }
}
