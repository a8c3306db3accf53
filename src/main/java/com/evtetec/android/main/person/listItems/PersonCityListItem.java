/*
 * Shows the person's city as a list row with an autocomplete city field. bind writes the stored
 * city code into the field, and codes the user picks go back through
 * OnUpdateProfileProfileCityData when canHandleClick() allows it. The item never takes a code from
 * the field itself, so setCityCode is the only way its code changes.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.AutoCompleteEditTextCity;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class PersonCityListItem extends RecyclerUniversalItem<PersonCityListItem.ViewHolderProfileCity> {

    public static final int VIEW_TYPE = R.layout.person_list_item_city;

    private String cityCode;

    public PersonCityListItem(String cityCode) {
        this.cityCode = cityCode;
    }

    public static ViewHolderProfileCity getHolder(View v, OnUpdateProfileProfileCityData l) {
        return new ViewHolderProfileCity(v, l);
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    protected void bind(ViewHolderProfileCity holder) {
        holder.city.setCityCode(cityCode);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        PersonCityListItem other = (PersonCityListItem) otherItem;

        // cityCode must be non-null, and otherItem must be a PersonCityListItem or the cast
        // throws.
        return cityCode.equals(other.cityCode);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        // Returns true for any other item, so any two city rows count as the same row.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderProfileCity extends RecyclerUniversalViewHolder {

        private final AutoCompleteEditTextCity city;

        private ViewHolderProfileCity(View itemView, OnUpdateProfileProfileCityData l) {
            super(itemView);

            city = itemView.findViewById(R.id.person_list_item_city_edit);
            city.setOnUpdateCityCodeListener(new AutoCompleteEditTextCity.OnUpdateCityCodeListener() {
                @Override
                public void onUpdateCityCode(String code) {
                    if (canHandleClick()) {
                        // The listener is called without a null check, so getHolder needs a
                        // non-null listener.
                        l.onUpdateCityCode(code);
                    }
                }
            });

        }
    }

    public interface OnUpdateProfileProfileCityData {
        void onUpdateCityCode(String cityCode);
    }
}
