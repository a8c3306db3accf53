/*
 * Adapter that shows one list of saved passengers in one of three row styles, fixed at
 * construction: account notebook, flight booking with passport choice, or hotel booking with guest
 * checkboxes. setData stores the full list and also gives it to a PassengerFilter; the filter
 * reports back through filterPublishResults, which swaps the displayed list, so positions passed
 * to listeners and getItem refer to the filtered list. Click, long-click and passport-choose
 * callbacks are handed to each holder when it is created, so they should be set before the list is
 * first laid out. For hotel rows an optional GuestsCounterBean caps how many guests can be ticked.
 */
package com.evtetec.android.main.account.notebook;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.TintableImageView;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.utils.PassengerFilter;
import com.evtetec.android.main.buy.beans.GuestsCounterBean;

import java.util.List;

public class PassengerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, PassengerFilter.OnPassengerFilterListener {


    public static final int TYPE_ACCOUNT = 0;
    public static final int TYPE_FLIGHT = 1;
    public static final int TYPE_HOTEL = 2;

    /**
     * One of TYPE_ACCOUNT, TYPE_FLIGHT or TYPE_HOTEL; every row uses this same type.
     */
    private final int type;
    private final Context context;
    private final LayoutInflater inflater;
    private final PassengerFilter filter;
    private OnPassengerClickListener listener;
    private OnPassengerLongClickListener longListener;
    private OnPassportChooseListener chooseListener;
    /**
     * The currently displayed list, either the full list from setData or a filtered subset from
     * the filter.
     */
    private List<PassengerBean> data;
    /**
     * Optional; while null, hotel rows never limit selection.
     */
    private GuestsCounterBean mGuestsCounter;

    public PassengerListAdapter(Context context, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type = type;
        filter = new PassengerFilter(this);
    }

    public void setData(List<PassengerBean> data) {
        this.data = data;
        // The filter keeps its own reference to the full list, so later filtering always starts
        // from everything passed here.
        filter.setData(data);
        notifyDataSetChanged();
    }


    public void setOnPassengerClickListener(OnPassengerClickListener listener) {
        this.listener = listener;
    }

    public void setOnPassengerLongClickListener(OnPassengerLongClickListener longListener) {
        this.longListener = longListener;
    }

