/*
 * Shows a non-cancelable dialog for entering a passenger's bonus card number per airline, backed
 * by the caller's allowedBonusCards list. A spinner picks which list entry is active, the number
 * field shows that entry, and every text change writes an updated entry back into the same list at
 * the active position. Both listeners and the save button share currentAirCompanyPosition as the
 * index into that list. Save hands the active entry to the listener.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;

import java.util.ArrayList;

public class DialogSelectBonusCard extends AlertDialog.Builder{

    /**
     * Index into allowedBonusCards of the airline whose number is currently shown and edited.
     */
    private int currentAirCompanyPosition;

    public interface OnBonusCardDialogClickListener {
        void onSaveClick(BonusCardForAirCompanyData bonusCard);
    }

    /**
     * currentAirCompanyPosition must be a valid index into allowedBonusCards, or the get calls
     * below throw IndexOutOfBoundsException. The list is modified in place, so the caller sees the
     * edits.
     */
    public DialogSelectBonusCard(final Context context, int currentAirCompanyPosition, final ArrayList<BonusCardForAirCompanyData> allowedBonusCards, final OnBonusCardDialogClickListener listener) {
        super(context);
        this.currentAirCompanyPosition = currentAirCompanyPosition;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_bonus_card_fr, null);
        setTitle(R.string.label_passenger_bonus_card);
        setView(view);

        final EditTextWithTitle number = view.findViewById(R.id.dialog_select_bonus_card_fr_number);
        final Spinner airCompanySpinner = view.findViewById(R.id.dialog_select_bonus_card_fr_spinner);

        AirlineAdapter airlineAdapter = new AirlineAdapter(context);
        airCompanySpinner.setAdapter(airlineAdapter);
        airlineAdapter.setData(allowedBonusCards);
        // The spinner starts on the same index as currentAirCompanyPosition, so a later selection
        // event for that index is ignored by the check in onItemSelected.
        airCompanySpinner.setSelection(this.currentAirCompanyPosition);

        number.setText(allowedBonusCards.get(this.currentAirCompanyPosition).number());
        number.setSelectionToEnd();

        number.setOnTextChangedListener(new EditTextWithTitle.OnTextChangedListener() {
            @Override
            public void onChanged(CharSequence text) {
                // updateNumber's result replaces the list entry at the active position. A null
                // result leaves the existing entry unchanged.
                BonusCardForAirCompanyData item = allowedBonusCards.get(DialogSelectBonusCard.this.currentAirCompanyPosition).updateNumber(text);
                if (item != null)
                    allowedBonusCards.set(DialogSelectBonusCard.this.currentAirCompanyPosition, item);
            }
        });

        airCompanySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reloading happens only on a real change of airline. For example, with three
                // entries and position 0, picking 2 shows entry 2's number, and further edits go
                // to entry 2. Entry 0 keeps whatever was typed for it earlier.
                if (DialogSelectBonusCard.this.currentAirCompanyPosition != position) {
                    DialogSelectBonusCard.this.currentAirCompanyPosition = position;
                    number.setText(allowedBonusCards.get(DialogSelectBonusCard.this.currentAirCompanyPosition).number());
                    number.setSelectionToEnd();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Because the text listener keeps the list current, the saved entry includes the
                // latest typed number. With a null listener, save just closes the dialog.
                if (listener != null)
                    listener.onSaveClick(allowedBonusCards.get(DialogSelectBonusCard.this.currentAirCompanyPosition));
            }
        });

        // Cancel only closes the dialog. Edits already written into allowedBonusCards stay there.
        setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Back presses and outside taps do not dismiss the dialog; only the two buttons do.
        setCancelable(false);
    }

    /**
     * Lists each entry by airline name, with separate layouts for the closed spinner and its
     * drop-down.
     */
    private class AirlineAdapter extends DefaultListAdapter<BonusCardForAirCompanyData> {

        public AirlineAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(View convertView, BonusCardForAirCompanyData item) {
            // Reuses convertView when one is given, otherwise inflates a new row. The cast
            // requires the layout's root to be a TextView.
            TextView textView = (TextView) (convertView != null ? convertView : inflateView(R.layout.bonus_card_view_spinner_item));

            textView.setText(item.airCompanyName());
            return textView;
        }

        @Override
        protected View getDropDownView(View convertView, BonusCardForAirCompanyData item) {
            TextView textView = (TextView) (convertView != null ? convertView : inflateView(R.layout.bonus_card_view_spinner_drop_item));

            textView.setText(item.airCompanyName());
            return textView;
        }
    }
}
