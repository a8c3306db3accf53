/*
 * A recycler row for the order confirmation list that shows one travel insurance entry: a name,
 * the birth date, the document number and, when one is chosen, a sport type. bind() runs the base
 * binding and then fills a ViewHolderTravelInsurance made by getHolder. Identity for the list diff
 * comes from the name, the sport type and the date text. Content is always reported unchanged, so
 * a matched row is not redrawn because of its content.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsConfirmListItemTravelInsurance
        extends RecyclerUniversalItemWithTicketBackground<FlightsConfirmListItemTravelInsurance.ViewHolderTravelInsurance> {

    /**
     * The layout resource id also serves as the view type returned by getItemViewType.
     */
    public static final int VIEW_TYPE = R.layout.flights_confirm_list_item_travel_insurance;

    private final CharSequence            name;
    private final TravelInsuranceSportType sportType;
    /**
     * Never shown in bind(); it only takes part in areItemsTheSame.
     */
    private final CharSequence            dates;

    private final String birthDate;
    private final String documentNumber;

    public FlightsConfirmListItemTravelInsurance(
            TicketBackgroundState itemTicketBackgroundState,
            CharSequence name,
            TravelInsuranceSportType sportType,
            CharSequence dates,
            String birthDate,
            String documentNumber) {
        super(itemTicketBackgroundState);
        this.name = name;
        this.sportType = sportType;
        this.dates = dates;
        this.birthDate = birthDate;
        this.documentNumber = documentNumber;
    }

    public static ViewHolderTravelInsurance getHolder(View parent) {
        return new ViewHolderTravelInsurance(parent);
    }

    @Override
    protected void bind(ViewHolderTravelInsurance holder) {
        super.bind(holder);

        holder.name.setText(name);
        holder.birthday.setText(birthDate);
        holder.passport.setText(documentNumber);
        // Visibility is set in both branches because holders are reused. A holder last bound to an
        // entry with a sport would otherwise stay VISIBLE for an entry whose sport type is None.
        if (sportType != TravelInsuranceSportType.None) {
            holder.sportType.setVisibility(View.VISIBLE);
            holder.sportType.setText(sportType.getTextForUser());
        }
        else {
            holder.sportType.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // For example, two entries with the same name and sport type but different date text count
        // as different rows. This method does not compare birthDate or documentNumber.
        FlightsConfirmListItemTravelInsurance item = (FlightsConfirmListItemTravelInsurance) otherItem;

        // A null name or dates on either item throws NullPointerException at toString().
        return this.name.toString().equals(item.name.toString())
                && this.sportType == item.sportType
                && this.dates.toString().equals(item.dates.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Returns true for every pair. Once areItemsTheSame matches two items, the diff sees no
        // content change and does not rebind that row for a content difference.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderTravelInsurance extends RecyclerUniversalViewHolder {

        /**
         * These two fields are package-private, while birthday and passport are private. Only
         * bind(), in the outer class, writes to any of them in the code shown.
         */
        final TextView name;
        final TextView sportType;

        private final TextView birthday;
        private final TextView passport;

        private ViewHolderTravelInsurance(View parent) {
            super(parent);
            this.name = (TextView) parent.findViewById(R.id.flights_confirm_list_item_travel_insurance_text_name);
            this.sportType = (TextView) parent.findViewById(R.id.flights_confirm_list_item_travel_insurance_text_sport_type);

            this.birthday = parent.findViewById(R.id.flights_confirm_list_item_insurance_passenger_text_birthday);
            this.passport = parent.findViewById(R.id.flights_confirm_list_item_insurance_passenger_text_passport);
        }
    }
}
