/*
 * Slides a LinearLayout button bar off the bottom of a CoordinatorLayout when content scrolls
 * forward (positive consumed dy) and back into place when it scrolls the other way. The
 * coordinator checks layoutDependsOn, accepts nested scrolls through onStartNestedScroll, then
 * passes the consumed deltas to onNestedScroll, which animates the child's translationY. No state
 * is kept, so each scroll event starts a new animation from wherever the bar currently sits.
 */
package com.evtetec.android.main.account.orders.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class FlightsOrderButtonBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public FlightsOrderButtonBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // Any sibling counts as a dependency while the bar is not GONE, so a removed bar drops out
        // of dependency callbacks.
        return child.getVisibility() != View.GONE;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull LinearLayout child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int axes) {
        // Only the pure vertical axis is accepted here; any other axes value, including vertical
        // combined with horizontal, is decided by the base behavior.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull LinearLayout child,
                               @NonNull View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // The bar is pushed down by its height plus its bottom margin so it ends fully past the
        // parent edge; for example, a height of 120 and a margin of 16 give a translation of 136
        // px. A dy of zero leaves the bar where it is.
        if (dyConsumed > 0) {
            int bottomMargin = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;

            child.animate()
                    .translationY(child.getHeight() + bottomMargin)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        } else if (dyConsumed < 0) {
            child.animate()
                    .translationY(0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
    }

}
