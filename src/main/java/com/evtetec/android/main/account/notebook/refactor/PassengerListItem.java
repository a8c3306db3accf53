/*
 * Represents one row in the passenger list, showing a gender icon, a two-line full name, a birth
 * date and the current document with its icon. The universal adapter compares items with
 * areItemsTheSame and areContentsTheSame, uses getItemViewType to pick the layout, and calls bind
 * to fill a ViewHolderPassenger. The holder is created once per view through getHolder and is
 * rebound many times, so it keeps the bound passenger id for its click handler.
 */
package com.evtetec.android.main.account.notebook.refactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.Gender;

public class PassengerListItem extends RecyclerUniversalItem<PassengerListItem.ViewHolderPassenger> {

    /**
     * The layout resource id also serves as the view type. PassengersItemsBuilder.getViewHolder
     * switches on it to create the holder.
     */
    public final static int VIEW_TYPE = R.layout.passenger_list_item;
    private final String passengerId;
    private final String fullName;
    private final String birthDate;
    private final String documentNumber;
    private final int documentIcon;
    private final Gender gender;

    public PassengerListItem(String passengerId, String fullName, String birthDate, String documentNumber, int documentIcon, Gender gender) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.birthDate = birthDate;
        this.documentNumber = documentNumber;
        this.documentIcon = documentIcon;
        this.gender = gender;
    }

    public static ViewHolderPassenger getHolder(View item, PassengerListItem.OnPassengerClickListener listener) {
        return new PassengerListItem.ViewHolderPassenger(item, listener);
    }

    @Override
    protected void bind(ViewHolderPassenger holder) {
        holder.iconGender.setImageResource(gender.getBigImageRes());
        holder.textFullName.setText(fullName);
        holder.textBirthDate.setText(birthDate);
        // Removes every compound drawable from the birth-date text so it shows text only.
        holder.textBirthDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.textCurrentDocument.setText(documentNumber);
        // The document icon goes on the left (start) side. A value of 0 shows no icon.
        holder.textCurrentDocument.setCompoundDrawablesWithIntrinsicBounds(documentIcon, 0, 0, 0);
        holder.textCurrentDocument.setEnabled(false);
        // Storing the id on every bind makes a click report the passenger currently shown in this
        // holder, not the one it was first created for.
        holder.setPassengerId(passengerId);
    }

    /**
     * Identity rests on passengerId alone. other must be a PassengerListItem, or the cast throws
     * ClassCastException.
     */
    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem other) {
        PassengerListItem passenger = ((PassengerListItem) other);
        return passengerId.equals(passenger.passengerId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        // Compares every displayed field except the id, which areItemsTheSame already covers. A
        // false result makes the adapter rebind the row.
        PassengerListItem passenger = ((PassengerListItem) other);
        return documentIcon == passenger.documentIcon && fullName.equals(passenger.fullName)
                && birthDate.equals(passenger.birthDate)
                && documentNumber.equals(passenger.documentNumber)
                && gender == passenger.gender;
    }

    @Override
    public int getItemViewType() {
        return PassengerListItem.VIEW_TYPE;
    }

    public static class ViewHolderPassenger extends RecyclerUniversalViewHolder {

        private final ImageView iconGender;
        private final TextView textFullName;
        private final TextView textBirthDate;
        private final TextView textCurrentDocument;
        private String passengerId;

        /**
         * Only getHolder calls this private constructor. The view lookups run once here, and bind
         * then reuses them.
         */
        private ViewHolderPassenger(View itemView, OnPassengerClickListener listener) {
            super(itemView);
            iconGender = itemView.findViewById(R.id.passenger_list_item_icon_gender);
            textFullName = itemView.findViewById(R.id.passenger_list_item_text_full_name);
            textBirthDate = itemView.findViewById(R.id.passenger_list_item_text_birth_date);
            textCurrentDocument = itemView.findViewById(R.id.passenger_list_item_text_current_document);
            // Without a listener the row view is disabled and gets no click handler.
            if (listener != null) {
                itemView.setEnabled(true);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // canHandleClick comes from the base holder and decides whether a click is
                        // passed on. passengerId is read at click time, so it holds the last bound
                        // value.
                        if (canHandleClick())
                            listener.onClick(passengerId);
                    }
                });
            } else {
                itemView.setEnabled(false);
            }
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }
    }

    public interface OnPassengerClickListener {
        void onClick(String id);
    }
}
