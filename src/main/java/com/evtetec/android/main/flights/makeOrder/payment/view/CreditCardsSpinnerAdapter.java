/*
 * Displays payment cards in a Spinner, where each item pairs a card with a flag marking the card
 * currently being edited. The closed view is picked by that flag. Dropdown rows are picked by
 * whether the card has a number: a row with a number shows the name, the shortened half-encoded
 * number and an optional gray logo, and a row without one shows only a name. Both methods inflate
 * a new view on every call, and the cache argument is not reused.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

public class CreditCardsSpinnerAdapter extends DefaultListAdapter<SerializedPair<PaymentCardBean, Boolean>>{

    public CreditCardsSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View cache, SerializedPair<PaymentCardBean, Boolean> data) {
        View view;
        // A false flag gives the plain layout with no text set; a true flag shows the card's name
        // in the edited-card layout.
        if (!data.getSecond()) {
            view = inflateView(R.layout.flights_payment_list_item_credit_cards_spinner_item);
        } else { //отображение редактируемой карты
            view = inflateView(R.layout.flights_payment_list_item_credit_cards_spinner_item_edited_card);
            TextView name = view.findViewById(R.id.flights_payment_list_item_credit_cards_spinner_item_edited_card_text_name);
            name.setText(data.getFirst().getCardName());
        }
        return view;
    }

    @Override
    protected View getDropDownView(View cache, SerializedPair<PaymentCardBean, Boolean> data) {
        View view;
        if (!data.getFirst().getNumber().isEmpty()) { //проверка на доп. пункт меню
            view = inflateView(R.layout.flights_payment_list_item_credit_cards_spinner_dropdown_item);
            TextView name = view.findViewById(R.id.flights_payment_list_item_credit_cards_spinner_dropdown_item_text_name);
            TextView number = view.findViewById(R.id.flights_payment_list_item_credit_cards_spinner_dropdown_item_text_number);
            name.setText(data.getFirst().getCardName());
            number.setText(data.getFirst().getShortHalfEncodedNumber());
            ImageView logo = view.findViewById(R.id.flights_payment_list_item_credit_cards_spinner_dropdown_item_icn_logo);
            // A logo id of 0 means there is no drawable resource, so the icon is set to GONE and
            // frees its space instead of leaving a blank slot.
            int logoResId = data.getFirst().getGrayLogoResId();
            if (logoResId != 0) {
                logo.setImageResource(logoResId);
                logo.setVisibility(View.VISIBLE);
            } else
                logo.setVisibility(View.GONE);
        } else {
            view = inflateView(R.layout.flights_payment_list_item_credit_cards_spinner_dropdown_additional_item);
            TextView name = view.findViewById(R.id.flights_payment_list_item_credit_cards_spinner_dropdown_additional_item_text_name);
            name.setText(data.getFirst().getCardName());
        }
        return view;
    }
}
