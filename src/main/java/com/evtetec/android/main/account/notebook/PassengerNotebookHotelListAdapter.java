/*
 * A selectable passenger list for hotel guests: each row shows a passenger name and a checkbox,
 * and a GuestsCounterBean, when one is set, caps how many passengers can be selected. getView
 * reuses the row and holder built by the parent adapter and binds the checkbox to the passenger's
 * selected flag. A row tap toggles the checkbox, and the checkbox change goes through
 * handleCheckChange, which updates the bean and tells the listener. A long tap asks the listener
 * to edit that passenger. Once the cap is reached, the checkboxes of unselected rows are disabled
 * and dimmed.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evtetec.android.R;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.abstracts.adapters.PassengerNameListAdapter;
import com.evtetec.android.main.buy.beans.GuestsCounterBean;

/**
 * Row layout and holder type are supplied through the parent's getLayoutId and getViewHolder
 * hooks.
 */
public class PassengerNotebookHotelListAdapter extends PassengerNameListAdapter {

    /* --- Fields --- */

    private OnPassengerClickListener mListener;
    /**
     * Optional; while null, selection has no cap.
     */
    private GuestsCounterBean mGuestsCounter;

    /* --- Initialization --- */

    public PassengerNotebookHotelListAdapter(Context context) {
        super(context);
    }

    /* --- Overrides --- */

    @Override
    protected int getLayoutId() {
        return R.layout.passenger_buy_hotel_list_item;
    }

    @Override
    protected PassengerHotelListHolder getViewHolder(View view) {
        return new PassengerHotelListHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        final PassengerHotelListHolder holder = (PassengerHotelListHolder) view.getTag();
        final PassengerBean item = (PassengerBean) getItem(position);

        updateCheckBoxState(holder, item);

        // The listener is detached before setChecked so that a recycled row's old listener cannot
        // fire and change the selection of the previous item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isSelected());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleCheckChange(item, isChecked, holder);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a counter a tap always toggles; with one, a tap selects only below the
                // cap, while deselecting an already selected passenger is always allowed.
                if (mGuestsCounter == null) {
                    holder.checkBox.setChecked(!item.isSelected());
                } else if (!mGuestsCounter.isSelectedGuestCountMax() || item.isSelected() == true) {
                    holder.checkBox.setChecked(!item.isSelected());
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onEditPassenger(item);
                }
                // Returning true consumes the long press, so the click listener does not also
                // toggle the row.
                return true;
            }
        });
        return view;
    }

    @Override
    public boolean isNameDoubleLine() {
        return false;
    }

    /* --- Public methods --- */

    public void setOnPassengerClickListener(OnPassengerClickListener listener) {
        mListener = listener;
    }

    public void setGuestsCounter(GuestsCounterBean guestsCounter) {
        mGuestsCounter = guestsCounter;
    }

    /* --- Private methods --- */

    private void updateCheckBoxState(PassengerHotelListHolder holder, PassengerBean item) {
        // Only unselected rows are locked at the cap, so selected ones can still be unchecked to
        // free a slot.
        if (mGuestsCounter != null && mGuestsCounter.isSelectedGuestCountMax() && item.isSelected() == false) {
            holder.checkBox.setEnabled(false);
            holder.checkBox.setAlpha(0.5f);
        } else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setAlpha(1f);
        }
    }

    private void handleCheckChange(PassengerBean item, boolean isChecked, PassengerHotelListHolder holder) {
        if (mGuestsCounter != null) {
            // A check on an unselected row at the cap is undone; the resulting setChecked(false)
            // re-enters here with isChecked false, which matches the bean, so nothing else
            // happens.
            if (mGuestsCounter.isSelectedGuestCountMax() == true && item.isSelected() == false) {
                holder.checkBox.setChecked(false);
            } else if (item.isSelected() != isChecked) {
                item.setIsSelected(isChecked);
                if (mListener != null) {
                    mListener.onPassengerSelect(item);
                }
                // Only this row is refreshed here; other visible rows pick up the new cap state
                // when getView binds them again.
                updateCheckBoxState(holder, item);
            }
        } else {
            if (item.isSelected() != isChecked) {
                item.setIsSelected(isChecked);

                if (mListener != null) {
                    mListener.onPassengerSelect(item);
                }

                updateCheckBoxState(holder, item);
            }
        }
    }

    /* --- Inner classes --- */

    protected class PassengerHotelListHolder extends PassengerNameViewHolder {

        final CheckBox checkBox;


        public PassengerHotelListHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.passenger_buy_hotel_list_item_checkbox);
        }
    }

    public interface OnPassengerClickListener {

        void onPassengerSelect(PassengerBean passenger);

        void onEditPassenger(PassengerBean passenger);
    }
}
