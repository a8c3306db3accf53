/*
 * Shows one passenger's name, birth date with a gender icon, document number with a document icon,
 * and an optional bonus card. getItemId returns the passenger id. areContentsTheSame compares
 * every shown field plus the gender, so a change in any of them counts as new content.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.Gender;

public class FlightsConfirmListItemPassenger extends RecyclerUniversalItem<FlightsConfirmListItemPassenger.ViewHolderPassenger> {

    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_passenger;

    private final String passengerId;
    private final Gender gender;
    private final String fullName;
    private final String birthDate;
    private final String bonusCard;
    private final String documentNumber;
    /**
     * A drawable id drawn to the left of the document number, where 0 means no drawable.
     */
    @DrawableRes
    private final int documentIconType;


    /**
     * The parameter order differs from the field order: gender comes after fullName, and bonusCard
     * comes last, after the document icon.
     */
    public FlightsConfirmListItemPassenger(String passengerId, String fullName, Gender gender, String birthDate, String documentNumber, @DrawableRes int documentIconType, String bonusCard) {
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
        // gender is dereferenced here, so it must be non-null when bound, even though
        // areContentsTheSame allows null. The zeros leave the top, right and bottom sides without
        // drawables.
        holder.birthday.setCompoundDrawablesWithIntrinsicBounds(gender.getSmallImageRes(), 0, 0, 0);

        holder.passport.setText(documentNumber);
        holder.passport.setCompoundDrawablesWithIntrinsicBounds(documentIconType, 0, 0, 0);

        // Both branches set the visibility, so a recycled holder never keeps an earlier
        // passenger's card. A null card hides the view, while an empty string still shows it with
        // no text.
        if (bonusCard != null) {
            holder.bonusCard.setVisibility(View.VISIBLE);
            holder.bonusCard.setText(bonusCard);
        } else {
            holder.bonusCard.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // An item of another type never has the same contents.
        if (!(item instanceof FlightsConfirmListItemPassenger)) {
            return false;
        }
        FlightsConfirmListItemPassenger other = (FlightsConfirmListItemPassenger) item;
        // TextUtils.equals is null-safe, so two items with null bonus cards match on that field.
        return TextUtils.equals(fullName, other.fullName)
                && TextUtils.equals(birthDate, other.birthDate)
                && TextUtils.equals(documentNumber, other.documentNumber)
                && TextUtils.equals(bonusCard, other.bonusCard)
                && documentIconType == other.documentIconType
                && (gender == null ? other.gender == null : gender.equals(other.gender));
    }

    @Override
    public String getItemId() {
        // The passenger id is returned as the item id.
        return passengerId;
    }

    public static class ViewHolderPassenger extends RecyclerUniversalViewHolder {

        private final TextView name;
        private final TextView birthday;
        private final TextView passport;
        private final TextView bonusCard;

        /**
         * The constructor is private, so holders come only from getHolder.
         */
        private ViewHolderPassenger(View view) {
            super(view);
            name = view.findViewById(R.id.flights_confirm_list_item_passenger_text_name);
            birthday = view.findViewById(R.id.flights_confirm_list_item_passenger_text_birthday);
            passport = view.findViewById(R.id.flights_confirm_list_item_passenger_text_passport);
            bonusCard = view.findViewById(R.id.flights_confirm_list_item_passenger_text_bonus_card);
        }

    }
}
