/*
 * Compound view showing a count between two arrow images; it does not change the count itself.
 * Arrow taps reach an onArrowClickListener as the left or right constant. The owner computes the
 * new value and pushes it back through setCounterValue, together with which arrows stay enabled.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;

public class NumberPickerBlueArrows extends LinearLayout {

    public static final int NUMBER_PICKER_LEFT_ARROW = 0;
    public static final int NUMBER_PICKER_RIGHT_ARROW = 1;

    private int mCount = 0;

    private ImageView mLeftArrow;
    private ImageView mRightArrow;

    private TextView mTextCount;

    private onArrowClickListener mListener;


    public NumberPickerBlueArrows(Context context) {
        super(context);
        init(context);
    }

    public NumberPickerBlueArrows(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberPickerBlueArrows(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The shown text and each arrow's enabled state come only from the caller; e.g.
     * setCounterValue(0, false, true) shows 0 and leaves only the right arrow enabled.
     */
    public void setCounterValue(int counter, boolean isLeftEnabled, boolean isRightEnabled){
        mCount = counter;
        mTextCount.setText(String.valueOf(counter));
        mLeftArrow.setEnabled(isLeftEnabled);
        mRightArrow.setEnabled(isRightEnabled);
    }


    private void init(Context context) {

        // The layout is inflated straight into this LinearLayout, so the arrow and text lookups
        // below only work after this call.
        inflate(context, R.layout.number_picker_view, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mLeftArrow = findViewById(R.id.number_picker_view_img_arrow_left);
        mRightArrow = findViewById(R.id.number_picker_view_img_arrow_right);
        mTextCount = findViewById(R.id.number_picker_view_text_count);
        mTextCount.setText(String.valueOf(mCount));

        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before a listener is set are dropped; the left arrow reports 0
                // and the right arrow 1.
                if(mListener != null){
                    mListener.onArrowClick(NUMBER_PICKER_LEFT_ARROW);
                }
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onArrowClick(NUMBER_PICKER_RIGHT_ARROW);
                }
            }
        });

    }

    public void setOnArrowClickListener(onArrowClickListener listener){
        mListener = listener;
    }



    public interface onArrowClickListener{
        void onArrowClick(int click);
    }

}
