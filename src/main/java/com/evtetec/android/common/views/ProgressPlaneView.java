/*
 * Draws a ring of 20 small ovals and a plane image that steps around it, shrinking away each oval
 * it leaves so a fading trail follows the plane. init stacks two squares of the same size: one
 * holds the ovals, placed by trigonometry, and one holds the plane at its top centre, so rotating
 * that second square about its centre carries the plane around the ring. startAnimation chains 200
 * ms rotation steps through an end listener. It shares currentPosition and isAnimationCancelled
 * with stopAnimations, which sets the flag before cancelling so the chain does not restart.
 */
package com.evtetec.android.common.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View показывает голубые кружочки по окружности с самолетиком на первом плане.
 * Call {@link #startAnimation()} to start it
 * and {@link #stopAnimations()} to stop it.
 */
public class ProgressPlaneView extends RelativeLayout {

    /**
     * Общее кол-во кружочков
     */
    private static final float TOTAL_SHADOWS_COUNT = 20f;
    private static final long PLANE_ANIMATION_DURATION = 4000;

    /**
     * Pixel sizes read from dimension resources by initConstants; they must be set before init
     * derives containerSize and the oval positions from them.
     */
    protected float CIRCLE_RADIUS;
    protected float SHADOW_DIAMETER;
    protected float PLANE_RADIUS;

    /**
     * One animator per oval, indexed by ring slot 0..19, so startAnimation(position) can start the
     * oval at the plane's slot.
     */
    private List<ObjectAnimator> shadowAnimations;
    private ObjectAnimator planeAnimation;
    private RelativeLayout planeContentView;
    /**
     * Ring slot the plane starts its next step from, kept in 0..19 by the modulo in the step end
     * listener.
     */
    private int currentPosition = 0;
    /**
     * Degrees per step: 360 / 20 = 18, so slot 5 rotates from 90 to 108 degrees.
     */
    private float angle = 360 / TOTAL_SHADOWS_COUNT;
    private boolean isAnimationCancelled;

    public ProgressPlaneView(Context context) {
        super(context);
        init(context);
    }

    public ProgressPlaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressPlaneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        initConstants(context);

        shadowAnimations = new ArrayList<>();
        // Equals twice (ring radius + half an oval + plane radius); e.g. radius 40, oval 10, plane
        // 12 give (40 + 10 + 12 - 5) * 2 = 114.
        float containerSize = (CIRCLE_RADIUS + SHADOW_DIAMETER + (PLANE_RADIUS - SHADOW_DIAMETER / 2)) * 2;

        //init shadows
        RelativeLayout shadowsContainer = new RelativeLayout(context);
        shadowsContainer.setLayoutParams(new RelativeLayout.LayoutParams((int) containerSize, (int) containerSize));

        for (float i = 0; i < TOTAL_SHADOWS_COUNT; i++) {

            //add vieww
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) SHADOW_DIAMETER, (int) SHADOW_DIAMETER);
            double radius = CIRCLE_RADIUS + SHADOW_DIAMETER / 2;
            // Starting at -π/2 puts i = 0 at the top; with screen y pointing down, angles grow
            // clockwise, e.g. i = 5 gives 0 rad, the rightmost oval.
            double rad = i * 2 * Math.PI / TOTAL_SHADOWS_COUNT - Math.PI / 2;
            // Margins set each oval's top-left corner: container centre minus half an oval, plus
            // the offset on the circle.
            int cX = (int) ((containerSize - SHADOW_DIAMETER) / 2 + radius * Math.cos(rad));
            int cY = (int) ((containerSize - SHADOW_DIAMETER) / 2 + (CIRCLE_RADIUS + SHADOW_DIAMETER / 2) * Math.sin(rad));
            params.leftMargin = cX;
            params.topMargin = cY;
            final View shadow = new View(context);
            shadow.setLayoutParams(params);
            shadow.setBackgroundResource(R.drawable.bg_blue_oval);
            shadowsContainer.addView(shadow);
            shadow.setVisibility(View.GONE);

            if (isInEditMode()) {
                shadow.setVisibility(View.VISIBLE);
            }

            //Add animation.
            PropertyValuesHolder scaleX =
                    PropertyValuesHolder.ofFloat("scaleX", 1, 0);
            PropertyValuesHolder scaleY =
                    PropertyValuesHolder.ofFloat("scaleY", 1, 0);
            // Each oval shrinks from full size to nothing over 2000 ms after a 133 ms delay, so
            // about ten trailing ovals are visible while the plane moves every 200 ms.
            ObjectAnimator shadowAnim = ObjectAnimator.ofPropertyValuesHolder(shadow, scaleX, scaleY);
            shadowAnim.setDuration(2000);
            shadowAnim.setStartDelay(133);
            shadowAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            shadowAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    shadow.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding and restoring scale 1 lets the same animator run again next lap; this
                    // also runs after stopAnimations cancels it, since a cancelled animator still
                    // reports its end.
                    shadow.setVisibility(View.GONE);
                    shadow.setScaleX(1f);
                    shadow.setScaleY(1f);
                    animation.setupStartValues();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            shadowAnimations.add(shadowAnim);
        }

        addView(shadowsContainer);

        //init plane
        planeContentView = new RelativeLayout(context);
        // Same square as the ovals' container, rounded to the nearest pixel, so its default centre
        // pivot matches the ring centre.
        RelativeLayout.LayoutParams planeContentParams = new RelativeLayout.LayoutParams((int) (containerSize + 0.5f), (int) (containerSize + 0.5f));
        planeContentView.setLayoutParams(planeContentParams);
        ImageView planeImage = new ImageView(context);
        planeImage.setImageResource(R.drawable.progress_plane);
        LayoutParams planeImageParams = new LayoutParams((int) (PLANE_RADIUS * 2), (int) (PLANE_RADIUS * 2));
        planeImageParams.addRule(CENTER_HORIZONTAL);
        // Top-centre placement puts the plane at rotation 0, over oval 0.
        planeImageParams.addRule(ALIGN_PARENT_TOP);
        planeImage.setLayoutParams(planeImageParams);
        planeContentView.addView(planeImage);
        planeContentView.setVisibility(View.GONE);
        addView(planeContentView);

        if (isInEditMode()) {
            planeContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @see #stopAnimations()
     */
    public void startAnimation() {
        // Cleared so the chain continues; it resumes from currentPosition, which a cancelled
        // running step resets to 0.
        isAnimationCancelled = false;
        startAnimation(currentPosition);
    }

    /**
     * Has recursive animation.
     * 1. Animate one shadow and it's always rotating around
     * 2. Animate plane around the screen
     *
     * @param position current position.
     */
    private void startAnimation(int position) {
        // 20 steps of 200 ms make one full turn in 4000 ms.
        planeAnimation = ObjectAnimator.ofFloat(planeContentView, "rotation", (angle * position), angle * (position + 1));
        planeAnimation.setDuration(200);
        planeAnimation.setInterpolator(new LinearInterpolator());
        planeAnimation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling also delivers onAnimationEnd, so this flag, set before cancel, is
                // what stops the next step being scheduled.
                if (!isAnimationCancelled) {
                    currentPosition++;
                    // Wraps 19 + 1 back to 0, so rotation restarts at 0 to 18 degrees, which looks
                    // the same as continuing past 360.
                    currentPosition = (int) (currentPosition % TOTAL_SHADOWS_COUNT);
                    startAnimation(currentPosition);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentPosition = 0;
                planeContentView.setVisibility(GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                planeContentView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        planeAnimation.start();
        // Starts the oval at the slot the plane is leaving, building the trail behind it.
        shadowAnimations.get(position).start();
    }

    /**
     * Stop current animation and don't allow repeat animation.
     *
     * @see #startAnimation()
     */
    public void stopAnimations() {
        // Set first, because the cancel below triggers the end listener, which reads this flag.
        isAnimationCancelled = true;
        if (planeAnimation != null) {
            planeAnimation.cancel();
        }
        for (ObjectAnimator animator : shadowAnimations) {
            animator.cancel();
        }
    }

    private void initConstants(Context context) {
        CIRCLE_RADIUS = CommonUtils.getDimensionsFloat(context, R.dimen.progress_plane_circle_radius);
        SHADOW_DIAMETER = CommonUtils.getDimensionsFloat(context, R.dimen.progress_plane_shadow_diameter);
        PLANE_RADIUS = CommonUtils.getDimensionsFloat(context, R.dimen.progress_plane_plane_radius);
    }
}
