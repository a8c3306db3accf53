/*
 * Extends the name adapter so each row also shows a birthday and a passport line. getView lets the
 * base class build the row and name first, then fills the extra views through the holder created
 * by this class's getViewHolder. The passport line shows a single passport's number or, otherwise,
 * a document count with a plural label. Its icon comes from the passport type. Subclasses can add
 * gender and count drawables through two hooks that default to none.
 */
package com.evtetec.android.main.account.notebook.abstracts.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.beans.PassengerBean;

public abstract class PassengerPassportNameListAdapter extends PassengerNameListAdapter {

    public PassengerPassportNameListAdapter(final Context context) {
        super(context);
    }

    protected String getPassportNumber(final PassengerBean bean) {
        // Only exactly one passport shows its number. Zero or several show a count instead; for
        // example, 3 becomes "3", a non-breaking space, then the label picked for 3.
        if (bean.getPassportsList().size() == 1) {
            return (bean.getPassportsList().get(0)).getNumber();
        } else {
            return getStringPassportNumber(bean.getPassportsList().size());
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent){
        final View view = super.getView(position, convertView, parent);
        // This cast holds because getViewHolder below creates this subtype. A subclass overriding
        // getViewHolder must keep returning it.
        final PassengerPassportNameListViewHolder viewHolder = (PassengerPassportNameListViewHolder) view.getTag();
        final PassengerBean passengerBean = (PassengerBean) getItem(position);

        viewHolder.textViewBirthday.setText(passengerBean.getBirthDay());
        // A drawable id of 0 leaves that side of the text empty.
        viewHolder.textViewBirthday.setCompoundDrawablesWithIntrinsicBounds(getBirthdayDrawableLeft(passengerBean.getGender()),0,0,0);

        viewHolder.textViewPassportNumber.setText(getPassportNumber(passengerBean));
        viewHolder.textViewPassportNumber.setCompoundDrawablesWithIntrinsicBounds(getPassportIcon(passengerBean),0,getPassportDrawableRight(passengerBean.getPassportsList().size()),0);
        return view;
    }

    @DrawableRes
    private int getPassportIcon(final PassengerBean passengerBean){
        // The icon is the single passport's type image, otherwise the current passport's type
        // image, otherwise the "none" icon.
        return passengerBean.getPassportsList().size() == 1 ?
                passengerBean.getPassportsList().get(0).getType().getImage() :
                passengerBean.getCurrentPassport() != null ?
                        passengerBean.getCurrentPassport().getType().getImage() :
                        R.drawable.ic_passport_tiny_none;
    }

    private String getStringPassportNumber(final int size){
        // CommonUtils.getPlural picks one of three string ids based on the count.
        return String.format("%s\u00a0%s",
                size,
                getContext().getString(CommonUtils.getPlural(size, R.string.label_document, R.string.text_passengers_documents_2, R.string.text_passengers_documents_5)));
    }

    @DrawableRes
    protected int getBirthdayDrawableLeft(final Gender gender){
        // Default hook: no drawable left of the birthday.
        return 0;
    }

    @DrawableRes
    protected int getPassportDrawableRight(final int size){
        // Default hook: no drawable right of the passport number, whatever the count.
        return  0;
    }

    @Override
    protected PassengerNameViewHolder getViewHolder(final View view) {
        return new PassengerPassportNameListViewHolder(view);
    }

    /**
     * Holder that adds the birthday and passport views to the name view.
     */
    protected class PassengerPassportNameListViewHolder extends PassengerNameViewHolder{

        public final TextView textViewBirthday;
        public final TextView textViewPassportNumber;

        public PassengerPassportNameListViewHolder(final View view) {
            super(view);
            textViewBirthday = view.findViewById(R.id.passenger_passport_list_item_text_birth_date);
            textViewPassportNumber = view.findViewById(R.id.passenger_passport_list_item_text_passport_number);
        }
    }
}
