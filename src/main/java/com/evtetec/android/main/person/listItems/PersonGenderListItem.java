/*
 * Shows the person's gender as a list row. bind sets the stored Gender on the holder's GenderView,
 * and that view reports user changes straight to the listener passed to getHolder. The item
 * changes only through setSelectedGender, and rows are compared by the selected value alone.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.GenderView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.Gender;

public class PersonGenderListItem extends RecyclerUniversalItem<PersonGenderListItem.ViewHolderNamePart> {

    public static final int VIEW_TYPE = R.layout.person_list_item_gender;

    private Gender selectedGender;

    public PersonGenderListItem(Gender selectedGender) {
        this.selectedGender = selectedGender;
    }

    public static ViewHolderNamePart getHolder(View v, GenderView.OnUpdateGenderListener l) {
        return new ViewHolderNamePart(v, l);
    }

    public void setSelectedGender(Gender selectedGender) {
        this.selectedGender = selectedGender;
    }

    @Override
    protected void bind(ViewHolderNamePart holder) {
        holder.genderView.setGender(selectedGender);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        PersonGenderListItem otherName = (PersonGenderListItem) otherItem;
        // Compares by identity with ==, which is also null-safe, so a null gender matches only
        // another null.
        return selectedGender == otherName.selectedGender;
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // Any two gender rows count as the same row.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderNamePart extends RecyclerUniversalViewHolder {

        private final GenderView genderView;

        private ViewHolderNamePart(View itemView, GenderView.OnUpdateGenderListener l) {
            super(itemView);
            genderView = itemView.findViewById(R.id.person_list_item_gender_view);
            // No canHandleClick() check sits between the view and this listener, which is wired
            // once per holder.
            genderView.setOnUpdateGenderListener(l);
        }
    }
}
