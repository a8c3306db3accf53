/*
 * Shows one passenger's name, birth date with a gender icon, document number with a document icon,
 * and an optional bonus card line. getItemId returns the passenger id, and areContentsTheSame
 * reports equality for every item. Unlike the ticket-style rows, this class extends
 * RecyclerUniversalItem directly, and bind does not call a base bind.
 */
package com.evtetec.android.ui.payment.confirm;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.Gender;

public class FlightsConfirmListItemPassenger extends RecyclerUniversalItem<FlightsConfirmListItemPassenger.ViewHolderPassenger> {

    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_passenger;

    private final String passengerId;
    private final String fullName;
    private final Gender gender;
    private final String birthDate;
    private final String documentNumber;
    /**
     * Used as a drawable resource id; 0 means no icon beside the document number.
     */
    private final int documentIconType;
    private final String bonusCard;

    public FlightsConfirmListItemPassenger(String passengerId,
                                           String fullName,
                                           Gender gender,
                                           String birthDate,
                                           String documentNumber,
                                           int documentIconType,
                                           String bonusCard) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.documentNumber = documentNumber;
        this.documentIconType = documentIconType;
        this.bonusCard = bonusCard;
    }

    public static ViewHolderPassenger getHolder(View view) {
        return new ViewHolderPassenger(view);
    }

    @Override
    protected void bind(ViewHolderPassenger holder) {
        holder.name.setText(fullName);
        holder.birthday.setText(birthDate);
        // The icon goes on the start (left) side, and the zeros leave the top, right and bottom
        // empty. A null gender throws NullPointerException here.
        holder.birthday.setCompoundDrawablesWithIntrinsicBounds(gender.getSmallImageRes(), 0, 0, 0);
        holder.passport.setText(documentNumber);
        holder.passport.setCompoundDrawablesWithIntrinsicBounds(documentIconType, 0, 0, 0);
        // Only null hides the line; an empty string still shows a visible, empty bonus card line.
        if (bonusCard != null) {
            holder.bonusCard.setVisibility(View.VISIBLE);
            holder.bonusCard.setText(bonusCard);
        } else {
            // Hiding it explicitly matters because a recycled holder may still be VISIBLE from an
            // earlier passenger who had a card; GONE also frees the space it took.
            holder.bonusCard.setVisibility(View.GONE);
        }
    }

    @Override
    public String getItemId() {
        // The passenger id serves as the list identity, so two rows with the same id are treated
        // as one passenger.
        return passengerId;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderPassenger extends RecyclerUniversalViewHolder {
        private final TextView name;
        private final TextView birthday;
        private final TextView passport;
        private final TextView bonusCard;

        private ViewHolderPassenger(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.flights_confirm_list_item_passenger_text_name);
            birthday = itemView.findViewById(R.id.flights_confirm_list_item_passenger_text_birthday);
            passport = itemView.findViewById(R.id.flights_confirm_list_item_passenger_text_passport);
            bonusCard = itemView.findViewById(R.id.flights_confirm_list_item_passenger_text_bonus_card);
        }
    }
}
