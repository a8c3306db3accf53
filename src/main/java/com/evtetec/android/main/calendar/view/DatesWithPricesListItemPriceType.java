/*
 * List item that shows one price as text over a background tinted by its PriceType colour. The
 * adapter obtains a holder through getHolder, then bind copies the stored price and colour into
 * the cached views, and a tap on the row calls the shared OnPriceTypeClickListener. The item id is
 * taken from the price text, so the displayed string is what identifies the item.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.calendar.model.PriceType;

public class DatesWithPricesListItemPriceType extends RecyclerUniversalItem<DatesWithPricesListItemPriceType.ViewHolderPriceType> {

    public static final int VIEW_TYPE = R.layout.dates_with_prices_list_item_price_type;

    private final CharSequence price;
    private final PriceType priceType;

    public DatesWithPricesListItemPriceType(CharSequence price, PriceType priceType) {
        this.price = price;
        this.priceType = priceType;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public String getItemId() {
        // price must be non-null, since toString is called on it, and two items with the same
        // price text get the same id.
        return price.toString();
    }

    @Override
    protected void bind(ViewHolderPriceType vh) {
        vh.textPrice.setText(price);
        // The tint comes from the colour resource of the price type, so priceType must be non-null
        // when binding.
        vh.imageBg.setTintColorResource(priceType.getColorResId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Returns true for any other item, including one with a different price type.
        return true;
    }

    public static class ViewHolderPriceType extends RecyclerUniversalViewHolder {

        private final TextView textPrice;
        private final ImageViewWithColorStates imageBg;

        private ViewHolderPriceType(final View itemView, final OnPriceTypeClickListener listener) {
            super(itemView);
            textPrice = itemView.findViewById(R.id.dates_with_prices_list_item_price_type_text);
            imageBg = itemView.findViewById(R.id.dates_with_prices_list_item_price_type_bg);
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

    public static ViewHolderPriceType getHolder(View itemView, OnPriceTypeClickListener listener) {
        return new ViewHolderPriceType(itemView, listener);
    }
}
