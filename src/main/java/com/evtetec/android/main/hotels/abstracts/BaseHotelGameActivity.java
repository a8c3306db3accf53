/*
 * Runs a loading screen in which a progress bar advances on a timer and pins drop onto a road
 * drawn by the progress view. When the "christmas_time" remote-config flag is set, the pins are
 * randomly chosen tree icons instead. Once the subclass reports that its data has arrived and the
 * bar reaches its maximum, the screen opens the hotel list and finishes. One Handler drives the
 * loop: onResume posts the first update, each update reposts itself every 50 ms until the exit
 * message is queued, and onPause removes pending updates. The progress counters are static, so
 * they survive recreation of the activity and are reset only on a fresh start.
 */
package com.evtetec.android.main.hotels.abstracts;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.evtetec.android.R;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.hotels.HotelGameProgressView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.Random;

public abstract class BaseHotelGameActivity extends VolleyActivity {
    /**
     * Scales the completed fraction before the square root in increaseProgress, so sqrt(0.9 *
     * fraction) stays below 1 and the simulated speed never drops to zero.
     */
    private static final float X_SCALE = 0.9f;
    /**
     * Progress runs in units from 0 to 500, and the progress view receives value / 500 as a
     * fraction.
     */
    private static final int PROGRESS_MAX_VALUE = 500;
    /**
     * Maximum units added per 50 ms tick while data is pending; this shrinks as progress grows.
     */
    private static final float INITIAL_SPEED = 2;
    /**
     * Units added per tick once data has arrived, so going from 0 to 500 takes 50 ticks, about 2.5
     * s.
     */
    private static final float FULL_SPEED = 10;
    /**
     * Для того, чтобы полоса прогресса не заканчивалась при падении последнего пина
     */
    private static final float MAX_SIMULATED_PROGRESS_PERCENT = 0.95f;
    private static final int PROGRESS_UPDATE_DELAY_MILLIS = 50;
    /**
     * Also used as the delay before opening the hotel list, so the last dropped pin can finish
     * falling.
     */
    private static final int PIN_ANIM_DURATION = 1000;
    private static final int HANDLE_UPDATE = 1;
    private static final int HANDLE_START_HOTEL_LIST = 2;
    /**
     * These counters are static, so a recreated activity resumes the bar where it was; onCreate
     * clears them only when there is no saved state.
     */
    private static float mFProgress = 0;
    private static int mProgress = 0;
    private static int mOldPinPosition = 0;
    /**
     * Index of the next pin to drop, which is also the count already dropped.
     */
    private int mPinPosition = 0;
    /**
     * Value of mProgress when the last pin dropped, used to space the drops.
     */
    private int mPrevProgress;
    private Drawable mPinDrawable;
    /**
     * Stays null until the container has been measured; it is then filled once with the
     * coordinates from the progress view.
     */
    private List<Point> mPins = null;
    private View[] mViewPins;
    /**
     * Set when the activity is finishing in onPause, so a still-queued start message does nothing.
     */
    private boolean mIsProgressAborted;
    /**
     * Set by reportThatDataReceived; it switches to full speed and lifts the 95% cap.
     */
    private boolean isDataReceived;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Read once, when the instance is created, to choose tree icons over the standard pin.
     */
    private boolean isChristmasTime = (mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance())
            .getBoolean("christmas_time");

    /**
     * Вызывается когда приходят данные. Ждать когда завершится анимация пинов
     * и переходить к списку отелей
     */
    protected void reportThatDataReceived() {
        isDataReceived = true;
    }

    protected abstract ViewGroup getBaseContainer();

    protected abstract HotelGameProgressView getProgressView();

