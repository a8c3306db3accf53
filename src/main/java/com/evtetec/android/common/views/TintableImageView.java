/*
 * Shows an image tinted by a color filter. The color comes from a ColorStateList built from XML
 * attributes and is picked again on every drawable state change. The one-argument constructor
 * skips attribute reading, so no list exists and only explicit setTintColor calls tint the image.
 * When a list does exist, the next state change replaces any color set through setTintColor.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.android.R;

@Deprecated
public class TintableImageView extends AppCompatImageView {

    // Order matters: index matches the styleable attribute index
    private static final int[] STATE_LIST = new int[]{
            android.R.attr.state_activated,
            android.R.attr.state_pressed,
            android.R.attr.state_enabled

    };

    private ColorStateList mColorStateList;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Read the xml attribute
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.TintableImageView, defStyleAttr, 0);
        try {
            int indexCount = a.getIndexCount();
            if (indexCount > 0) {
                // One state entry per attribute that is set
                int[][] arrDrawableStates = new int[indexCount][1];
                int[] arrColors = new int[indexCount];
                int states = 0;

                // Index i is the styleable index, which selects the matching entry of STATE_LIST.
                // A color read as -1 counts as not set, and its row is skipped.
                for (int i = 0, c = a.length(); i < c; i++) {
                    int color = a.getColor(i, -1);

                    if (color != -1) {
                        // Each spec holds one state. Lookup takes the first row whose state is
                        // present, in the order activated, pressed, enabled.
                        arrDrawableStates[states][0] = STATE_LIST[i];
                        arrColors[states] = color;
                        states++;
                    }
                }

                // Set color list
                mColorStateList = new ColorStateList(arrDrawableStates, arrColors);
            }
        } finally {
            // The recycle call sits in finally, so the TypedArray is returned even if reading a
            // color throws.
            a.recycle();
        }
    }

    public void setTintColor(int color) {
        // SRC_ATOP keeps the drawable's own alpha and replaces its color, so transparent areas
        // stay transparent.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setTintColorResource(int color) {
        setTintColor(getResources().getColor(color));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (mColorStateList != null) {
            // Update the state
            setColorFilter(mColorStateList.getColorForState(
                    getDrawableState(), mColorStateList.getDefaultColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }

}
