/*
 * Holds the guests container binding, created once per holder view; the package-visible field lets
 * HotelGuestItem fill it directly.
 */
package com.evtetec.android.ui.payment.confirm;

import android.view.View;

import com.evtetec.android.databinding.HotelConfirmGuestsContainerBinding;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class HotelGuestsViewHolder extends RecyclerUniversalViewHolder {

    final HotelConfirmGuestsContainerBinding binding;

    public HotelGuestsViewHolder(View itemView) {
        super(itemView);
        binding = HotelConfirmGuestsContainerBinding.bind(itemView);
    }
}
