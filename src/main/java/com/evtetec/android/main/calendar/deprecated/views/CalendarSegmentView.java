/*
 * Draws up to four tinted icons in a two-by-two grid: slots one and two form the top row, and
 * slots three and four the bottom row. The constructors call init, which inflates the layout and
 * keeps references to both rows and all four image slots. setSegments then reveals the needed rows
 * and tints one slot per segment value, and hideSegment collapses both rows.
 */
package com.evtetec.android.main.calendar.deprecated.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.views.TintableImageView;

import java.util.List;

public class CalendarSegmentView extends LinearLayout {

    /**
     * Length of the image array. A list passed to setSegments may hold at most this many entries,
     * because each list index is used as a slot index.
     */
    private static final int MAX_SEGMENT = 4;
    private TintableImageView[] mImageSegments;
    private LinearLayout mLinearLayoutOneTwo;
    private LinearLayout mLinearLayoutThreeFour;

    public CalendarSegmentView(Context context) {
        super(context);
        init(context);
    }

    public CalendarSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.calendar_segment_view, this);
        setOrientation(VERTICAL);
        mLinearLayoutOneTwo = findViewById(R.id.calendar_segment_view_ll_one_two);
        mLinearLayoutThreeFour = findViewById(R.id.calendar_segment_view_ll_three_four);
        mImageSegments = new TintableImageView[MAX_SEGMENT];
        mImageSegments[0] = findViewById(R.id.calendar_segment_view_image_one);
        mImageSegments[1] = findViewById(R.id.calendar_segment_view_image_two);
        mImageSegments[2] = findViewById(R.id.calendar_segment_view_image_three);
        mImageSegments[3] = findViewById(R.id.calendar_segment_view_image_four);
    }

    public void setSegments(List<Integer> integerList, boolean isComeBack) {

        if (integerList == null || integerList.size() == 0) {
            hideSegment();
        } else {
            // Three or four entries need both rows. With one or two entries only the top row is
            // shown here, and the bottom row keeps its earlier visibility unless setImageSegments
            // opens it.
            if (integerList.size() > 2) {
                mLinearLayoutOneTwo.setVisibility(VISIBLE);
                mLinearLayoutThreeFour.setVisibility(VISIBLE);
            } else {
                mLinearLayoutOneTwo.setVisibility(VISIBLE);
            }
            for (int i = 0; i < integerList.size(); i++) {
                setImageSegments(integerList, i, isComeBack);
            }
        }

    }

    /**
     * Index i normally goes to slot i. With a single entry of value 1 and isComeBack set, slot 0
     * also gets the return-flight icon. With two entries and isComeBack set, the second entry
     * moves to slot 3 with the return icon. Slots 1 and 2 then turn INVISIBLE, which keeps their
     * space, so the pair sits on a diagonal.
     */
    private void setImageSegments(List<Integer> integerList, int index, boolean isComeBack) {
        int employedPosition = index;
        if (integerList.size() == 1) {
            if (integerList.get(0) == 1) {
                if (isComeBack)
                    mImageSegments[employedPosition].setImageResource(R.drawable.ic_flight_back_white_24dp);
            }

        } else if (integerList.size() == 2 && index == 1) {
            if (isComeBack) {
                mImageSegments[3].setImageResource(R.drawable.ic_flight_back_white_24dp);

                mImageSegments[1].setVisibility(INVISIBLE);
                mImageSegments[2].setVisibility(INVISIBLE);
                mLinearLayoutThreeFour.setVisibility(VISIBLE);
                employedPosition = 3;
            }
        }

        mImageSegments[employedPosition].setVisibility(VISIBLE);
        // The tint comes from SegmentColorsHelper for the segment's value, not for its slot.
        mImageSegments[employedPosition].setTintColor(new SegmentColorsHelper(getContext()).getSegmentColor(integerList.get(index)));
    }

    public void hideSegment() {
        mLinearLayoutOneTwo.setVisibility(GONE);
        mLinearLayoutThreeFour.setVisibility(GONE);
    }
}
