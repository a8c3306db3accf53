/*
 * Draws a self-redrawing mini game in which a sprite flies across the view leaving fading white
 * trails, steered either by a touch point or by device tilt from the accelerometer.
 * setRunning(true) registers the sensor listener and invalidates; each onDraw then advances the
 * motion in updatePhysics, draws trails, shadow and sprite, and posts a Runnable that invalidates
 * again, so the loop runs until setRunning(false) unregisters and removes that Runnable. Touch and
 * sensor callbacks only write target values (mTouchX/mTouchY, mRoll, mPitch), which the draw loop
 * eases toward. A double tap on the last drawn sprite rectangle switches to the isValdislav sprite
 * set, and the Remote Config flag read at construction switches to the Santa sprites and a single
 * trail.
 */
package com.evtetec.android.main.flights.searchAnimationScreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.Environment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class GameView extends View implements SensorEventListener {

    private static final float RAD2DEG = 180f / (float) Math.PI;
    private static final float DEG2RAD = (float) Math.PI / 180f;

    /**
     * Default sprite and its shadow; these initializers run after View's constructor, so
     * getContext() is already available.
     */
    private Drawable mDrawablePlane =  getContext().getResources().getDrawable(R.drawable.ic_plane);
    private Drawable mDrawablePlaneShadow = getContext().getResources().getDrawable(R.drawable.ic_plane_shade);


    /**
     * Unrotated rectangle of the sprite as last drawn, used by onDoubleTap for hit testing; all
     * zero until the first onDraw.
     */
    private int mPlaneBoundLeft;
    private int mPlaneBoundRight;
    private int mPlaneBoundTop;
    private int mPlaneBoundBottom;


    GestureDetector gestureDetector;

    /**
     * True in landscape on a non-phone screen; onSensorChanged then swaps the orientation axes it
     * uses for roll and pitch.
     */
    private boolean mIsTabletPortrait;

    private int mPlaneHeight = 0;
    private int mPlaneWidth = 0;
    private int[] mVladWidth;
    private int[] mVladHeight;
    /**
     * mX, mY are the sprite centre in view pixels, moved by mDX, mDY once per frame.
     */
    private float mX;
    private float mY;
    private float mDX;
    private float mDY;
    /**
     * mRoll is the target heading in degrees, 0 pointing up and 90 pointing right; mCurrentRoll
     * eases toward it and is what the sprite moves and is drawn with. mPitch only affects the
     * shadow offset.
     */
    private float mRoll;
    private float mPitch;
    private float mCurrentRoll;
    private float mCurrentPitch;
    /**
     * Last touch position, or -1 when no finger is down; while non-negative it overrides tilt
     * steering.
     */
    private float mTouchX = -1;
    private float mTouchY = -1;
    private Paint mPaintWhite;
    private SensorManager mSensorManager;
    /**
     * Time of the previous physics step; only used to skip a step if the clock moved backwards.
     */
    private long mLastTime;

    /**
     * Number of past positions kept per trail; TRACE_ALPHA is the alpha of the newest segment.
     */
    private static final int TRACE_COUNT = 100;
    private static final int TRACE_ALPHA = 0xc0;

    /**
     * Trail history: [n][k] is trail k's point n frames ago, with n = 0 rewritten each onDraw.
     */
    private float mLastX[][];
    private float mLastY[][];


    private boolean isValdislav;
    /**
     * valdNumber and santaNumber index the current frame in their sprite arrays; currentVladislav
     * and currentSanta are the frame counters they are derived from.
     */
    private int valdNumber;
    private int santaNumber;
    private int currentVladislav;
    private int currentSanta;
    private int[] santaWidth;
    private int[] santaHeight;
    private Drawable[] mDrawableVlad;
    private Drawable[] drawableSanta;
    private Drawable[] drawableSantaShadow;
    private Drawable[] mDrawableVladShadow;

    /**
     * The flag is read once in the constructor, so a later config change does not affect an
     * existing view.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    private boolean isChristmasTime;

    /**
     * Each constructor repeats the same setup; trail buffers, counters and sprite arrays must
     * exist before init(), which reads the drawables' intrinsic sizes.
     */
    public GameView(Context context) {
        super(context);
        mLastX = new float[TRACE_COUNT][2];
        mLastY = new float[TRACE_COUNT][2];
        isValdislav = false;
        valdNumber = 0;
        santaNumber = 0;
        currentVladislav = 0;
        currentSanta = 0;
        mDrawableVlad = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_vlad_1),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_2),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_3),
        };
        drawableSanta = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_santa_1),
                getContext().getResources().getDrawable(R.drawable.ic_santa_2),
        };
        drawableSantaShadow = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_santa_shadow_1),
                getContext().getResources().getDrawable(R.drawable.ic_santa_shadow_2),
        };
        mDrawableVladShadow = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_1),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_2),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_3),
        };
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        isChristmasTime = mFirebaseRemoteConfig.getBoolean("christmas_time");
        init();
    }

    /**
     * Turns a double tap on the sprite into a toggle of isValdislav.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e){
            float x = e.getX();
            float y = e.getY();

            // Tests against the unrotated rectangle stored by the last onDraw; a double tap
            // outside it changes nothing but is still reported as handled.
            if (x > mPlaneBoundLeft && x < mPlaneBoundRight && y > mPlaneBoundTop && y < mPlaneBoundBottom) {

                isValdislav = !isValdislav;
            }
            return true;
        }
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastX = new float[TRACE_COUNT][2];
        mLastY = new float[TRACE_COUNT][2];
        isValdislav = false;
        valdNumber = 0;
        santaNumber = 0;
        currentVladislav = 0;
        currentSanta = 0;
        mDrawableVlad = new Drawable[]{
            getContext().getResources().getDrawable(R.drawable.ic_vlad_1),
            getContext().getResources().getDrawable(R.drawable.ic_vlad_2),
            getContext().getResources().getDrawable(R.drawable.ic_vlad_3),
        };
        drawableSanta = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_santa_1),
                getContext().getResources().getDrawable(R.drawable.ic_santa_2),
        };
        drawableSantaShadow = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_santa_shadow_1),
                getContext().getResources().getDrawable(R.drawable.ic_santa_shadow_2),
        };
        mDrawableVladShadow = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_1),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_2),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_3),
        };
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        isChristmasTime = mFirebaseRemoteConfig.getBoolean("christmas_time");
        init();
    }

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLastX = new float[TRACE_COUNT][2];
        mLastY = new float[TRACE_COUNT][2];
        isValdislav = false;
        valdNumber = 0;
        santaNumber = 0;
        currentVladislav = 0;
        currentSanta = 0;
        mDrawableVlad = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_vlad_1),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_2),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_3),
        };
        drawableSanta = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_santa_1),
                getContext().getResources().getDrawable(R.drawable.ic_santa_2),
        };
        drawableSantaShadow = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_santa_shadow_1),
                getContext().getResources().getDrawable(R.drawable.ic_santa_shadow_2),
        };
        mDrawableVladShadow = new Drawable[]{
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_1),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_2),
                getContext().getResources().getDrawable(R.drawable.ic_vlad_shadow_3),
        };
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        isChristmasTime = mFirebaseRemoteConfig.getBoolean("christmas_time");
        init();
    }

    /**
     * Creates the gesture detector and sensor manager, caches sprite sizes and places the sprite;
     * called at the end of every constructor.
     */
    private void init() {

        gestureDetector = new GestureDetector(getContext(),new GestureListener());

        Context context = getContext();
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);



        // Если экран, на котором отображается анимация, 7"/10" tablet/landscape,
        // то вращение датчика полеченых данных нужно расматривать ппо другому типу координат
        mIsTabletPortrait = (Environment.isLandscape(context))
                && (Environment.getScreenType(context) != Environment.ScreenType.Phone);
        // init plane sizes
        initPlaneSizes();
        //Initial initialization of easter egg sprite sizes
        initVladislavSizes();
        initSantaSizes();

        //Init plane initial position
        mX = (context.getResources().getDisplayMetrics().widthPixels / 2);
        // Starts at the horizontal centre and bottom edge of the display, measured from display
        // metrics rather than the view's own size.
        mY = (context.getResources().getDisplayMetrics().heightPixels);
        mDX = 0.0f;
        mDY = 0.0f;
        mRoll = 0.0f;

        // init white color for trace effect
        mPaintWhite = new Paint();
        mPaintWhite.setAntiAlias(true);
        mPaintWhite.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintWhite.setColor(0xffffffff);

        // Trail lines are 2dp wide; the alpha of this colour is overwritten per segment in onDraw.
        mPaintWhite.setStrokeWidth(CommonUtils.dpToPx(context, 2f));

    }

    private void initVladislavSizes() {
        mVladWidth = new int[]{mDrawableVlad[0].getIntrinsicWidth(), mDrawableVlad[1].getIntrinsicWidth(), mDrawableVlad[2].getIntrinsicWidth()};
        mVladHeight = new int[]{mDrawableVlad[0].getIntrinsicHeight(), mDrawableVlad[1].getIntrinsicHeight(), mDrawableVlad[2].getIntrinsicHeight()};
    }

    private void initSantaSizes() {
        // onDraw only reads indexes 0 and 1 here, because santaNumber is always 0 or 1.
        santaWidth = new int[]{drawableSanta[0].getIntrinsicWidth(), drawableSanta[1].getIntrinsicWidth(), mDrawableVlad[2].getIntrinsicWidth()};
        santaHeight = new int[]{drawableSanta[0].getIntrinsicHeight(), drawableSanta[1].getIntrinsicHeight(), mDrawableVlad[2].getIntrinsicHeight()};
    }

    private void initPlaneSizes() {
        mPlaneWidth = mDrawablePlane.getIntrinsicWidth();
        mPlaneHeight = mDrawablePlane.getIntrinsicHeight();
    }

    /**
     * Advances one frame: picks a target heading, eases the drawn heading toward it, moves the
     * sprite 2dp along that heading and wraps it around the view edges. The step is per call, not
     * per elapsed time, so speed follows the frame rate.
     */
    private void updatePhysics() {
        long now = System.currentTimeMillis();

        if (mLastTime > now) return;
        int width = getWidth();
        int height = getHeight();

        final float chartBaseScale = CommonUtils.dpToPx(getContext(),2);

        // Touch steering points the heading at the finger. Example: finger 100px right of and
        // 100px above the sprite gives atan(100 / -100) = -45°, plus 90° because the finger is to
        // the right, so mRoll = 45 (up-right). A finger on exactly the sprite's row or column is
        // skipped, which also avoids dividing by zero.
        if (mTouchX >= 0 && mTouchY >= 0 && mX != mTouchX && mY != mTouchY) {
            float a = (float) Math.atan(
                    (mY - mTouchY) / (mX - mTouchX)
            );
            // atan covers only ±90°, so the finger's side chooses which quarter turn to add,
            // turning the screen angle into a heading where 0 points up.
            if (mTouchX > mX) {
                a = (float) (a + Math.PI / 2);
            } else {
                a = (float) (a - Math.PI / 2);
            }
            mRoll = a * RAD2DEG;
        }

        // While the sprite is past the left or right edge, a heading within 45° of vertical is
        // pushed to ±45 (0 becomes +45), so it keeps a sideways component and reaches the
        // wrap-around below.
        if (mX < 0 || mX > width) {
            if (Math.abs(mRoll) < 45) {
                mRoll = mRoll < 0 ? -45 : +45;
            }
        }

        float diff;

        // Eases the shorter way round: the difference is wrapped into (-180, 180) and 3% of it is
        // applied per frame. Example: target 170, current -170 gives diff 340, wrapped to -20, so
        // current becomes -170.6 and keeps turning through ±180 instead of back through 0.
        diff = mRoll - mCurrentRoll;
        if (diff >= 180) diff -= 360;
        if (diff <= -180) diff += 360;
        mCurrentRoll += diff * 0.03f;

        // Brings mCurrentRoll back into (-180, 180) after it crosses the seam.
        if (mCurrentRoll >= 180) mCurrentRoll -= 360;
        if (mCurrentRoll <= -180) mCurrentRoll += 360;

        // Pitch also eases by 3% per frame, without angle wrapping.
        diff = mPitch - mCurrentPitch;
        mCurrentPitch += diff * 0.03f;

        // Step of 2dp along the heading: heading 0 gives (0, -2dp), upward; heading 90 gives (2dp,
        // 0), rightward.
        mDX = (float) Math.sin(mCurrentRoll * DEG2RAD) * chartBaseScale;
        mDY = -(float) Math.cos(mCurrentRoll * DEG2RAD) * chartBaseScale;
        mX += mDX;
        mY += mDY;

        // Once the sprite is fully past one edge it reappears just outside the opposite edge;
        // these checks use the default plane size whichever sprite is shown.
        if (mX - mPlaneWidth / 2 > width) {
            mX = -mPlaneWidth / 2;
        }
        if (mY - mPlaneHeight / 2 > height) {
            mY = -mPlaneHeight / 2;
        }

        if (mX + mPlaneWidth / 2 < 0) {
            mX = width + mPlaneWidth / 2;
        }
        if (mY + mPlaneHeight / 2 < 0) {
            mY = height + mPlaneHeight / 2;
        }

        mLastTime = now;
    }

    /**
     * Starting registers for accelerometer updates and invalidates, which triggers onDraw and its
     * self-reposting loop; stopping unregisters the listener and removes a pending redraw
     * Runnable.
     */
    public void setRunning(boolean run) {
        if (run) {
            mSensorManager.registerListener(
                    this,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME
            );
            invalidate();
        } else {
            mSensorManager.unregisterListener(this);
            removeCallbacks(mRunnable);
        }
    }

    /**
     * Each frame runs a physics step, chooses the sprite, updates and draws the trails, draws
     * shadow and sprite, then posts mRunnable to request the next frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) return;

        updatePhysics(); //Update plain position

        Drawable drawable;
        Drawable shaddow;
        int currentPlaneHeight = 0;
        int currentPlaneWidth = 0;

        if (isValdislav) {
            // The counter starts at 0 and advances by 2, so it stays even, reaches MAX_VALUE - 1
            // and is reset there before it can overflow.
            if (currentVladislav == Integer.MAX_VALUE - 1) {
                currentVladislav = 0;
            }
            // With the counter even, (c + 1) % 24 runs 1, 3, ..., 23, and dividing by 8 gives
            // frame 0 for four draws, then 1, then 2: a 12-draw cycle.
            valdNumber = ((currentVladislav + 1) % 24) / 8;
            currentVladislav = currentVladislav + 2;
            drawable = mDrawableVlad[valdNumber];
            shaddow = mDrawableVladShadow[valdNumber];

        } else if (isChristmasTime) {
            if (currentSanta == Integer.MAX_VALUE - 1) {
                currentSanta = 0;
            }
            // Same scheme with 200 and 100: frame 0 for 50 draws, then frame 1 for 50.
            santaNumber = ((currentSanta + 1) % 200) / 100;
            currentSanta = currentSanta + 2;
            drawable = drawableSanta[santaNumber];
            shaddow = drawableSantaShadow[santaNumber];
        } else {
            drawable = mDrawablePlane;
            shaddow = mDrawablePlaneShadow;
        }

        if (isValdislav) {
            currentPlaneWidth = mVladWidth[valdNumber];
            currentPlaneHeight = mVladHeight[valdNumber];
        } else if (isChristmasTime) {
            currentPlaneWidth = santaWidth[santaNumber];
            currentPlaneHeight = santaHeight[santaNumber];
        } else {
            currentPlaneWidth = mPlaneWidth;
            currentPlaneHeight = mPlaneHeight;
        }

        // l is the top edge derived from mY and t the left edge from mX; setBounds below uses them
        // in that order.
        final int l = (int) mY - currentPlaneHeight / 2;
        final int t = (int) mX - currentPlaneWidth / 2;

        // A quarter of the sprite height, turned by the current heading; used for both the shadow
        // offset and the trail points.
        final float shiftX = ((float) Math.cos(mCurrentRoll * DEG2RAD) * currentPlaneHeight / 4);
        final float shiftY = ((float) Math.sin(mCurrentRoll * DEG2RAD) * currentPlaneHeight / 4);

        // Shadow distance grows with pitch: pitch 0 gives 105/90 ≈ 1.17, pitch -90 about 0.17.
        // Example with heading 0, height 80, pitch 0: shiftX = 20, shiftY = 0, so r = l + 23 and b
        // = t, moving the shadow 23px along the rotated vertical axis.
        final float shadowScale = (mCurrentPitch + 90 + 15) / 90;

        final int r = (int) (l + shiftX * shadowScale);
        final int b = (int) (t + shadowScale * shiftY);

        // Newest point of each of the two trails, placed beside the sprite centre using the
        // rotated offsets.
        mLastX[0][0] = mX - shiftY - shiftX;
        mLastY[0][0] = mY - shiftY + shiftX;
        mLastX[0][1] = mX - shiftY + shiftX;
        mLastY[0][1] = mY + shiftY + shiftX;

        canvas.drawColor(0x00000000);

        // In this mode only trail index 1 is drawn and shifted.
        if (isChristmasTime) {
            int traceIndex = 1;
            for (int traceNum = mLastX.length - 1; traceNum > 0; traceNum--) {
                // Older segments are fainter: alpha = (1 - n/100) * 192, so n = 1 gives 190 and n
                // = 99 gives 1.
                mPaintWhite.setAlpha((int) ((1f - (float) traceNum / (float) mLastX.length) * (float) TRACE_ALPHA));
                float diffX = Math.abs(mLastX[traceNum][traceIndex] - mLastX[traceNum - 1][traceIndex]);
                float diffY = Math.abs(mLastY[traceNum][traceIndex] - mLastY[traceNum - 1][traceIndex]);
                // A jump as large as the sprite width, as after an edge wrap, is not drawn, so no
                // line crosses the screen; the history still shifts.
                if (diffX < currentPlaneWidth && diffY < currentPlaneWidth) {
                    canvas.drawLine(
                            mLastX[traceNum][traceIndex], mLastY[traceNum][traceIndex],
                            mLastX[traceNum - 1][traceIndex], mLastY[traceNum - 1][traceIndex],
                            mPaintWhite
                    );
                }
                // Shift history one frame older; index 0 is rewritten at the start of the next
                // onDraw.
                mLastX[traceNum][traceIndex] = mLastX[traceNum - 1][traceIndex];
                mLastY[traceNum][traceIndex] = mLastY[traceNum - 1][traceIndex];
            }
        } else {
            for (int traceNum = mLastX.length - 1; traceNum > 0; traceNum--) {
                mPaintWhite.setAlpha((int) ((1f - (float) traceNum / (float) mLastX.length) * (float) TRACE_ALPHA));

                for (int i = 0; i < mLastX[traceNum].length; i++) {
                    float diffX = Math.abs(mLastX[traceNum][i] - mLastX[traceNum - 1][i]);
                    float diffY = Math.abs(mLastY[traceNum][i] - mLastY[traceNum - 1][i]);
                    if (diffX < currentPlaneWidth && diffY < currentPlaneWidth) {
                        canvas.drawLine(
                                mLastX[traceNum][i], mLastY[traceNum][i],
                                mLastX[traceNum - 1][i], mLastY[traceNum - 1][i],
                                mPaintWhite
                        );
                    }
                    mLastX[traceNum][i] = mLastX[traceNum - 1][i];
                    mLastY[traceNum][i] = mLastY[traceNum - 1][i];
                }
            }
        }
        // Trails were drawn unrotated in view coordinates; shadow and sprite are drawn after
        // rotating the canvas by the eased heading about the sprite centre.
        canvas.rotate(mCurrentRoll, mX, mY);
        shaddow.setBounds(b, r, b + currentPlaneWidth, r + currentPlaneHeight);
        shaddow.draw(canvas);
        drawable.setBounds(t, l, t + currentPlaneWidth, l + currentPlaneHeight);
        drawable.draw(canvas);

        // Stores the unrotated sprite rectangle for the double-tap hit test.
        mPlaneBoundLeft     = t;
        mPlaneBoundRight    = t + currentPlaneWidth;
        mPlaneBoundTop      = l;
        mPlaneBoundBottom   = l + currentPlaneHeight;

        // Schedules the next invalidate, keeping the loop alive until setRunning(false) removes
        // it.
        post(mRunnable);
    }

    /**
     * Down and move set the steering target; up clears it to -1, handing control back to the
     * accelerometer. Every event also reaches the gesture detector, and returning true keeps later
     * move and up events coming.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();

                break;
            case MotionEvent.ACTION_UP:
                mTouchX = -1;
                mTouchY = -1;
        }

        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Ignored while a finger is down. mMData is a fixed {1,1,1} vector passed as the geomagnetic
     * input; roll and pitch from getOrientation depend only on the gravity vector, so only the
     * azimuth is affected.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mTouchX >= 0 || mTouchY >= 0) return;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            System.arraycopy(event.values, 0, mGData, 0, 3);
            SensorManager.getRotationMatrix(mR, null, mGData, mMData);
            SensorManager.getOrientation(mR, mOrientation);


            // Axes are swapped for non-phone landscape; both values are truncated to whole
            // degrees, and roll is negated before becoming the target heading.
            mRoll = -(int) (mOrientation[mIsTabletPortrait ? 1 : 2] * RAD2DEG);//ROLL
            mPitch = (int) (((mOrientation[mIsTabletPortrait ? 2 : 1]) * RAD2DEG));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Redraw request posted at the end of each onDraw.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    /**
     * Scratch buffers for onSensorChanged: accelerometer copy, fixed geomagnetic vector, 4x4
     * rotation matrix and azimuth/pitch/roll output.
     */
    private float mGData[] = new float[3];
    private final float mMData[] = {1, 1, 1};
    private float mR[] = new float[16];
    private float mOrientation[] = new float[3];
}
