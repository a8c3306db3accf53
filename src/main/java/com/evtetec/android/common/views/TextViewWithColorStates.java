/*
 * Text view that switches its text color by view state, using colors given as XML attributes. init
 * builds a ColorStateList with one row per supplied state color, in the order disabled, pressed,
 * selected, activated, followed by a final default row. drawableStateChanged applies the matching
 * color on every state change, and since the first matching row wins, disabled takes precedence
 * over pressed. Only the constructors that take attributes build the list.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtetec.android.R;

public class TextViewWithColorStates extends AppCompatTextView {

    private static final int STATE_ACTIVATED = android.R.attr.state_activated;
    private static final int STATE_PRESSED = android.R.attr.state_pressed;
    private static final int STATE_SELECTED = android.R.attr.state_selected;
    /**
     * A negative state in a ColorStateList row matches when that state is absent, so this row
     * applies while the view is disabled.
     */
    private static final int STATE_DISABLED = -android.R.attr.state_enabled;

    private ColorStateList mColorStateList;

    public TextViewWithColorStates(Context context) {
        super(context);
    }

    public TextViewWithColorStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextViewWithColorStates(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    protected void init(final Context context, AttributeSet attrs, int defStyle) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithColorStates, defStyle, 0);
        try {
            // Sizes the arrays for the attributes present, plus a slot for the default color when
            // no default attribute is given. Example: pressed and selected set without a default
            // gives size 3, with rows pressed, selected and a white default.
            int size = arr.getResourceId(R.styleable.TextViewWithColorStates_default_state_color, -1) == -1 ?
                    arr.getIndexCount() + 1 : arr.getIndexCount();

            // Each row's second entry stays 0, and in a state spec 0 ends the list, so a row left
            // all zeros, like the default row, matches any state.
            int[][] states = new int[size][2];
            int[] colors = new int[size];
            int i = 0;
            int colorId = arr.getResourceId(R.styleable.TextViewWithColorStates_disable_state_color, -1);
            if (colorId != -1) {
                states[i][0] = STATE_DISABLED;
                colors[i] = getResources().getColor(colorId);
                i++;
            }
            colorId = arr.getResourceId(R.styleable.TextViewWithColorStates_pressed_state_color, -1);
            if (colorId != -1) {
                states[i][0] = STATE_PRESSED;
                colors[i] = getResources().getColor(colorId);
                i++;
            }
            colorId = arr.getResourceId(R.styleable.TextViewWithColorStates_selected_state_color, -1);
            if (colorId != -1) {
                states[i][0] = STATE_SELECTED;
                colors[i] = getResources().getColor(colorId);
                i++;
            }
            colorId = arr.getResourceId(R.styleable.TextViewWithColorStates_activated_state_color, -1);
            if (colorId != -1) {
                states[i][0] = STATE_ACTIVATED;
                colors[i] = getResources().getColor(colorId);
                i++;
            }
            // set default color
            colorId = arr.getResourceId(R.styleable.TextViewWithColorStates_default_state_color, R.color.white);
            colors[i] = getResources().getColor(colorId);

            mColorStateList = new ColorStateList(states, colors);
        } finally {
            arr.recycle();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Stays null when the one-argument constructor was used, or if the state changes before
        // init has run; in that case the normal text color handling is left as is.
        if(mColorStateList != null) {
            setTextColor(mColorStateList.getColorForState(getDrawableState(),mColorStateList.getDefaultColor()));
        }
    }
}
