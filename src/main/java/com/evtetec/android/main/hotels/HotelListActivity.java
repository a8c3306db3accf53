/*
 * Shows hotel search results as either a list or a map, swapping two fragments in one content
 * frame, and reloads the results when the offer mask, currency, city or filters change. Each
 * change clones the current params into a pending copy (notApplyParams) and sends the hotel-list
 * request. Only a successful response copies the pending copy into params, so a failed load leaves
 * the shown params and spinners as they were. When the server reports that its cache is updating,
 * the screen polls an updating-status request by slice id every two seconds until it completes,
 * then repeats the list request. Mode, params, task id and try count are kept across recreation in
 * the saved-instance bundle.
 */
package com.evtetec.android.main.hotels;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalyticsHotelsModule;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.BaseHotelWrapper;
import com.evtetec.android.main.hotels.beans.FilterInfoBean;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.main.hotels.beans.HotelUpdatingStatusBean;
import com.evtetec.android.main.hotels.filters.HotelFiltersActivity;
import com.evtetec.android.main.hotels.maps.BaseMapFragment;
import com.evtetec.android.main.hotels.maps.HotelsAndCitiesMapFragment;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.HotelListParamsVolley;
import com.evtetec.android.network.requests.params.HotelUpdatingStatusParams;
import com.evtetec.core.analytics.AnalyticsHotelsModule;
import com.evtetec.core.utils.ViewExt;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Successful results are written to the local database; the toolbar subtitle count and analytics
 * read from there, and the fragment in the content frame is told to reload.
 */
public class HotelListActivity extends VolleyActivity {

    public static final String EXTRAS_KEY_HOTEL_LIST_PARAMS="extras_key_hotel_list_params";
    private static final String EXTRAS_KEY_UPDATING_STATUS_PARAMS = "extras_key_updating_status_params";
    private static final String EXTRAS_KEY_CURRENT_STATE = "extras_key_current_state";
    private static final String EXTRAS_KEY_TRY_COUNT = "extras_key_try_count";

    /**
     * With the post-increment check in the status handler, polling starts at 0 and the error fires
     * when a non-completed reply arrives with the counter already at 150. That is the 151st such
     * reply, each preceded by a 2000 ms sleep, so at least about 302 seconds.
     */
    private static final int MAX_TRY_COUNT = 150;
    private static final int DELAY_MILLIS = 2000;

    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";
    private static final String DIALOG_FILTERS_RESET_OK = "dialog_filters_reset_ok";
    private static final String DIALOG_FILTERS_RESET_CANCEL = "dialog_filters_reset_cancel";
    private static final String DIALOG_RELOAD_HOTEL_LIST = "dialog_reload_hotel_list";
    private static final String DIALOG_RELOAD_UPDATING_STATUS = "dialog_reload_updating_status";

    private static final String DIALOG_SHOW_SYSTEM_PERMISSIONS = "dialog_show_system_permissions";
    private static final String DIALOG_REQUEST_PERMISSIONS_SETTINGS = "dialog_request_permissions_settings";
    private static final String DIALOG_REQUEST_PERMISSIONS_CANCEL = "dialog_request_permissions_cancel";

    private TextView mTextSubtitle;
    private Spinner mSpinnerCurrency;
    private Spinner mSpinnerAccommodations;
    private ImageButton mButtonFilters;
    private TextView mLabelSwitcher;
    private AppBarLayout mAppBarLayout;
    private HotelListParams params;
    private HotelListParams notApplyParams;
    private ImageView currencyButton;

    private String mTaskId;
    private int mTryCount;
    private State mCurrentState;

