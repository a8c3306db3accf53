/*
 * Shows a PassengerCountersView in a bottom sheet with fixed padding and the action-bar
 * background, and passes its listener and counter data straight through to that view. When the
 * sheet is dragged to hidden, the dialog is dismissed and the sheet is reset to collapsed, so the
 * next show does not open it hidden.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PassengersBottomSheetDialog extends BottomSheetDialog {
    private PassengerCountersView passengersView;

    public PassengersBottomSheetDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        passengersView = new PassengerCountersView(context);
        passengersView.setPadding(CommonUtils.getDimensions(context, R.dimen.indent_x2), CommonUtils.getDimensions(context, R.dimen.indent_x3), CommonUtils.getDimensions(context, R.dimen.indent_x1), CommonUtils.getDimensions(context, R.dimen.indent_x3));
        passengersView.setBackgroundResource(R.color.actionbar);
        setContentView(passengersView);
        // The behaviour comes from the content's parent, which exists only after setContentView
        // has placed the view in the sheet container.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) passengersView.getParent());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    // Resetting after dismiss keeps the sheet from staying in the hidden state for
                    // the next show.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    public void setOnPassengerCountChangeListener(OnPassengerCountChangeListener listener) {
        passengersView.setOnPassengerCountChangeListener(listener);
    }

    public void setCounter(PassengersCountersData counter) {
        passengersView.setCounter(counter);
    }

    /**
     * Count changes come as +1 or -1 deltas, not totals; the last two methods report a blocked
     * increase or decrease.
     */
    public interface OnPassengerCountChangeListener {
        void onAdtCountChange(int count);

        void onInfCountChange(int count);

        void onCnnCountChange(int count);

        void onMaxPassengersCountAction();

        void onToManyInfAction();
    }


}
