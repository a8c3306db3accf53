/*
 * Shows a horizontal row of at most seven dots for pages, with the selected page in white and the
 * others dimmed. When there are more than seven pages, the highlight rests on the middle slot
 * while the selection is away from both ends, so the row reads like a sliding window.
 * setIndicatorsCount must run first: it rebuilds the dots, records the total and selects page 0.
 * setSelectedPosition only recolors the dots that already exist.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evtetec.android.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayout {
    private List<View> mViewList = new ArrayList<>();
    private int mIndicatorWight;
    private int mIndicatorHeight;
    /**
     * Holds the total page count, which can be larger than the number of dot views.
     */
    private int CURRENT_COUNT;
    private final static int MAX_COUNT = 7;
    private final static int MIDDLE_POSITION = 4;

    public ViewPagerIndicator(Context context) {
        super(context);
        mIndicatorWight = (int) getContext().getResources().getDimension(R.dimen.view_page_indicator_wight);
        mIndicatorHeight = (int) getContext().getResources().getDimension(R.dimen.view_page_indicator_height);
        init(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorWight = (int) getContext().getResources().getDimension(R.dimen.view_page_indicator_wight);
        mIndicatorHeight = (int) getContext().getResources().getDimension(R.dimen.view_page_indicator_height);
        init(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorWight = (int) getContext().getResources().getDimension(R.dimen.view_page_indicator_wight);
        mIndicatorHeight = (int) getContext().getResources().getDimension(R.dimen.view_page_indicator_height);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorsCount(int count) {
        mViewList.clear();
        removeAllViews();

        // All dots share one LayoutParams instance, with equal left and right margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIndicatorWight, mIndicatorHeight);
        int location = (int) getContext().getResources().getDimension(R.dimen.indent_x0_5);
        lp.setMargins(location, 0, location, 0);

        CURRENT_COUNT = count;

        // No more than MAX_COUNT views are created. A count of zero or less creates none.
        int j = count > MAX_COUNT ? MAX_COUNT : count;

        for (int i = 0; i < j; i++) {
            View v = new View(getContext());
            v.setLayoutParams(lp);
            mViewList.add(v);
            addView(v);
        }

        setSelectedPosition(0);
    }

    public void setSelectedPosition(int pos) {

        int position = 0;
        // With 10 pages, pos 1 maps to slot 1 and pos 5 maps to middle slot 3. Pos 8 gives 10 - 8
        // = 2, which is below 4, so it maps to slot 7 - 2 = 5. Pos 9 maps to the last slot, 6.
        if (CURRENT_COUNT <= MAX_COUNT || pos < 3) {
            position = pos;
        } else if (CURRENT_COUNT - pos < MIDDLE_POSITION) {
            position = MAX_COUNT - (CURRENT_COUNT - pos);
        } else {
            position = 3;
        }

        // If the position has no dot, for example pos not below the count when there are seven or
        // fewer pages, every dot stays dimmed.
        for (int i = 0; i < mViewList.size(); i++) {
            if (i == position) {
                mViewList.get(i).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                mViewList.get(i).setBackgroundColor(getResources().getColor(R.color.white_opacity_20));
            }
        }
    }
}
