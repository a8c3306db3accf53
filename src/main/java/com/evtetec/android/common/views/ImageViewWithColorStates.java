/*
 * Image view that tints its drawable with a color chosen by the view's current state. Colors for
 * the disabled, pressed, selected, activated and default states are read from XML into a
 * ColorStateList. On each state change, drawableStateChanged applies the matching color with
 * SRC_ATOP. setTintColor replaces that list with one color for all states.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.android.R;

public class ImageViewWithColorStates extends AppCompatImageView {

    private static final int STATE_PRESSED = android.R.attr.state_pressed;
    private static final int STATE_SELECTED = android.R.attr.state_selected;
    private static final int STATE_ACTIVATED = android.R.attr.state_activated;
    /**
     * A negative state id in a spec means the state must be absent, so this matches when the view
     * is not enabled.
     */
    private static final int STATE_DISABLED = -android.R.attr.state_enabled;

    private ColorStateList mColorStateList;

    /**
     * This constructor reads no attributes, so no tint is applied until setTintColor is called.
     */
    public ImageViewWithColorStates(Context context) {
        super(context);
    }

    public ImageViewWithColorStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ImageViewWithColorStates(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageViewWithColorStates, defStyle, 0);
        try {
            // One row per declared attribute, plus one for the default color. For example, with
            // colorPressed and colorSelected declared and no colorDefault, the count is 2 and
            // becomes 3.
            int colorCount = a.getIndexCount();
            // the normal color is always added, even when not declared
            if (a.getResourceId(R.styleable.ImageViewWithColorStates_colorDefault, -1) == -1)
                colorCount++;
            int[][] stateList = new int[colorCount][1];
            int[] colorList = new int[colorCount];

            int index = 0;

            // Rows are filled in priority order, because ColorStateList returns the first matching
            // spec: disabled wins over pressed, pressed over selected, and selected over
            // activated.
            int disabledTintColor = a.getResourceId(R.styleable.ImageViewWithColorStates_colorDisabled, -1);
            if (disabledTintColor != -1) {
                stateList[index][0] = STATE_DISABLED;
                colorList[index] = getResources().getColor(disabledTintColor);
                index++;
            }

            int pressedTintColor = a.getResourceId(R.styleable.ImageViewWithColorStates_colorPressed, -1);
            if (pressedTintColor != -1) {
                stateList[index][0] = STATE_PRESSED;
                colorList[index] = getResources().getColor(pressedTintColor);
                index++;
            }

            int selectedTintColor = a.getResourceId(R.styleable.ImageViewWithColorStates_colorSelected, -1);
            if (selectedTintColor != -1) {
                stateList[index][0] = STATE_SELECTED;
                colorList[index] = getResources().getColor(selectedTintColor);
                index++;
            }

            int activatedTintColor = a.getResourceId(R.styleable.ImageViewWithColorStates_colorActivated, -1);
            if (activatedTintColor != -1) {
                stateList[index][0] = STATE_ACTIVATED;
                colorList[index] = getResources().getColor(activatedTintColor);
                index++;
            }

            // The default color goes in the next free row. That row's spec is still {0} from array
            // creation, so it matches any state not caught earlier. Without colorDefault, the blue
            // resource is used.
            int normalTintColor = a.getResourceId(R.styleable.ImageViewWithColorStates_colorDefault, R.color.blue);
            colorList[index] = getResources().getColor(normalTintColor);

            mColorStateList = new ColorStateList(stateList, colorList);
        } finally {
            a.recycle();
        }
    }

    public void setTintColor(int color) {
        // A single {0} spec matches every state, so one color is used whatever the state is. It is
        // applied right away.
        int[][] stateList = new int[1][1];
        int[] color_list = {color};
        mColorStateList = new ColorStateList(stateList, color_list);
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setTintColorResource(int color) {
        setTintColor(getResources().getColor(color));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The list is null before init runs, or when the one-argument constructor was used; no
        // filter is applied here then.
        if (mColorStateList != null)
            setColorFilter(mColorStateList.getColorForState(getDrawableState(), mColorStateList.getDefaultColor()), PorterDuff.Mode.SRC_ATOP);
    }

}
