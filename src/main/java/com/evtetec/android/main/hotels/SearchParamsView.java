/*
 * Shows the hotel search form: the chosen city, check-in and check-out dates and a background
 * image, with a search button enabled only when both dates are set. Clicks on the city, either
 * date field or the search button are forwarded to a SearchParamsListener. Chosen values come back
 * through setSelectedCity and setSelectedCalendar, and each setter redraws through updateView. The
 * clear button resets the dates here without notifying the listener. City, dates and image URL
 * survive recreation by wrapping the parent state in a Bundle.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.DebouncingOnClickListener;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.List;

public class SearchParamsView extends RelativeLayout implements View.OnClickListener {

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; the parent's own state is
     * nested under SUPER_INSTANCE_STATE.
     */
    private static final String SUPER_INSTANCE_STATE = "super_instance_state";
    private static final String STATE_SELECTED_CITY = "state_selected_city";
    private static final String STATE_DATE_FROM = "state_date_from";
    private static final String STATE_DATE_TO = "state_date_to";
    private static final String STATE_BG_IMAGE_URL = "state_bg_image_url";

    //Views
    private TextView txtCity;
    private TextView txtDateFrom;
    private TextView txtDateTo;
    private Button btnSearch;

    //Data
    private SearchSuggestBean selectedCity;
    /**
     * Null until a calendar selection arrives or state is restored; if either date is null the
     * search button is disabled.
     */
    private Calendar dateFrom;
    private Calendar dateTo;

    /**
     * Passed to the image loader on every updateView call.
     */
    private String bgImageUrl;

    /**
     * Null by default; each forwarding method checks it, so clicks before setSearchParamsListener
     * are dropped.
     */
    private SearchParamsListener listener;

    public SearchParamsView(Context context) {
        super(context);
        init(context);
    }

    public SearchParamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchParamsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here; the layout is inflated into this view itself, so findViewById
     * searches its own children.
     */
    private void init(Context context) {
        inflate(context, R.layout.search_params_fr, this);
        txtCity = findViewById(R.id.search_params_fr_txt_city);
        txtDateFrom = findViewById(R.id.search_params_fr_txt_date_from);
        txtDateTo = findViewById(R.id.search_params_fr_txt_date_to);

        findViewById(R.id.search_params_fr_container_city).setOnClickListener(this);
        findViewById(R.id.search_params_fr_btn_clear).setOnClickListener(this);
        findViewById(R.id.search_params_fr_linear_date_from).setOnClickListener(this);
        findViewById(R.id.search_params_fr_linear_date_to).setOnClickListener(this);

        btnSearch = findViewById(R.id.search_params_fr_btn_search);
        // The search button uses DebouncingOnClickListener instead of this class's onClick, so it
        // has no case in the switch below.
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                startSearchHotels();
            }
        });
    }


    /**
     * Choosing a new start city resets the dates, so the button stays disabled until new dates are
     * set.
     */
    public void setStartData(SearchSuggestBean city, String bgImageUrl) {
        selectedCity = city;
        this.bgImageUrl = bgImageUrl;
        clearDates();
        updateView();
    }

    /**
     * Only the dates are cleared; selectedCity and its text stay.
     */
    private void clearDates() {
        txtDateFrom.setVisibility(GONE);
        txtDateTo.setVisibility(GONE);
        dateFrom = null;
        dateTo = null;
        switchBtnSearchState();
    }

    private void updateDates(Calendar checkIn, Calendar checkOut) {
        // If either date is null, nothing changes, so after clearDates both texts stay hidden.
        if (checkIn != null && checkOut != null) {
            txtDateFrom.setText(DateConverter.getString(checkIn,
                    DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK));
            txtDateFrom.setVisibility(VISIBLE);
            txtDateTo.setText(DateConverter.getString(checkOut,
                    DateConverter.PATTERN_DAY_MONTH_DAY_OF_WEEK));
            txtDateTo.setVisibility(VISIBLE);
        }
    }

    private void switchBtnSearchState() {
        // The button is enabled only when both dates are non-null; one missing date counts the
        // same as none.
        if (dateFrom == null && dateTo == null) {
            //Clear dates
            btnSearch.setEnabled(false);
        } else if (dateFrom == null || dateTo == null) {
            //Unknown state
            btnSearch.setEnabled(false);
        } else {
            //All data are loaded
            btnSearch.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_params_fr_container_city:
                startSearchCity();
                break;
            case R.id.search_params_fr_linear_date_from:
                // 0 for check-in and 1 for check-out, matching the list order setSelectedCalendar
                // reads.
                startCalendar(0);
                break;
            case R.id.search_params_fr_linear_date_to:
                startCalendar(1);
                break;
            case R.id.search_params_fr_btn_clear:
                clearDates();
                break;
        }
    }

    private void startSearchCity() {
        if (listener != null) {
            listener.onSearchCityClick();
        }
    }

    private void startCalendar(int position) {
        if (listener != null) {
            listener.onCalendarClick(position);
        }
    }

    private void startSearchHotels() {
        if (listener != null) {
            listener.onSearchHotelsClick();
        }

    }

    public void setSearchParamsListener(SearchParamsListener listener) {
        this.listener = listener;
    }

    public void setSelectedCity(SearchSuggestBean city) {
        selectedCity = city;
        updateView();
    }

    /**
     * Needs at least two entries: index 0 becomes dateFrom and index 1 dateTo; further entries are
     * ignored.
     */
    public void setSelectedCalendar(List<Calendar> calendarList){
        dateFrom = calendarList.get(0);
        dateTo = calendarList.get(1);
        updateView();
    }

    public SearchSuggestBean getSelectedCity() {
        return selectedCity;
    }

    public Calendar getDateFrom() {
        return dateFrom;
    }

    public Calendar getDateTo() {
        return dateTo;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_INSTANCE_STATE, super.onSaveInstanceState());
        // Calendar and SearchSuggestBean go in through putSerializable and are cast back in
        // onRestoreInstanceState.
        bundle.putSerializable(STATE_SELECTED_CITY, selectedCity);
        bundle.putSerializable(STATE_DATE_FROM, dateFrom);
        bundle.putSerializable(STATE_DATE_TO, dateTo);
        bundle.putString(STATE_BG_IMAGE_URL, bgImageUrl);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the parent unchanged, and the fields keep
        // their values.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedCity = (SearchSuggestBean) bundle.getSerializable(STATE_SELECTED_CITY);
            dateFrom = (Calendar) bundle.getSerializable(STATE_DATE_FROM);
            dateTo = (Calendar) bundle.getSerializable(STATE_DATE_TO);
            bgImageUrl = bundle.getString(STATE_BG_IMAGE_URL);
            // Unwraps the parent state so super receives what it saved, not this Bundle.
            state = bundle.getParcelable(SUPER_INSTANCE_STATE);
        }
        super.onRestoreInstanceState(state);
        // Refreshes the city, dates, button and image from the restored fields.
        updateView();
    }

    /**
     * The city text is updated only when selectedCity is set, through setStartData,
     * setSelectedCity or restored state. The background image is reloaded on every call.
     */
    private void updateView() {
        if (selectedCity != null) {
            txtCity.setText(selectedCity.getName());
        }
        updateDates(dateFrom, dateTo);
        switchBtnSearchState();

        ImageView bgImageView = findViewById(R.id.search_params_fr_bg_image);
        ImageLoader.getInstance().displayImage(bgImageUrl, bgImageView,
                DisplayOptions.PromoCities.get());
    }

    /**
     * Callbacks only; the view opens no pickers itself.
     */
    public interface SearchParamsListener {
        void onSearchCityClick();

        void onCalendarClick(int position);

        void onSearchHotelsClick();
    }

}
