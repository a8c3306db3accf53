/*
 * Recycler list item shown in place of date prices when they could not be loaded. It binds no
 * data, and its holder wires a retry button to a reload listener. The adapter builds the holder
 * through getHolder, passing the OnReloadPricesClickListener that each button tap reaches, and
 * uses the layout resource id as the view type.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class DatesWithPricesListItemNoNetwork extends RecyclerUniversalItem<DatesWithPricesListItemNoNetwork.ViewHolderNoPrices> {

    public static final int VIEW_TYPE = R.layout.dates_with_prices_list_item_no_network;

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolderNoPrices vh) {

    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Carries no data, so any two instances count as having equal contents.
        return true;
    }

    public static class ViewHolderNoPrices extends RecyclerUniversalViewHolder {

        private Button retry;

        private ViewHolderNoPrices(final View itemView, final OnReloadPricesClickListener listener) {
            super(itemView);
            retry = itemView.findViewById(R.id.dates_with_prices_list_item_no_network_btn);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reload listener runs only when canHandleClick() returns true.
                    if (canHandleClick()) {
                        listener.onReloadPrice();
                    }
                }
            });
        }
    }

    public static ViewHolderNoPrices getHolder(View itemView, OnReloadPricesClickListener listener) {
        return new ViewHolderNoPrices(itemView, listener);
    }
}
