/*
 * Shows all hotel guests of the confirm list in a single row. bind fills the holder's guests
 * container with one inflated line per PassengerBean, last name then first name. The layout id
 * serves as the view type that pairs this item with HotelGuestsViewHolder.
 */
package com.evtetec.android.ui.payment.confirm;

import android.view.LayoutInflater;

import com.evtetec.android.R;
import com.evtetec.android.databinding.HotelConfirmListItemBinding;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.account.beans.PassengerBean;

import java.util.ArrayList;

/**
 * One row holding every hotel guest, last name first.
 */
public class HotelGuestItem extends RecyclerUniversalItem<HotelGuestsViewHolder> {
    public static final int VIEW_TYPE = R.layout.hotel_confirm_guests_container;

    private final ArrayList<PassengerBean> guests;

    public HotelGuestItem(ArrayList<PassengerBean> guests) {
        this.guests = guests;
    }

    @Override
    protected void bind(HotelGuestsViewHolder holder) {
        // The holder may be reused from an earlier bind; without clearing, its old guest lines
        // would stay and the guests would repeat.
        holder.binding.guestsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (PassengerBean guest : guests) {
            HotelConfirmListItemBinding row =
                    HotelConfirmListItemBinding.inflate(inflater, holder.binding.guestsContainer, true);
            row.hotelConfirmListItemTxtGuest.setText(guest.getLastName() + " " + guest.getFirstName());
        }
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }
}
