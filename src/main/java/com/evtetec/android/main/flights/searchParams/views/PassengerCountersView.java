/*
 * Shows three passenger counters (adt, cnn, inf) as arrow pickers and turns arrow taps into +1 or
 * -1 change requests for a listener. Before each request it checks limits taken from the current
 * PassengersCountersData. The view never changes counts itself: it waits for setCounter with new
 * data, which also sets each picker's arrow flags from the min and max values. Both setCounter and
 * the listener must be set before the first tap, since the checks read mCounter and call
 * mListener.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evtetec.android.R;
import com.evtetec.android.common.views.NumberPickerBlueArrows;
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData;

public class PassengerCountersView extends LinearLayout {
    private static final int increaseValue = 1;
    private static final int decreaseValue = -1;
    private PassengersBottomSheetDialog.OnPassengerCountChangeListener mListener;
    private NumberPickerBlueArrows mAdtPicker;
    private NumberPickerBlueArrows mCnnPicker;
    private NumberPickerBlueArrows mIntPicker;
    private PassengersCountersData mCounter;

    public void setCounter(PassengersCountersData counter) {
        mCounter = counter;
        // Each picker gets its count and two flags: whether the count is above its minimum and
        // whether it is below its maximum.
        mAdtPicker.setCounterValue(counter.adtCount(), (mCounter.adtCount() > counter.adtCountMinValue()), (mCounter.adtCount() < counter.adtCountMaxValue()));
        mCnnPicker.setCounterValue(counter.cnnCount(), (mCounter.cnnCount() > counter.cnnCountMinValue()), (mCounter.cnnCount() < counter.cnnCountMaxValue()));
        mIntPicker.setCounterValue(counter.infCount(), (mCounter.infCount() > counter.infCountMinValue()), (mCounter.infCount() < counter.infCountMaxValue()));
    }

    public PassengerCountersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PassengerCountersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PassengerCountersView(Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors run this. The layout is inflated into this view, so the pickers are
     * found as its children.
     */
    private void init(Context context) {
        inflate(context, R.layout.passenger_counters_view, this);
        setOrientation(LinearLayout.VERTICAL);
        mAdtPicker = findViewById(R.id.flights_fr_passenger_number_picker_adt);
        mCnnPicker = findViewById(R.id.flights_fr_passenger_number_picker_cnn);
        mIntPicker = findViewById(R.id.flights_fr_passenger_number_picker_inf);
        //init listeners
        mAdtPicker.setOnArrowClickListener(new NumberPickerBlueArrows.onArrowClickListener() {
            @Override
            public void onArrowClick(int ArrowClicked) {
                initAdtCount(ArrowClicked);
            }
        });
        mCnnPicker.setOnArrowClickListener(new NumberPickerBlueArrows.onArrowClickListener() {
            @Override
            public void onArrowClick(int ArrowClicked) {
                initCnnCount(ArrowClicked);
            }
        });
        mIntPicker.setOnArrowClickListener(new NumberPickerBlueArrows.onArrowClickListener() {
            @Override
            public void onArrowClick(int ArrowClicked) {
                initInfCount(ArrowClicked);
            }
        });

    }

    public void setOnPassengerCountChangeListener(PassengersBottomSheetDialog.OnPassengerCountChangeListener listener) {
        mListener = listener;
    }

    /**
     * An ArrowClicked of 0 means decrease; any other value means increase. An adult can be removed
     * only while adults outnumber infants, so 2 adults and 2 infants blocks it and fires
     * onToManyInfAction. An adult can be added only while the total is below the maximum.
     */
    private void initAdtCount(int counter) {
        if (counter == 0) {
            if (isAdtMoreThenInf()) {
                mListener.onAdtCountChange(decreaseValue);
            }
        } else {
            if (!isPassengersMaxCount()) {
                mListener.onAdtCountChange(increaseValue);
            }
        }
    }

    /**
     * A decrease is sent with no local lower-bound check; only an increase is limited, by the
     * total maximum.
     */
    private void initCnnCount(int counter) {
        if (counter == 0) {
            mListener.onCnnCountChange(decreaseValue);
        } else {
            if (!isPassengersMaxCount()) {
                mListener.onCnnCountChange(increaseValue);
            }
        }
    }

    /**
     * Adding an infant needs the total below the maximum and more adults than infants, checked in
     * that order, so at the maximum only onMaxPassengersCountAction fires. With 1 adult and 1
     * infant the increase is blocked.
     */
    private void initInfCount(int counter) {
        if (counter == 0) {
            mListener.onInfCountChange(decreaseValue);
        } else {
            if (!isPassengersMaxCount()) {
                if (isAdtMoreThenInf()) {
                    mListener.onInfCountChange(increaseValue);

                }
            }
        }
    }

    /**
     * Not a pure query: it also fires onMaxPassengersCountAction when it returns true. With a
     * maximum of 9, counts of 4+3+2 reach it.
     */
    private boolean isPassengersMaxCount() {
        if ((mCounter.adtCount() + mCounter.cnnCount() + mCounter.infCount()) >= mCounter.maxTotalCountValue()) {
            mListener.onMaxPassengersCountAction();
            return true;
        }
        return false;
    }

    /**
     * Not a pure query: it also fires onToManyInfAction when it returns false.
     */
    private boolean isAdtMoreThenInf() {
        if (mCounter.adtCount() > mCounter.infCount()) {
            return true;

        }
        mListener.onToManyInfAction();
        return false;

    }
}
