/*
 * Represents one weekday header cell. It keeps the weekday and the text to display, and binds that
 * text into a holder whose root view is itself the TextView.
 */
package com.evtetec.android.main.calendar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

import org.threeten.bp.DayOfWeek;

public class DatesWithPricesListItemDayOfWeek extends RecyclerUniversalItem<DatesWithPricesListItemDayOfWeek.ViewHolderDayOfWeek> {
    public final static int VIEW_TYPE = R.layout.dates_with_prices_list_item_day_of_week;

    private final DayOfWeek dayOfWeek;
    private final CharSequence dayOfWeekTextToShow;

    public DatesWithPricesListItemDayOfWeek(DayOfWeek dayOfWeek, CharSequence dayOfWeekTextToShow) {
        this.dayOfWeek = dayOfWeek;
        this.dayOfWeekTextToShow = dayOfWeekTextToShow;
    }

    public static ViewHolderDayOfWeek getHolder(View view) {
        return new ViewHolderDayOfWeek(view);
    }

    @Override
    protected void bind(@NonNull ViewHolderDayOfWeek holder) {
        holder.dateView.setText(dayOfWeekTextToShow);
    }

    @Override
    public String getItemId() {
        // The enum name gives one fixed id per weekday, for example "MONDAY", so a row of seven
        // headers has seven distinct ids.
        return dayOfWeek.name();
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecyclerUniversalItem item) {
        // Contents are always reported equal; the item id alone tells two headers apart.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderDayOfWeek extends RecyclerUniversalViewHolder {
        private final TextView dateView;

        private ViewHolderDayOfWeek(View view) {
            super(view);

            // The layout's root must be a TextView, since the whole item view is cast to it.
            dateView = (TextView) view;
        }
    }
}
