/*
 * A CoordinatorLayout behavior that tints a PseudoToolBar's background from an AppBarLayout
 * sibling's scroll. The actionbar color is kept fully opaque when the bar is collapsed. The alpha
 * falls linearly as it expands, down to 40% (102 of 255) when fully expanded.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.google.android.material.appbar.AppBarLayout;

public class HotelOfferPseudoToolbarBehavior extends CoordinatorLayout.Behavior<PseudoToolBar> {
    /**
     * The share of alpha removed at full expansion: 1 - 0.6 leaves 0.4 × 255 = 102.
     */
    private final float THRESHOLD = 0.6f;
    private int actionBarColor;

    public HotelOfferPseudoToolbarBehavior(Context context) {
        onInit(context);
    }

    public HotelOfferPseudoToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context);
    }

    @SuppressWarnings("deprecation")
    protected void onInit(Context context) {
        // The base color is read once here; only its RGB part is used once the bar starts to
        // expand.
        actionBarColor = context.getResources().getColor(R.color.actionbar);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, PseudoToolBar child, View dependency) {
        // Only an AppBarLayout sibling triggers onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, PseudoToolBar child, View dependency) {
        if(dependency instanceof AppBarLayout) {
            final AppBarLayout layout = (AppBarLayout) dependency;
            int totalScroll = layout.getTotalScrollRange();
            // getTop() runs from -totalScroll when collapsed to 0 when expanded, so currentScroll
            // runs from 0 to totalScroll. For example, totalScroll 200 and top -50 give 150.
            int currentScroll = totalScroll + layout.getTop();

            float deltaAlpha = 255f;
            int newColor = actionBarColor;
            // Fade the toolbar background in as the app bar collapses
            if (currentScroll > 0) {
                // Continuing the example: (1 - 150 × 0.6 / 200) × 255 = 0.55 × 255 ≈ 140. When
                // currentScroll is 0 this branch is skipped, so there is no division by
                // totalScroll.
                deltaAlpha = (1f - currentScroll * THRESHOLD / totalScroll) * 255;
                // Keeps the RGB bits of the actionbar color and replaces the top byte with the
                // computed alpha.
                newColor = (actionBarColor & 0x00FFFFFF) | ((int)deltaAlpha << 24);
            }

            child.setBackgroundColor(newColor);
            // Returns false because only the color changes, not the child's size or position.
            return false;
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
