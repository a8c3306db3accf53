/*
 * Touch-based way of hiding a LinearLayout button bar. It watches move and scroll events passing
 * through the CoordinatorLayout and compares each event's y with the previous one. When the finger
 * moves up by more than 5 px, the bar slides down and becomes INVISIBLE; when it moves down by
 * more than 5 px, the bar slides back. layoutDependsOn caches in isShow whether the bar is not
 * GONE, and this gates the interception. preY carries the last y between events, and every event
 * is still passed to the base behavior.
 */
package com.evtetec.android.main.account.orders.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@Deprecated
public class OrderButtonBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    /**
     * Both animators are built on first use and then reused, so they keep the child height
     * measured at that moment.
     */
    private ObjectAnimator animatorHide;
    private ObjectAnimator animatorShow;
    private float preY;
    private boolean isShow;

    public OrderButtonBarBehavior() {
        super();
    }

    public OrderButtonBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // Caches visibility as a side effect; the dependency answer itself comes from the base
        // behavior.
        isShow = child.getVisibility() != View.GONE;
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, final LinearLayout child, MotionEvent ev) {
        if (!isShow) return false;

        if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_SCROLL) {
            // A falling y means the finger moved upward. For example, preY 300 and y 290 differ by
            // 10, which is over the threshold, so the bar hides.
            if (preY > ev.getY()) {
                if (Math.abs(preY - ev.getY()) > 5) {
                    if (child.getVisibility() == View.VISIBLE) {
                        if (animatorHide == null) {
                            animatorHide = ObjectAnimator.ofFloat(child, "translationY", 0f, child.getHeight());
                            animatorHide.setInterpolator(new AccelerateDecelerateInterpolator());
                            animatorHide.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The bar ends INVISIBLE, which is the state the show branch
                                    // checks for.
                                    child.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                }
                            });
                        }
                        // Skips the start call while a hide is already running, so the slide does
                        // not restart from 0.
                        if (!animatorHide.isRunning()) {
                            animatorHide.start();
                        }
                    }
                }
            } else if (preY != 0 && preY < ev.getY() && Math.abs(preY - ev.getY()) > 5) {
                if (child.getVisibility() == View.INVISIBLE) {
                    // The bar is made visible before the animation starts so the slide from its
                    // full height up to 0 can be seen.
                    child.setVisibility(View.VISIBLE);
                    if (animatorShow == null) {
                        animatorShow = ObjectAnimator.ofFloat(child, "translationY", child.getHeight(), 0);
                        animatorShow.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    animatorShow.start();
                }
            }
            preY = ev.getY();
        } else {
            // Any other action, such as down or up, clears the reference point.
            preY = 0;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
