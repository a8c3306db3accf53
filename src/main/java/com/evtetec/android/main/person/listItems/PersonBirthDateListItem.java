/*
 * Shows a person's birth date as one row of a recycler list. The item holds a DateWithBorder and
 * bind pushes it into the holder's LocalDateBlockView, while edits in that view go straight to the
 * listener passed to getHolder. The item keeps no link to its holder, so a date set with
 * setSelectedDate shows only once bind runs again.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.person.DateWithBorder;

public class PersonBirthDateListItem extends RecyclerUniversalItem<PersonBirthDateListItem.ViewHolderNamePart> {

    public static final int VIEW_TYPE = R.layout.person_list_item_birth_date;

    private DateWithBorder selectedDate;

    public PersonBirthDateListItem(DateWithBorder selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedDate(DateWithBorder selectedDate) {
        this.selectedDate = selectedDate;
    }

    public static ViewHolderNamePart getHolder(View v, LocalDateBlockView.OnUpdateBirthDateListener l) {
        return new ViewHolderNamePart(v, l);
    }

    @Override
    protected void bind(ViewHolderNamePart holder) {
        holder.localDateView.setDateWithBorder(selectedDate);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // otherItem must be a PersonBirthDateListItem, or the cast throws; selectedDate must be
        // non-null since equals is called on it.
        PersonBirthDateListItem otherName = (PersonBirthDateListItem) otherItem;
        return selectedDate.equals(otherName.selectedDate);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // Returns true for any other item, so any two birth-date rows count as the same row.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderNamePart extends RecyclerUniversalViewHolder {

        private final LocalDateBlockView localDateView;

        private ViewHolderNamePart(View itemView, LocalDateBlockView.OnUpdateBirthDateListener l) {
            super(itemView);
            localDateView = itemView.findViewById(R.id.person_list_item_birth_date_view);
            // The listener is wired once per holder, not per bind, so it stays the same for every
            // item bound into this holder.
            localDateView.setOnUpdateBirthDateListener(l);
        }
    }
}
