/*
 * Shows one passenger row with a selection checkbox, the name, the birth date with a gender icon,
 * and the current document with its icon, and routes taps to OnPassengerClickListener. The item is
 * an immutable snapshot of the passenger. bind pushes that snapshot into the views and also copies
 * passengerId, isSelected and canBeSelected into the holder. The holder's click listeners are
 * attached once in its constructor and read those holder fields at click time, so they act on the
 * passenger last bound to that view. A tap selects, a long press edits, and a tap on the document
 * frame opens the document.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.Gender;

public class FlightsCustomerAndPassengersListItemPassenger extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemPassenger.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_passenger;

    private final String passengerId;
    private final boolean isSelected;
    private final String fullName;
    private final Gender gender;
    private final String birthDate;
    private final String documentNumber;
    /**
     * A drawable resource id shown to the left of the document number; 0 leaves no icon.
     */
    private final int documentIconType;
    private final boolean canBeSelected;
    private final boolean canChangeDocument;
    private final CharSequence bonusCard;

    public FlightsCustomerAndPassengersListItemPassenger(String passengerId, String fullName, Gender gender,
                                                         String birthDate, String documentNumber, int documentIconType,
                                                         boolean isSelected, boolean canBeSelected, boolean canChangeDocument,
                                                         CharSequence bonusCard) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.documentNumber = documentNumber;
        this.documentIconType = documentIconType;
        this.isSelected = isSelected;
        this.canBeSelected = canBeSelected;
        this.canChangeDocument = canChangeDocument;
        this.bonusCard = bonusCard;
    }

    public static ViewHolder getHolder(View view, OnPassengerClickListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.checkBox.setChecked(isSelected);
        // The checkbox shows isSelected but is greyed out when canBeSelected is false; for
        // example, isSelected true with canBeSelected false shows a checked, disabled box.
        holder.checkBox.setEnabled(canBeSelected);
        holder.textFullName.setText(fullName);
        holder.textBirthDate.setText(birthDate);
        // gender must be non-null; its small image is placed to the left of the birth date.
        holder.textBirthDate.setCompoundDrawablesWithIntrinsicBounds(gender.getSmallImageRes(), 0, 0, 0);
        holder.textCurrentDocument.setText(documentNumber);
        holder.textCurrentDocument.setCompoundDrawablesWithIntrinsicBounds(documentIconType, 0, 0, 0);
        // The document frame appears only when both flags hold. A selected passenger with
        // canChangeDocument false gets GONE.
        holder.setDocumentViewEnabled(isSelected && canChangeDocument);
        // These three setters must run on every bind, because otherwise a recycled holder's click
        // listeners would use the previous passenger's id and flags.
        holder.setPassengerId(passengerId);
        holder.setSelected(isSelected);
        holder.setCanBeSelected(canBeSelected);
    }

    @Override
    public String getItemId() {
        // passengerId is the item's id, and areContentsTheSame then decides whether that
        // passenger's displayed fields changed.
        return passengerId;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        FlightsCustomerAndPassengersListItemPassenger temp = (FlightsCustomerAndPassengersListItemPassenger) item;
        // Only bonusCard is compared null-safely; documentNumber, fullName and birthDate must be
        // non-null, or equals throws. The cast assumes the other item is a passenger row.
        return canBeSelected == temp.canBeSelected &&
                isSelected == temp.isSelected &&
                canChangeDocument == temp.canChangeDocument &&
                ((bonusCard == null) ? (temp.bonusCard == null) : bonusCard.equals(temp.bonusCard)) &&
                documentNumber.equals(temp.documentNumber) &&
                documentIconType == temp.documentIconType &&
                fullName.equals(temp.fullName) &&
                birthDate.equals(temp.birthDate) &&
                gender == temp.gender;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnPassengerClickListener {
        void onPassengerClick(String passengerId);

        void onEditPassengerClick(String passengerId);

        void onEditBonusCardClick(String passengerId);

        void onDeleteBonusCardClick(String passengerId);

        void onDocumentClick(String passengerId);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final CheckBox checkBox;
        private final TextView textFullName;
        private final TextView textBirthDate;
        private final TextView textCurrentDocument;
        private final FrameLayout contentDocument;

        /**
         * Copies of the bound item's state, kept here because the listeners below are created once
         * per holder and cannot see the item.
         */
        private boolean isSelected;
        private boolean canBeSelected;
        private String passengerId;

        private ViewHolder(View itemView, final OnPassengerClickListener listener) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_passenger_checkbox);
            textFullName = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_passenger_text_full_name);
            textBirthDate = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_passenger_text_birth_date);
            textCurrentDocument = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_passenger_text_document);
            contentDocument = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_passenger_frame_document);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are ignored when the passenger cannot be selected.
                    if(canBeSelected && canHandleClick()){
                        listener.onPassengerClick(passengerId);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(canHandleClick()){
                        listener.onEditPassengerClick(passengerId);
                    }
                    // Returning true consumes the long press, so the row's ordinary click does not
                    // also fire. The press is consumed even when canHandleClick() refuses it.
                    return true;
                }
            });

            contentDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Document taps require the passenger to be selected, which matches the rule
                    // in bind that shows the frame.
                    if(isSelected && canHandleClick()){
                        listener.onDocumentClick(passengerId);
                    }
                }
            });
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setCanBeSelected(boolean canBeSelected) {
            this.canBeSelected = canBeSelected;
        }

        public void setDocumentViewEnabled(boolean enabled) {
            // GONE rather than INVISIBLE, so the row collapses when the frame is hidden.
            contentDocument.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
