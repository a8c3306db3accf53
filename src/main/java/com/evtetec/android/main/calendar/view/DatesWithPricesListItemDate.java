/*
 * Represents one selectable calendar day in the dates grid. It shows the day's text and, when a
 * price type is given, a marker tinted in that price type's color. Its holder keeps the bound
 * date, so a tap reports that date to the listener passed in getHolder, which the activity
 * supplies as its presenter. The item id is built from the year and the day of the year, in the
 * same form used by the plane and disabled-date items.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.calendar.model.PriceType;

import org.threeten.bp.LocalDate;

public class DatesWithPricesListItemDate extends RecyclerUniversalItem<DatesWithPricesListItemDate.ViewHolderDateWithPrice> {
    public final static int VIEW_TYPE = R.layout.dates_with_prices_list_item_date;

    private final LocalDate currentDate;
    private final String dateTextToShow;
    private final PriceType priceType;

    public DatesWithPricesListItemDate(LocalDate currentDate, String dateTextToShow) {
        // Without a price type, the marker is hidden when bound.
        this(currentDate, dateTextToShow, null);
    }

    public DatesWithPricesListItemDate(LocalDate currentDate, String dateTextToShow, PriceType priceType) {
        this.currentDate = currentDate;
        this.dateTextToShow = dateTextToShow;
        this.priceType = priceType;
    }

    public final LocalDate getCurrentDate() {
        return currentDate;
    }

    public static ViewHolderDateWithPrice getHolder(View view, OnDateWithPriceActionListener listener) {
        return new ViewHolderDateWithPrice(view, listener);
    }

    @Override
    protected void bind(@NonNull ViewHolderDateWithPrice holder) {
        // setDate must run on every bind, because holders are reused for other days and the click
        // handler reads the stored date.
        holder.textDate.setText(dateTextToShow);
        holder.setDate(currentDate);

        if (priceType != null) {
            holder.imagePrice.setVisibility(View.VISIBLE);
            holder.imagePrice.setTintColorResource(priceType.getColorResId());
            holder.imagePrice.setActivated(true);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so cells with and without a
            // price keep the same layout.
            holder.imagePrice.setVisibility(View.INVISIBLE);
            holder.imagePrice.setActivated(false);
        }
    }

    @Override
    public String getItemId() {
        // Example: day 45 of a year gives "<year>_45".
        return String.format("%s_%s", currentDate.getYear(), currentDate.getDayOfYear());
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecyclerUniversalItem item) {
        // The cast assumes the compared item is also a date item. priceType is compared by
        // reference, so only the same PriceType object counts as unchanged.
        DatesWithPricesListItemDate itemDate = ((DatesWithPricesListItemDate) item);

        return currentDate.isEqual(itemDate.currentDate) && priceType == itemDate.priceType;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }


    public static class ViewHolderDateWithPrice extends RecyclerUniversalViewHolder {
        private final TextView textDate;
        private final ImageViewWithColorStates imagePrice;

        /**
         * Set in each bind; null until the holder is first bound.
         */
        private LocalDate date;

        private ViewHolderDateWithPrice(View view, final OnDateWithPriceActionListener listener) {
            super(view);

            textDate = view.findViewById(R.id.dates_with_prices_ac_list_item_date_text);
            imagePrice = view.findViewById(R.id.dates_with_prices_ac_list_item_date_image_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the date of the item currently bound to this holder, and only when
                    // canHandleClick from the base holder allows it.
                    if (canHandleClick())
                        listener.onSelectDate(date);
                }
            });
        }

        public void setDate(LocalDate date) {
            this.date = date;
        }
    }
}
