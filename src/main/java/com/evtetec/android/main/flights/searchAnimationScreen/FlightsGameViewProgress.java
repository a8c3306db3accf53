/*
 * Variant of GameViewProgress that colours itself from the avia_map_fg and avia_map_bg colour
 * resources. The fill and stroke filters both multiply drawn pixels by the foreground colour, and
 * each call builds a new filter object.
 */
package com.evtetec.android.main.flights.searchAnimationScreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import com.evtetec.android.R;

public class FlightsGameViewProgress extends GameViewProgress {

    /**
     * Stays white until initBackground replaces it with the resource colour; getBackgroundColor
     * returns whichever value is current.
     */
    private int mBgColor = Color.WHITE;

    public FlightsGameViewProgress(Context context) {
        super(context);
    }

    public FlightsGameViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightsGameViewProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * MULTIPLY keeps dark pixels dark and tints light pixels toward the foreground colour.
     */
    @Override
    protected ColorFilter getColorFilterFill() {
        return new PorterDuffColorFilter(getResources().getColor(R.color.avia_map_fg), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected ColorFilter getColorFilterStroke() {
        return new PorterDuffColorFilter(getResources().getColor(R.color.avia_map_fg), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void initBackground() {
        mBgColor = getResources().getColor(R.color.avia_map_bg);
    }

    @Override
    protected int getBackgroundColor() {
        return mBgColor;
    }
}
