/*
 * Shows hotel search results as list rows, each with a photo, name, star rating, address and one
 * or two price blocks built with AwadSpannableStringBuilder. The stay length is read once from
 * HotelListParams in the constructor. It decides whether the per-night price shows and which
 * plural caption the total price gets. Row clicks go from ViewHolder to the listener stored here,
 * and view types other than 0 go to the base adapter.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;
import com.evtetec.android.main.abstracts.OnItemClickListener;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotelListAdapter extends DefaultRecyclerViewAdapter<HotelListWrapper.Result.Item> {

    /**
     * Passed into each ViewHolder when it is created, so setOnItemClickListener must be called
     * before rows are created; holders made earlier keep the old value.
     */
    private OnItemClickListener listener;
    /**
     * Fixed for the adapter's lifetime; a value of 0 is treated as one night when the total
     * caption is built.
     */
    final int daysBetween;

    public HotelListAdapter(Context context, HotelListParams params) {
        super(context);
        daysBetween = params.getDaysBetween();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the hotel row; any other type is created by DefaultRecyclerViewAdapter.
        switch (viewType) {
            case 0: {
                return new ViewHolder(inflateView(R.layout.hotel_list_item, parent), listener);
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                ViewHolder vh = (ViewHolder) holder;
                // The base adapter resolves the item from the holder, and the cast assumes a type
                // 0 row always holds a hotel item.
                HotelListWrapper.Result.Item hotel = (HotelListWrapper.Result.Item) getItem(holder);

                ImageLoader.getInstance().displayImage(hotel.getMainImage(), vh.photo, DisplayOptions.MemoryLoader.get());
                vh.name.setText(hotel.getName());
                vh.stars.setRating(hotel.getStars());
                vh.address.setText(hotel.getAddress());

                // For 0 or 1 nights the daily block is hidden and only the total shows; from 2
                // nights on, one night's discounted price is shown above it.
                if (daysBetween < 2) vh.dailyPrice.setVisibility(View.GONE);
                else {
                    // The singular per-night string is always formatted with 1, because this block
                    // describes a single night whatever the stay length.
                    String text = String.format(getContext().getString(R.string.text_hotel_per_night_1), 1);
                    // The 16 size applies to the price, and unset() ends it so the caption after
                    // the newline keeps the default size.
                    CharSequence dailyPrice = new AwadSpannableStringBuilder(getContext())
                            .setTextSize(R.dimen.text_size_16)
                            .appendPriceWithCurrencySymbol(hotel.getHotelDailyPriceWithDiscount(), Currency.getUserSearchCurrency())
                            .unset()
                            .nl()
                            .append(text)
                            .build();
                    vh.dailyPrice.setText(dailyPrice);
                    // The row is set visible explicitly because the other branch hides it with
                    // GONE.
                    vh.dailyPrice.setVisibility(View.VISIBLE);
                }

                // CommonUtils.getPlural picks one of the three caption forms for the count. A
                // 0-night stay is mapped to 1, so it gets the singular form and shows 1. For
                // example, 3 nights picks the form for 3 and formats it with 3.
                int res = CommonUtils.getPlural(daysBetween == 0 ? 1 : daysBetween,
                        R.string.text_hotel_per_night_1,
                        R.string.text_hotel_per_night_2,
                        R.string.text_hotel_per_night_5);
                String text = getContext().getString(res);
                text = String.format(text, daysBetween == 0 ? 1 : daysBetween);
                // The total uses size 18 in blue, and unsetAll() drops both styles so the caption
                // is plain.
                CharSequence fullPrice = new AwadSpannableStringBuilder(getContext())
                        .setTextSize(R.dimen.text_size_18)
                        .setTextColorResource(R.color.blue)
                        .appendPriceWithCurrencySymbol(hotel.getHotelPriceWithDiscount(), Currency.getUserSearchCurrency())
                        .unsetAll()
                        .nl()
                        .append(text)
                        .build();
                vh.price.setText(fullPrice);
                break;
            }
        }
    }

    /**
     * Looks up the row's child views once per holder and sends a click anywhere on the row to the
     * listener.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final RatingBar stars;
        final TextView address;
        final TextView dailyPrice;
        final TextView price;
        final ImageView photo;
        final OnItemClickListener listener;

        public ViewHolder(View v, OnItemClickListener listener) {
            super(v);
            photo = (ImageView) v.findViewById(R.id.hotel_list_item_photo);
            name = (TextView) v.findViewById(R.id.hotel_list_item_name);
            stars = (RatingBar) v.findViewById(R.id.hotel_list_item_stars);
            address = (TextView) v.findViewById(R.id.hotel_list_item_address);
            dailyPrice = (TextView) v.findViewById(R.id.hotel_list_item_daily_price);
            price = (TextView) v.findViewById(R.id.hotel_list_item_price);
            this.listener = listener;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION while the row is being
                // removed. The listener gets the position, id and view type and must resolve the
                // item itself.
                listener.onItemClick(getAdapterPosition(), getItemId(), getItemViewType());
            }
        }
    }
}