    public void setOnPassportChooseListener(OnPassportChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public PassengerBean getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns an empty string and logs the error if the resource is missing, so row binding does
     * not fail on a bad id.
     */
    private String getString(@StringRes int res) {
        try {
            return context.getString(res);
        } catch (Resources.NotFoundException e) {
            CommonUtils.logE("PassengerListAdapter", e.getMessage());
            return "";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so onCreateViewHolder only ever builds one
        // holder class per adapter.
        return type;
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list shows zero rows instead of failing on a null list.
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ACCOUNT: {
                // Account rows only react to plain clicks; long-click and passport-choose
                // listeners are not passed.
                return new AccountViewHolder(
                        inflater.inflate(R.layout.passenger_notebook_list_item, parent, false),
                        listener
                );
            }
            case TYPE_FLIGHT: {
                return new FlightViewHolder(
                        inflater.inflate(R.layout.passenger_buy_notebook_list_item, parent, false),
                        listener,
                        longListener,
                        chooseListener
                );
            }
            case TYPE_HOTEL: {
                // Hotel rows get no passport-choose listener; selection is driven by the checkbox
                // instead.
                return new HotelViewHolder(
                        inflater.inflate(R.layout.passenger_buy_hotel_list_item, parent, false),
                        listener,
                    longListener
                );
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassengerBean passengerBean = getItem(position);

        switch (holder.getItemViewType()) {
            case TYPE_ACCOUNT: {
                AccountViewHolder vh = (AccountViewHolder) holder;
                String fullName = String.format("%s\n%s\u00A0%s", passengerBean.getLastName(),
                                                passengerBean.getFirstName(),
                                                passengerBean.getMiddleName() != null
                                                ? passengerBean.getMiddleName()
                                                : "");
                vh.textViewName.setText(fullName);
                vh.textViewBirthDate.setText(passengerBean.getBirthDay());
                vh.textViewPassportNumber.setText(getPassportNumber(passengerBean));
                // Only the left drawable is set; zero for the other sides means no drawable there.
                vh.textViewPassportNumber.setCompoundDrawablesWithIntrinsicBounds(
                        getPassportIcon(passengerBean),
                        0,
                        0,
                        0);
                vh.imageViewGender.setImageResource(passengerBean.getGender().getBigImageRes());
                break;
            }
            case TYPE_FLIGHT: {
                FlightViewHolder vh = (FlightViewHolder) holder;
                String fullName = String.format("%s\n%s\u00A0%s", passengerBean.getLastName(),
                                                passengerBean.getFirstName(),
                                                passengerBean.getMiddleName() != null
                                                ? passengerBean.getMiddleName()
                                                : "");
                vh.textViewName.setText(fullName);
                vh.textViewBirthday.setText(passengerBean.getBirthDay());
                vh.textViewBirthday.setCompoundDrawablesWithIntrinsicBounds(
                        getBirthdayDrawableLeft(passengerBean.getGender()),
                        0,
                        0,
                        0);
                // Shows the chosen passport's number if one is set, otherwise falls back to the
                // same text the account rows use.
                vh.textViewPassportNumber.setText(getPassportNumberFlight(passengerBean));
                vh.textViewPassportNumber.setCompoundDrawablesWithIntrinsicBounds(
                        getPassportIcon(passengerBean),
                        0,
                        getPassportDrawableRight(passengerBean.getPassportsList().size()),
                        0);
                // Selected passengers get a blue icon and others dark grey; both branches run so a
                // recycled row never keeps the previous passenger's state.
                if (passengerBean.isSelected()){
                    vh.icon.setSelected(true);
                    vh.icon.setTintColorResource(R.color.blue);
                }else{
                    vh.icon.setSelected(false);
                    vh.icon.setTintColorResource(R.color.dark_grey);
                }

                // The passport line is tappable only when there is more than one passport to
                // choose from and the passenger is selected; with one passport, or when
                // unselected, tapping it does nothing.
                if (passengerBean.getPassportsList().size() > 1 && passengerBean.isSelected()) {
                    vh.textViewPassportNumber.setEnabled(true);
                    vh.textViewPassportNumber.setClickable(true);
                } else {
                    vh.textViewPassportNumber.setEnabled(false);
                    vh.textViewPassportNumber.setClickable(false);
                }

                break;
            }
            case TYPE_HOTEL: {
                HotelViewHolder vh = (HotelViewHolder) holder;
                // Hotel rows put all three name parts on a single line separated by non-breaking
                // spaces, and setMaxLines(1) keeps it to one line.
                String fullName = String.format("%s\u00A0%s\u00A0%s", passengerBean.getLastName(),
                        passengerBean.getFirstName(),
                        passengerBean.getMiddleName() != null
                                ? passengerBean.getMiddleName()
                                : "");

                vh.textViewName.setMaxLines(1);
                vh.textViewName.setText(fullName);
                // Once the counter reports the maximum, only unselected rows are greyed out and
                // locked; already selected rows stay enabled so they can still be unticked.
                if (mGuestsCounter != null && mGuestsCounter.isSelectedGuestCountMax() && !passengerBean.isSelected()) {
                    vh.checkBox.setEnabled(false);
                    vh.checkBox.setAlpha(0.5f);
                } else {
                    vh.checkBox.setEnabled(true);
                    vh.checkBox.setAlpha(1f);
                }
                // Setting the checkbox here fires onCheckedChanged, but since the value equals the
                // bean's own isSelected the handler sees no change and does not notify the
                // listener.
                vh.checkBox.setChecked(passengerBean.isSelected());
                break;
            }
        }
    }

    private int getBirthdayDrawableLeft(Gender gender){
        return gender.getSmallImageRes();
    }

    /**
     * With exactly one passport its type image is used; otherwise the currently chosen passport's
     * image, or a "none" icon when none is chosen (including when the list is empty).
     */
    private @DrawableRes
    int getPassportIcon(PassengerBean bean) {
        if (bean.getPassportsList().size() == 1) {
            return bean.getPassportsList().get(0).getType().getImage();
        } else if (bean.getCurrentPassport() != null) {
            return bean.getCurrentPassport().getType().getImage();
        } else {
            return R.drawable.ic_passport_tiny_none;
        }

    }


    /**
     * With exactly one passport its number is shown; for zero or several passports it shows a
     * count with a label instead, e.g. three passports give "3" plus a document label.
     */
    private String getPassportNumber(PassengerBean bean) {
        if (bean.getPassportsList().size() == 1) {
            String text = bean.getPassportsList().get(0).getNumber();
            return text;
        } else {
            return getStringPassportNumber(bean.getPassportsList().size());
        }
    }

    private String getPassportNumberFlight(PassengerBean bean) {
        String text;
        if (bean.getCurrentPassport() != null) {
            text = bean.getCurrentPassport().getNumber();
        } else {
            text = getPassportNumber(bean);
        }

        return text;
    }

    private String getStringPassportNumber(int count) {
        return String.format("%s\u00A0%s",
                             count,
                             getString(CommonUtils.getPlural(count,
                                                             R.string.label_document,
                                                             R.string.text_passengers_documents_2,
                                                             R.string.text_passengers_documents_5)));
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void filterPublishResults(List<PassengerBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setGuestsCounter(GuestsCounterBean guestsCounterBean) {
        // Rebinds all rows so the enable/disable state of every hotel checkbox follows the new
        // counter.
        mGuestsCounter = guestsCounterBean;
        notifyDataSetChanged();
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView textViewName;
        final TextView textViewBirthDate;
        final TextView textViewPassportNumber;
        final ImageView imageViewGender;
        final OnPassengerClickListener listener;

        public AccountViewHolder(View itemView, OnPassengerClickListener listener) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.passenger_name_list_item_full_name);
            textViewBirthDate = (TextView) itemView.findViewById(R.id.passenger_passport_list_item_text_birth_date);
            textViewPassportNumber =
                    (TextView) itemView.findViewById(R.id.passenger_passport_list_item_text_passport_number);
            imageViewGender = (ImageView) itemView.findViewById(R.id.passengers_notebook_list_item_image_gender);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition may be RecyclerView.NO_POSITION while the row is being
                // removed or rebound; it is passed on unchecked.
                listener.onPassengerClick(getAdapterPosition());
            }
        }
    }

    /**
     * Static holder: all behaviour goes through the listeners it is given, so it needs no access
     * to the adapter's list.
     */
    public static class FlightViewHolder extends RecyclerView.ViewHolder {
        final TintableImageView icon;
        final TextView textViewName;
        final TextView textViewBirthday;
        final TextView textViewPassportNumber;

        public FlightViewHolder(View itemView,
                                OnPassengerClickListener listener,
                                OnPassengerLongClickListener longListener,
                                OnPassportChooseListener chooseListener) {
            super(itemView);
            icon = (TintableImageView) itemView.findViewById(R.id.passenger_buy_notebook_list_item_icon);
            textViewBirthday = (TextView) itemView.findViewById(R.id.passenger_passport_list_item_text_birth_date);
            textViewPassportNumber =
                    (TextView) itemView.findViewById(R.id.passenger_passport_list_item_text_passport_number);
            textViewName = (TextView) itemView.findViewById(R.id.passenger_name_list_item_full_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPassengerClick(getAdapterPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longListener != null) {
                        longListener.onPassengerLongClick(getAdapterPosition());
                        return true;
                    }
                    return false;
                }
            });

            // The passport line has its own click handler, so a tap on it asks for a passport
            // choice rather than counting as a row click; it only receives taps while
            // onBindViewHolder leaves it enabled.
            textViewPassportNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseListener != null) {
                        chooseListener.onPassportChoose(getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Inner (non-static) holder because its handlers read the adapter's list and guest counter
     * directly.
     */
    public class HotelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,
                                                                            CompoundButton.OnCheckedChangeListener {
        final TextView textViewName;
        final CheckBox checkBox;
        final OnPassengerClickListener listener;
        final OnPassengerLongClickListener longListener;

        public HotelViewHolder(View itemView, OnPassengerClickListener listener,

                               OnPassengerLongClickListener longListener) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.passenger_name_list_item_full_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.passenger_buy_hotel_list_item_checkbox);
            checkBox.setOnCheckedChangeListener(this);
            this.listener = listener;
            itemView.setOnClickListener(this);
            this.longListener = longListener;
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips taps on rows that are being removed or not yet laid out, where getItem would
            // be given an invalid position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            PassengerBean item = getItem(getAdapterPosition());
            boolean isMaxCountGuests =
                    mGuestsCounter != null && mGuestsCounter.isSelectedGuestCountMax() && !item.isSelected();
            // A row tap does not change the bean itself; it flips the checkbox, and the selection
            // change then happens in onCheckedChanged.
            if (view.getId() != R.id.passenger_buy_hotel_list_item_checkbox) {
                if (isMaxCountGuests) {
                    // Shows a fixed short toast instead of selecting when the guest limit is
                    // reached and this passenger is not yet selected.
                    Toast.makeText(itemView.getContext(), "Максимальное количество гостей достигнуто", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    checkBox.setChecked(!item.isSelected());
                }
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            PassengerBean item = getItem(getAdapterPosition());
            // Same limit rule as in onBindViewHolder: when the maximum is reached, an unselected
            // passenger cannot be ticked and the box is set back to unchecked.
            if (mGuestsCounter != null && mGuestsCounter.isSelectedGuestCountMax() && !item.isSelected()) {

                checkBox.setChecked(false);
                Toast.makeText(itemView.getContext(), "Максимальное количество гостей достигнуто", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // The bean and listener are only updated on a real change, which keeps the
                // programmatic setChecked calls from bind and from the limit check from notifying
                // the listener again.
                if (item.isSelected() != isChecked) {
                    item.setIsSelected(isChecked);
                    if (listener != null) {
                        // Reuses the click listener to report the selection change; the listener
                        // reads the new isSelected value from the bean at that position.
                        listener.onPassengerClick(getAdapterPosition());
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (longListener != null) {
                longListener.onPassengerLongClick(getAdapterPosition());
                return true;
            }
            return false;
        }


    }

    private int getPassportDrawableRight(int passportCount) {
        // Returns 0, meaning no right drawable, for zero or one passport.
        return passportCount > 1 ? R.drawable.ic_arrow_drop_down_24dp : 0;
    }

    public interface OnPassengerClickListener {
        void onPassengerClick(int position);
    }

    public interface OnPassengerLongClickListener {
        void onPassengerLongClick(int position);
    }

    public interface OnPassportChooseListener {
        void onPassportChoose(int position);
    }
}