    @SuppressWarnings("ResourceType")
    private Drawable getRandomIcon() {
        // Picks one of the three tree drawables with equal chance.
        int[] iconRes = new int[]{R.drawable.ic_tree_1, R.drawable.ic_tree_2, R.drawable.ic_tree_3};
        Random rand = new Random();
        int pos = rand.nextInt(3);
        return getResources().getDrawable(iconRes[pos]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPinDrawable = getResources().getDrawable(R.drawable.ic_map_cluster_pin);
        // A fresh start clears the shared static progress; a recreation keeps it.
        if (savedInstanceState == null) {
            mFProgress = 0;
            mProgress = 0;
            mOldPinPosition= 0;
        }

        GalvenorInappMethodsKt.openInAppGalvenor(this, "LoadingHotel");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dropped-pin count is kept in a static field, not in the Bundle.
        mOldPinPosition = mPinPosition;
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // After an abort, the message is neither handled nor reposted, so the loop stops.
            if (mIsProgressAborted) {
                return;
            }
            switch (msg.what) {
                case HANDLE_START_HOTEL_LIST:
                    // Drops pending ticks so that nothing touches the views after the hotel list
                    // is started.
                    mHandler.removeMessages(HANDLE_UPDATE);
                    startHotelListActivity();
                    finish();
                    break;
                case HANDLE_UPDATE:

                    // The container has not been laid out yet, so pin coordinates cannot be
                    // computed; retry in 50 ms.
                    if (getBaseContainer().getWidth() == 0 || getBaseContainer().getHeight() == 0) {
                        sendEmptyMessageDelayed(HANDLE_UPDATE, PROGRESS_UPDATE_DELAY_MILLIS);
                        break;
                    }

                    if (mPins == null && getBaseContainer().getWidth() != 0 && getBaseContainer().getHeight() != 0) {
                        final int pinWidth = mPinDrawable.getIntrinsicWidth();
                        final int pinHeight = mPinDrawable.getIntrinsicHeight();
                        // roadStartX is half of 8 dp and offsets both road edges; at density 2
                        // this gives 8 px, so roadStartY = 152 + 8 = 160 and roadFinishY = 240 + 8
                        // = 248.
                        final int roadStartX = CommonUtils.dpToPx(BaseHotelGameActivity.this, 8) / 2;
                        final int roadStartY = CommonUtils.dpToPx(BaseHotelGameActivity.this, 76) + roadStartX;
                        final int roadFinishY = CommonUtils.dpToPx(BaseHotelGameActivity.this, 120) + roadStartX;
                        mPins = getProgressView().getActualPinCoords(pinWidth, pinHeight, roadStartY, roadFinishY);
                        if (mPins != null) {
                            mViewPins = new View[mPins.size()];
                            for (int i = 0; i< mPins.size();i++) {
                                mViewPins[i] = new View(BaseHotelGameActivity.this);
                                mViewPins[i].setLayoutParams(new RelativeLayout.LayoutParams(pinWidth, pinHeight));
                                // Inserted just below the last child, so that child stays drawn on
                                // top of the pins.
                                getBaseContainer().addView(mViewPins[i], getBaseContainer().getChildCount() - 1);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mViewPins[i].getLayoutParams();
                                // A negative top margin places the pin just above the container's
                                // top, hidden there until its animation moves it down.
                                lp.topMargin = -pinHeight;
                                if (isChristmasTime) {
                                    mViewPins[i].setBackgroundDrawable(getRandomIcon());
                                } else
                                    mViewPins[i].setBackgroundDrawable(mPinDrawable);
                            }
                        }
                        // The tick that builds the pins advances no progress; dropping starts on
                        // the next tick.
                        sendEmptyMessageDelayed(HANDLE_UPDATE, PROGRESS_UPDATE_DELAY_MILLIS);
                        break;
                    }
                    // добавить пин, если пришло время то есть прогресс достаточно увеличился
                    // от предыдущего состояния
                    addPin();

                    increaseProgress();
                    // Exits only when data has arrived and the bar is full; without data the bar
                    // is capped at 475 and cannot get here.
                    if (isDataReceived && (mFProgress >= PROGRESS_MAX_VALUE)) {
                        sendEmptyMessageDelayed(HANDLE_START_HOTEL_LIST, PIN_ANIM_DURATION);
                    } else {
                        sendEmptyMessageDelayed(HANDLE_UPDATE, PROGRESS_UPDATE_DELAY_MILLIS);
                    }
                    break;
            }
        }

        // At full progress, every remaining pin drops at once. Otherwise the first pin drops at
        // progress 0, and each later pin drops after 500 / pinCount units (integer division). With
        // 10 pins that is every 50 units, which at full speed means one pin every 5 ticks.
        private void addPin() {

            if (mProgress >= PROGRESS_MAX_VALUE) {
                for (int i = mPinPosition; i < mPins.size(); i++) {
                    addPinAnimated();
                }
            } else if (mPinPosition < mPins.size() && (mProgress == 0 || (mProgress - mPrevProgress) >= PROGRESS_MAX_VALUE / mPins.size())) {
                addPinAnimated();
            } else if (mOldPinPosition > 0) {
                for (int i = 0; i < mPinPosition; i++) {
                    addPinAnimated();
                }

            }
        }

        // Checked first so that extra calls past the last pin do nothing.
        private void addPinAnimated() {
            if (mPinPosition >= mPins.size()) return;
            Point p = mPins.get(mPinPosition);

            // The animation moves the pin from y 0 to p.y + pinHeight; combined with the
            // -pinHeight top margin, the pin's top lands at p.y. setFillAfter keeps it there,
            // because the view's layout position never changes.
            Animation animation = new TranslateAnimation(Animation.ABSOLUTE, p.x,
                    Animation.ABSOLUTE, p.x, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, p.y + mPinDrawable.getIntrinsicHeight());
            animation.setDuration(PIN_ANIM_DURATION);
            animation.setFillAfter(true);
            animation.setInterpolator(new PinBounceInterpolator());
            mViewPins[mPinPosition].startAnimation(animation);

            mPinPosition++;
            // Resets the spacing reference used by addPin.
            mPrevProgress = mProgress;
        }

        private void increaseProgress() {
            float startSpeed = INITIAL_SPEED;
            // Worked values of the simulated speed: at progress 0 the weight is 1 and the speed is
            // 2. At 250, sqrt(0.9 * 0.5) is 0.671, so the speed is 0.66. At 475, sqrt(0.855) is
            // 0.925, so the speed is 0.15.
            float speedWeight = (PROGRESS_MAX_VALUE - mProgress) / (float) PROGRESS_MAX_VALUE;
            float tempPercentProgress = X_SCALE * (1 - speedWeight);
            speedWeight = 1 - (float) Math.sqrt(tempPercentProgress);
            // For progress within 0..500 the root is at most sqrt(0.9), so this guard only matters
            // if progress goes out of that range.
            if (speedWeight < 0) {
                speedWeight = 0;
            }
            startSpeed *= speedWeight;
            float realSpeed = isDataReceived ? FULL_SPEED : startSpeed;

            mFProgress = mFProgress + realSpeed;
            mFProgress = Math.min(mFProgress, PROGRESS_MAX_VALUE);
            // The view is updated before the 95% clamp below, so it can briefly show a fraction
            // slightly above 475 / 500.
            getProgressView().setProgress(mFProgress / PROGRESS_MAX_VALUE);
            if (!isDataReceived) {
                // While data is pending, internal progress is held at 475 of 500 so the exit
                // condition cannot be met.
                mFProgress = Math.min(MAX_SIMULATED_PROGRESS_PERCENT * PROGRESS_MAX_VALUE, mFProgress);
            }
            // mProgress is the truncated int used by addPin; the fractional part accumulates in
            // mFProgress.
            mProgress = (int) mFProgress;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts or restarts the loop; a pending start message is left as it is.
        mHandler.sendEmptyMessage(HANDLE_UPDATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only update ticks are removed, so a queued HANDLE_START_HOTEL_LIST still fires unless
        // the activity is finishing.
        mHandler.removeMessages(HANDLE_UPDATE);
        if (isFinishing()) {
            mIsProgressAborted = true;
            finish();
        }
    }

    /**
     * Called once from the handler, immediately before finish().
     */
    protected abstract void startHotelListActivity();

    /**
     * The input is first scaled by 1.024. Below 0.575 the output is 3t², which reaches about 0.99
     * at the switch point, where the pin lands. After that it is 3(t-0.8)² + 0.85, dipping to 0.85
     * at scaled t 0.8 and ending near 1.0005. The pin therefore bounces back up by about 15% of
     * its drop.
     */
    private static class PinBounceInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float t) {
            t = t * 1.024f;
            if (t < 0.575f) {

                return bounce(t);
            } else {
                return bounce(t - 0.80f) + 0.85f;
            }
        }

        private static float bounce(float t) {
            t = t * t * 3;
            return t;
        }
    }
}
