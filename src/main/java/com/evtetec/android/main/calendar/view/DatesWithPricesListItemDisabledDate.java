/*
 * Represents a calendar day that is shown but cannot be chosen. It binds only the day's text, and
 * its holder sets no click listener, so taps on it reach no presenter. Its id uses the same year
 * and day-of-year form as the selectable date items.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

import org.threeten.bp.LocalDate;

public class DatesWithPricesListItemDisabledDate extends RecyclerUniversalItem<DatesWithPricesListItemDisabledDate.ViewHolderDisabledDate> {
    public final static int VIEW_TYPE = R.layout.dates_with_prices_list_item_disabled_date;

    private final LocalDate currentDate;
    private final String dateTextToShow;


    public DatesWithPricesListItemDisabledDate(LocalDate currentDate, String dateTextToShow) {
        this.currentDate = currentDate;
        this.dateTextToShow = dateTextToShow;
    }

    public static ViewHolderDisabledDate getHolder(View view) {
        return new ViewHolderDisabledDate(view);
    }

    @Override
    protected void bind(@NonNull ViewHolderDisabledDate holder) {
        holder.dateView.setText(dateTextToShow);
    }

    @Override
    public String getItemId() {
        // Example: day 200 of a year gives "<year>_200".
        return String.format("%s_%s", currentDate.getYear(), currentDate.getDayOfYear());
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecyclerUniversalItem item) {
        // Contents are always reported equal, so only the id separates one disabled day from
        // another.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderDisabledDate extends RecyclerUniversalViewHolder {
        private final TextView dateView;

        private ViewHolderDisabledDate(View view) {
            super(view);

            // The root view of the layout is cast to TextView, so that layout must have a TextView
            // at its root.
            dateView = (TextView) view;
        }
    }
}