    private HotelListFragment mHotelListFragment;
    private HotelsAndCitiesMapFragment mHotelMapFragment;
    /**
     * Invoked by the map fragment when its location button is tapped. Both fine and coarse
     * location must already be granted to refresh the map; otherwise the system permission request
     * is started.
     */
    private BaseMapFragment.OnTryLocationWithoutPermission mOnTryLocationWithoutPermissionListener = new BaseMapFragment.OnTryLocationWithoutPermission() {
        @Override
        public void onButtonClick() {
            if (ActivityCompat.checkSelfPermission(HotelListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(HotelListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mAppBarLayout.setExpanded(true, true);
                // The map refresh is posted 160 ms after the app bar starts expanding, the same
                // delay used when switching to the map.
                mAppBarLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The map fragment is created lazily by showMap, so it can still be null
                        // here.
                        if (mHotelMapFragment != null) {
                            mHotelMapFragment.updateLocationPermissions();
                        }
                    }
                }, 160L);
            } else {
                requestLocationPermissions();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // A fresh start always opens in list mode, with the search params taken from the intent
        // extra.
        mCurrentState = State.HOTELS_LIST;
        params = (HotelListParams) getSerializableExtra(EXTRAS_KEY_HOTEL_LIST_PARAMS);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // The task id is stored under the key named for updating-status params, matching
        // onSaveInstanceState.
        mCurrentState = (State) savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_STATE);
        if (savedInstanceState.containsKey(EXTRAS_KEY_UPDATING_STATUS_PARAMS)) {
            mTaskId = savedInstanceState.getString(EXTRAS_KEY_UPDATING_STATUS_PARAMS);
        }
        // The try count is saved only when non-zero, so a missing key leaves the field at its
        // default of 0.
        if (savedInstanceState.containsKey(EXTRAS_KEY_TRY_COUNT)) {
            mTryCount = savedInstanceState.getInt(EXTRAS_KEY_TRY_COUNT);
        }
        if (savedInstanceState.containsKey(EXTRAS_KEY_HOTEL_LIST_PARAMS)) {
            params = (HotelListParams) savedInstanceState.getSerializable(EXTRAS_KEY_HOTEL_LIST_PARAMS);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRAS_KEY_CURRENT_STATE, mCurrentState);
        outState.putSerializable(EXTRAS_KEY_HOTEL_LIST_PARAMS, params);
        if (mTaskId != null) {
            outState.putString(EXTRAS_KEY_UPDATING_STATUS_PARAMS, mTaskId);
        }
        if (mTryCount != 0) {
            outState.putInt(EXTRAS_KEY_TRY_COUNT, mTryCount);
        }
    }

