/*
 * Hides a floating action button by sliding it down when its content scrolls down, and slides it
 * back when the content scrolls up. The behavior accepts vertical nested scrolls and lists any
 * RecyclerView as a layout dependency.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BehaviorFABOnScroll extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create a behavior
     * declared in a layout.
     */
    public BehaviorFABOnScroll(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof RecyclerView) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts a purely vertical nested scroll and otherwise defers to the base behavior.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed means the content scrolled toward its end. The offset is the
        // bottom margin plus the height, for example 16 + 56 = 72 px, which moves the button just
        // past its own bottom edge. The layout params must be MarginLayoutParams for the cast to
        // work.
        if (dyConsumed > 0) {
            int layoutParamsDistance = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            int translationDistance = layoutParamsDistance + child.getHeight();
            child.animate().translationY(translationDistance).setInterpolator(new LinearInterpolator()).start();
        } else if (dyConsumed < 0) {
            // Scrolling back returns the button to its laid-out position.
            child.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
        }
    }
}
