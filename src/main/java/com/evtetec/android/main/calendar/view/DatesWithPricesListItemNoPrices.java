/*
 * List item shown when there are no prices to display. It holds no data, and a tap anywhere on the
 * row goes to OnPriceTypeClickListener.onPriceTypeContentClick. Its holder is built through
 * getHolder, and the layout resource id doubles as the view type.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class DatesWithPricesListItemNoPrices extends RecyclerUniversalItem<DatesWithPricesListItemNoPrices.ViewHolderNoPrices> {

    public static final int VIEW_TYPE = R.layout.dates_with_prices_list_item_no_prices;

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolderNoPrices vh) {

    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Holds no data, so contents always compare equal and a rebind would change nothing.
        return true;
    }

    public static class ViewHolderNoPrices extends RecyclerUniversalViewHolder {

        private ViewHolderNoPrices(final View itemView, final OnPriceTypeClickListener listener) {
            super(itemView);
            // The whole row is the click target, not a child view, and the listener runs only when
            // canHandleClick() returns true.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        listener.onPriceTypeContentClick();
                    }
                }
            });
        }
    }

    public static ViewHolderNoPrices getHolder(View itemView, OnPriceTypeClickListener listener) {
        return new ViewHolderNoPrices(itemView, listener);
    }
}
