/*
 * Holds the hotel header binding, created once per holder view; the package-visible field lets
 * HotelHeaderItem set the card's texts and backgrounds.
 */
package com.evtetec.android.ui.payment.confirm;

import android.view.View;

import com.evtetec.android.databinding.HotelConfirmHeaderBinding;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class HotelHeaderViewHolder extends RecyclerUniversalViewHolder {

    final HotelConfirmHeaderBinding binding;

    public HotelHeaderViewHolder(View itemView) {
        super(itemView);
        binding = HotelConfirmHeaderBinding.bind(itemView);
    }
}