    private void requestLocationPermissions() {
        // Both permissions are requested in one call, and the answer arrives in
        // onRequestPermissionsResult under PERMISSION_LOCATION.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, RequestAndResultCodes.PERMISSION_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestAndResultCodes.PERMISSION_LOCATION: {
                // Only the first entry, fine location in the requested order, decides success. An
                // empty array, as for a cancelled request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mHotelMapFragment != null) {
                        mHotelMapFragment.updateLocationPermissions();
                    }
                } else {
                    // A rationale of false after a denial means the system dialog will not appear
                    // again. In that case the alert offers the app settings screen instead of a
                    // retry.
                    boolean showRequestAgain = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    showCustomAlertDialog(0,
                            showRequestAgain ? R.string.message_request_geo_permissions : R.string.message_request_geo_permissions_from_settings,
                            showRequestAgain ? R.string.button_retry : R.string.button_settings,
                            showRequestAgain ? DIALOG_SHOW_SYSTEM_PERMISSIONS : DIALOG_REQUEST_PERMISSIONS_SETTINGS,
                            R.string.button_cancel,
                            DIALOG_REQUEST_PERMISSIONS_CANCEL
                    );
                }
                break;
            }
        }
    }

    /**
     * Each mode holds the label text and icon shown on the switcher, and these name the other mode
     * the tap switches to.
     */
    private enum State {
        HOTELS_LIST(R.string.label_switch_to_map,
                R.drawable.ic_place_gray_24dp
        ),
        MAP(R.string.label_switch_to_hotels_list,
                R.drawable.ic_list_gray_24dp
        );

        private int textResId;
        private int iconResId;

        private State(int textResId, int iconResId) {
            this.textResId = textResId;
            this.iconResId = iconResId;
        }

        public int getTextResId() {
            return textResId;
        }

        public int getIconResId() {
            return iconResId;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_list_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.hotel_list_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        // Spinner
        Spinner spinnerAccommodations = toolbar.findViewById(R.id.hotel_list_toolbar_spinner);
        mSpinnerAccommodations = spinnerAccommodations;
        spinnerAccommodations.setAdapter(new ToolbarWrapSpinnerAdapter(this, R.array.accommodations));
        // The selection is set from params before the listener is attached. The listener compares
        // against params anyway, so a programmatic selection equal to the applied mask sends no
        // request.
        updateSpinnerAccommodations();
        spinnerAccommodations.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resetting the spinner to params after a failed load therefore does not trigger a
                // new request.
                if (position != params.getOfferMaskPosition()) {
                    Map<String, String> bundle = new HashMap<String, String>();{
                        if (position == 0){
                            bundle.put("guests_count", "all");
                        }
                        else {
                            bundle.put("guests_count", String.valueOf(position));
                        }
                    }

                    // Only the pending copy gets the new mask; params changes once the load
                    // succeeds.
                    requestHotelListNewOfferMask(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mTextSubtitle = toolbar.findViewById(R.id.hotel_list_toolbar_subtitle);

        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mLabelSwitcher = findViewById(R.id.hotel_list_ac_text_switcher);
        // Going to the map disables the switcher, expands the app bar and shows the map 160 ms
        // later, re-enabling the switcher only then, so repeated taps cannot start a second
        // switch. The label is updated at once from the new state.
        mLabelSwitcher.setOnClickListener(view -> {
            if (mCurrentState == State.HOTELS_LIST) {
                mCurrentState = State.MAP;
                mLabelSwitcher.setEnabled(false);
                mAppBarLayout.setExpanded(true, true);
                mAppBarLayout.postDelayed(() -> {
                    mLabelSwitcher.setEnabled(true);
                    showMap();
                }, 160L);

            } else {
                mCurrentState = State.HOTELS_LIST;
                showHotelsList();
            }
            updateLabelSwitcherForCurrentState();
        });

        mAppBarLayout = findViewById(R.id.hotel_list_ac_app_bar);
        ViewExt.applyStatusBarInsetToPadding(mAppBarLayout);

        mButtonFilters = findViewById(R.id.hotel_list_ac_btn_filter);
        mButtonFilters.setOnClickListener(view -> {
            startFiltersActivity();
        });

        // After recreation the saved mode is restored; both show methods reuse fragments found by
        // tag instead of adding duplicates.
        if (mCurrentState == State.HOTELS_LIST) {
            showHotelsList();
        } else {
            showMap();
        }

        // Sends the number of stored items to analytics; nothing is sent when the list lookup
        // returns null.
        List<HotelListWrapper.Result.Item> listForAnalytics = (List<HotelListWrapper.Result.Item>) DatabaseFactory.INSTANCE.getList(HotelListWrapper.Result.Item.class);
        if (listForAnalytics != null) {
            sendAnalyticsOpenScreen(listForAnalytics.size());
        }
    }

    /**
     * Detaches the map if it is attached, then adds the list fragment if none exists or reattaches
     * it if it is detached.
     */
    private void showHotelsList() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mHotelMapFragment != null && !mHotelMapFragment.isDetached()) {
            transaction.detach(mHotelMapFragment);
        }
        mHotelListFragment = (HotelListFragment) getFragmentManager().findFragmentByTag(HotelListFragment.TAG);
        if (mHotelListFragment == null) {
            mHotelListFragment = new HotelListFragment();
            transaction.add(R.id.hotel_list_ac_frame_content, mHotelListFragment, HotelListFragment.TAG);
        } else if (mHotelListFragment.isDetached()) {
            transaction.attach(mHotelListFragment);
        } else {
            // The list is already attached, so the transaction commits with only the possible map
            // detach.
            transaction.commit();
            return;
        }
        transaction.commit();
    }

    /**
     * Mirror of showHotelsList for the map fragment, which is created with the city id of the
     * current params.
     */
    private void showMap() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (mHotelListFragment != null && !mHotelListFragment.isDetached()) {
            transaction.detach(mHotelListFragment);
        }

        mHotelMapFragment = (HotelsAndCitiesMapFragment) getFragmentManager().findFragmentByTag(HotelsAndCitiesMapFragment.TAG);
        if (mHotelMapFragment == null) {
            mHotelMapFragment = HotelsAndCitiesMapFragment.newInstance(params.getCityID());
            transaction.add(R.id.hotel_list_ac_frame_content, mHotelMapFragment, HotelsAndCitiesMapFragment.TAG);
        } else if (mHotelMapFragment.isDetached()) {
            transaction.attach(mHotelMapFragment);
        } else {
            mHotelMapFragment.setOnTryLocationWithoutPermission(mOnTryLocationWithoutPermissionListener);
            transaction.commit();
            return;
        }
        // The listener is set on every path, so a map that is already attached also gets the
        // listener of this activity.
        mHotelMapFragment.setOnTryLocationWithoutPermission(mOnTryLocationWithoutPermissionListener);
        transaction.commit();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateLabelSwitcherForCurrentState();
        updateToolbarSubtitle();
    }

    private void updateLabelSwitcherForCurrentState() {
        // Left icon comes from the state, the right arrow is fixed, and 0 leaves the top and
        // bottom slots empty.
        mLabelSwitcher.setText(mCurrentState.getTextResId());
        mLabelSwitcher.setCompoundDrawablesWithIntrinsicBounds(
                mCurrentState.getIconResId(),
                0,
                R.drawable.icn_arrow_right_blue,
                0
        );
    }

    private void updateSpinnerCurrency() {
    }

    private void updateSpinnerAccommodations() {
        mSpinnerAccommodations.setSelection(params.getOfferMaskPosition());
    }

    private void updateToolbarSubtitle() {
        // The count comes from the stored item table, not from the response. For example, 3 stored
        // items render as "3 " followed by the plural label CommonUtils.getPlural picks from the
        // three forms.
        long count = DatabaseFactory.INSTANCE.getCount(HotelListWrapper.Result.Item.class);
        mTextSubtitle.setText(String.format(
                "%s %s",
                count,
                getString(CommonUtils.getPlural(
                        count,
                        R.string.label_fare_offers_1,
                        R.string.label_fare_offers_2,
                        R.string.label_fare_offers_5
                ))
        ));
    }

    private void updateBtnFilter() {
        // Pink marks applied filters and blue marks none; this runs after each successful load,
        // once params holds the new values.
        if (params.isApplied()) {
            mButtonFilters.setBackgroundResource(R.drawable.bg_pink_oval);
        } else {
            mButtonFilters.setBackgroundResource(R.drawable.bg_blue_oval);
        }
    }

    /**
     * The fragment in the content frame is cast to the reload listener, and a fragment that does
     * not implement it is skipped through the swallowed ClassCastException.
     */
    private void notifyFragmentSafety() {
        try {
            ((OnReloadHotelListListener) getFragmentManager().findFragmentById(R.id.hotel_list_ac_frame_content)).onReloadHotelList();
        } catch (ClassCastException e) {
        }
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle arguments) {
        super.onDialogButtonClick(tag, arguments);
        // Dispatches alert button presses by the tag each dialog was shown with.
        switch (tag) {
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
            case DIALOG_SHOW_SYSTEM_PERMISSIONS:
                requestLocationPermissions();
                break;
            case DIALOG_REQUEST_PERMISSIONS_SETTINGS: {
                // Opens this app's details page in system settings so the user can grant location
                // after choosing not to be asked again.
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName())
                );
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, RequestAndResultCodes.REQUEST_CODE_APP_SETTINGS);
                break;
            }
            case DIALOG_FILTERS_RESET_CANCEL: {
                updateSpinnerCurrency();
                break;
            }
            case DIALOG_FILTERS_RESET_OK: {

                // Requires the dialog arguments to carry the chosen currency under
                // "selectedCurrency"; the reload clears filters along with the currency change.
                requestHotelListNewCurrency((Currency) arguments.getSerializable("selectedCurrency"));

                break;
            }
            case DIALOG_RELOAD_HOTEL_LIST: {
                break;
            }
            case DIALOG_RELOAD_UPDATING_STATUS: {
                // Retrying after a network error resumes polling with the same task id and try
                // count, so the attempt limit is not reset.
                setProgressMode(ProgressMode.FULL_SCREEN);
                requestHotelUpdatingStatus();
                break;
            }
        }
    }

    @Override
    protected void initRequests() {
        // Hotels list
        addRequest(VolleyManager.INSTANCE.getHotelListRequest(), new OnResponseListenerVolley<HotelListWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelListWrapper result) {
                // Order matters: the database is filled first, then pending params become params,
                // then views that read both are refreshed, and finally the fragment is told to
                // reload.
                if (result.getStatus() == BaseHotelWrapper.Status.Success) {
                    saveHotelListRequestData(result);
                    if(notApplyParams != null) {
                        try {
                            // A clone keeps params separate from any later pending copy that gets
                            // edited.
                            params = notApplyParams.clone();
                            notApplyParams = null;
                        } catch (CloneNotSupportedException e) {
                        }
                    }
                    updateSpinnerAccommodations();
                    updateToolbarSubtitle();
                    updateSpinnerCurrency();
                    updateBtnFilter();

                    // With no items the app bar is expanded.
                    if (result.getResult().getItemList().size() == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }
                    notifyFragmentSafety();
                    removeProgress();
                } else if (result.getStatus() == BaseHotelWrapper.Status.Warning && result.getCode() == HotelListWrapper.Code.CacheUpdating) {
                    mTryCount = 0;
                    mTaskId = result.getResult().getSliceId();
                    requestHotelUpdatingStatus();
                } else {
                    if (result.getStatus() == BaseHotelWrapper.Status.Warning && result.getCode() == HotelListWrapper.Code.ResidencePeriodTooLong) {
                        // The back button of this warning carries the finish tag and closes the
                        // screen.
                        showActionWarningDialog(R.string.message_error_hotel_30_days,
                                R.string.button_back,
                                DIALOG_FINISH_ACTIVITY
                        );
                    } else {
                        showDataErrorDialog(
                                CommonUnknownError.Unknown.getMessage(),
                                DIALOG_FINISH_ACTIVITY
                        );
                    }
                    removeProgress();
                }
            }

            @Override
            public void onDataError(CommonUnknownError data) {
                // The pending change is dropped and the spinners are reset to the applied params,
                // so the failed selection is reverted.
                notApplyParams = null;
                updateSpinnerAccommodations();
                updateSpinnerCurrency();
                showDataErrorDialog(
                        data.getMessage(),
                        DIALOG_FINISH_ACTIVITY
                );
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                notApplyParams = null;
                updateSpinnerAccommodations();
                updateSpinnerCurrency();
                showInternetErrorDialog(
                        DIALOG_RELOAD_HOTEL_LIST
                );
                removeProgress();
            }
        });
        // Hotel updating status
        addRequest(VolleyManager.INSTANCE.getHotelUpdatingStatusRequest(), new OnResponseListenerVolley<HotelUpdatingStatusBean, CommonUnknownError>() {
            @Override
            public void onSuccess(HotelUpdatingStatusBean result) {
                // On completion the list request is repeated with the pending params, and its own
                // handler finishes the flow.
                if (result.getResult() == HotelUpdatingStatusBean.Result.Completed) {
                    requestHotelList(notApplyParams);
                } else if (mTryCount++ >= MAX_TRY_COUNT) {
                    showDataErrorDialog(
                            CommonUnknownError.Unknown.getMessage(),
                            DIALOG_FINISH_ACTIVITY
                    );
                    removeProgress();
                } else {
                    requestHotelUpdatingStatus();
                }
            }

            @Override
            public void onDataError(CommonUnknownError data) {
                showDataErrorDialog(
                        data.getMessage(),
                        DIALOG_FINISH_ACTIVITY
                );
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retry resumes polling; the second button finishes the screen.
                showInternetErrorDialog(
                        DIALOG_RELOAD_UPDATING_STATUS,
                        DIALOG_FINISH_ACTIVITY
                );
                removeProgress();
            }
        });
    }

    private void requestHotelList(HotelListParams params) {
        // The response is delivered to the listener registered in initRequests.
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getHotelListRequest().request(new HotelListParamsVolley(params));
    }

    private void requestHotelUpdatingStatus() {
        // Without a task id nothing is polled. Each call schedules exactly one status request,
        // sent after a 2000 ms sleep on a new thread so the UI thread is not blocked.
        if (mTaskId != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt only prints the trace, and the request is then sent
                        // immediately.
                        Thread.sleep(DELAY_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // mTaskId is read when the request is sent, not when the thread is started.
                    VolleyManager.INSTANCE.getHotelUpdatingStatusRequest().request(new HotelUpdatingStatusParams(mTaskId));
                }
            }).start();
        }
    }

    /**
     * Requests the hotel list again with another currency and cleared filters.
     */
    public void requestHotelListNewCurrency(Currency currency) {
        try {
            notApplyParams = params.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Filters are cleared because the currency changes; the offer mask kept from params stays
        // as it was.
        notApplyParams.clearFilters();
        notApplyParams.setCurrency(currency);
        requestHotelList(notApplyParams);
    }

    /**
     * Requests the hotel list again for another city with cleared filters.
     */
    public void requestHotelListNewCity(String cityId) {
        try {
            notApplyParams = params.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Filters are cleared for the new city, while currency and offer mask are copied from
        // params.
        notApplyParams.clearFilters();
        notApplyParams.setCityID(cityId);
        requestHotelList(notApplyParams);
    }
    /**
     * Requests the hotel list again with another offer mask.
     */
    public void requestHotelListNewOfferMask(int position) {
        try {
            notApplyParams = params.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Unlike currency and city changes, filters are kept here; only the offer mask changes.
        notApplyParams.setOfferMaskByPosition(position);
        requestHotelList(notApplyParams);
    }

    private void saveHotelListRequestData(HotelListWrapper result) {

        // Both tables are cleared before inserting, so they hold only the latest response.
        DatabaseFactory.INSTANCE.clearTable(HotelListWrapper.Result.Item.class);
        DatabaseFactory.INSTANCE.insert(result.getResult().getItemList(), HotelListWrapper.Result.Item.class);

        // Price range and hotel types from the response are stored as a single filter-info row.
        FilterInfoBean filterInfo = new FilterInfoBean();
        filterInfo.setMinHotelPrice(result.getResult().getMinHotelPrice());
        filterInfo.setMaxHotelPrice(result.getResult().getMaxHotelPrice());
        filterInfo.setHotelTypeFilterList(result.getResult().getHotelTypeFilterList());

        DatabaseFactory.INSTANCE.clearTable(FilterInfoBean.class);
        DatabaseFactory.INSTANCE.insert(filterInfo, FilterInfoBean.class);

        // The response currency becomes the stored search currency, keyed by the enum name.
        Currency.setUserSearchCurrency(result.getResult().getCurrency().name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The filters screen returns edited params under the same extra
        // key, and they stay pending until the load succeeds.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HotelFiltersActivity.REQUEST_CODE: {
                    notApplyParams = (HotelListParams) data.getExtras().getSerializable(EXTRAS_KEY_HOTEL_LIST_PARAMS);
                    requestHotelList(notApplyParams);
                }
            }
        }
    }

    private void startFiltersActivity() {
        Intent intent = new Intent(this, HotelFiltersActivity.class);
        // The filters screen receives the applied params, not any pending copy.
        intent.putExtra(EXTRAS_KEY_HOTEL_LIST_PARAMS, params);
        startActivityForResult(intent, HotelFiltersActivity.REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        // In map mode, back switches to the list through the same click handler instead of closing
        // the screen.
        if (mCurrentState == State.MAP) {
            mLabelSwitcher.performClick();
        } else {
            super.onBackPressed();
        }
    }

    private void sendAnalyticsOpenScreen(int quantity) {
        // The quantity is put into the shared analytics map before the open-screen event is sent.
        AnalyticsHotelsModule.INSTANCE.getSearch_results_quantity().put("search_results_quantity",  String.valueOf(quantity));
        DataForAnalyticsHotelsModule.INSTANCE.sendHotelsSearchResultOpen();
    }

    /**
     * Callback through which notifyFragmentSafety tells the fragment in the content frame that a
     * new list was saved.
     */
    public interface OnReloadHotelListListener {
        void onReloadHotelList();
    }
}
