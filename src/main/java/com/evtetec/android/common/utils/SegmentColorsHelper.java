/*
 * Maps a segment index to a colour from the segment_colors array, and returns one extra colour for
 * any index past the end of that array.
 */
package com.evtetec.android.common.utils;

import android.content.Context;

import com.evtetec.android.R;

public class SegmentColorsHelper {
    private final int[] segmentColors;
    private final int extraColor;

    public SegmentColorsHelper(Context context) {
        this.segmentColors = context.getResources().getIntArray(R.array.segment_colors);
        this.extraColor = context.getResources().getColor(R.color.extra_segment_color);
    }

    public final int getSegmentColor(int index) {
        // With a four-entry array, index 3 returns the last array colour and index 4 returns
        // extraColor. Callers must pass a non-negative index.
        return index < segmentColors.length ? segmentColors[index] : extraColor;
    }
}
