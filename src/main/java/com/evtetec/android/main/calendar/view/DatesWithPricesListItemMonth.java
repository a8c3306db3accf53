/*
 * Represents a month heading in the dates grid, binding a month text and a year text into two
 * TextViews of its layout; the activity gives this view type the full width of the seven-column
 * grid.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class DatesWithPricesListItemMonth extends RecyclerUniversalItem<DatesWithPricesListItemMonth.ViewHolderDisabledDate> {
    public final static int VIEW_TYPE = R.layout.dates_with_prices_list_item_month;

    /**
     * Both are display strings, bound exactly as given.
     */
    private final String month;
    private final String year;

    public DatesWithPricesListItemMonth(String month, String year) {
        this.month = month;
        this.year = year;
    }

    public static ViewHolderDisabledDate getHolder(View view) {
        return new ViewHolderDisabledDate(view);
    }

    @Override
    protected void bind(@NonNull ViewHolderDisabledDate holder) {
        holder.month.setText(month);
        holder.year.setText(year);
    }

    @Override
    public String getItemId() {
        // The id is the month text followed directly by the year text, with no separator.
        return month + year;
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecyclerUniversalItem item) {
        // Contents always compare equal; the id alone distinguishes headings.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderDisabledDate extends RecyclerUniversalViewHolder {
        private final TextView month;
        private final TextView year;

        /**
         * Unlike the weekday and disabled-date holders, this one finds two child TextViews by id
         * instead of casting the root view.
         */
        private ViewHolderDisabledDate(View view) {
            super(view);

            month = view.findViewById(R.id.dates_with_prices_list_item_month_text_month);
            year = view.findViewById(R.id.dates_with_prices_list_item_month_text_year);
        }
    }
}
