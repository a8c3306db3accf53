/*
 * Adapts a list of PassportData to rows in a passport choice list, showing each passport's number
 * and an icon for its type.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.refactor.model.passenger.PassportData;

import java.util.List;

public class PassportChooseDialogAdapter extends DefaultListAdapter<PassportData> {

    public PassportChooseDialogAdapter(Context context, List<PassportData> list) {
        super(context, list);
    }

    @Override
    protected View getView(View itemView, PassportData item) {
        // A recycled row is reused as is, and a new one is inflated only when none is supplied.
        // The two child views are looked up again on every call and both are overwritten, so no
        // value from the previous item remains.
        if (itemView == null)
            itemView = inflateView(R.layout.passport_choose_dialog_list_item);
        TextView textViewNumber = itemView.findViewById(R.id.passport_choose_dialog_list_item_text_passport_number);
        ImageViewWithColorStates imageType = (ImageViewWithColorStates) itemView
                .findViewById(R.id.passport_choose_dialog_list_item_image_passport_type);
        textViewNumber.setText(item.getNumber());
        imageType.setImageResource(item.getType().getImage());
        return itemView;
    }

}
