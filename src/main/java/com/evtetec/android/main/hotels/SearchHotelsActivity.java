/*
 * Runs the hotel search loading screen: while a tip carousel is shown, it requests the city list,
 * then the hotel list for the params passed in the intent. If the server answers that its cache is
 * updating, it polls the update status every DELAY_MILLIS until it is completed, then asks for the
 * hotel list again. The three request listeners are registered in initRequests and chain into each
 * other, sharing taskId and tryCount, which survive recreation through the saved instance state. A
 * non-empty result is written to the local database and reported as received. Each error shows a
 * dialog whose tag decides in onDialogButtonClick whether to retry the failed step or finish.
 */
package com.evtetec.android.main.hotels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cloud.galvenor.mobile_sdk.Galvenor;

import com.evtetec.android.R;
import com.evtetec.android.analytic.galvenor.SearchHotelsEventParams;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ViewPagerIndicator;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.flights.searchAnimationScreen.GameTipAdapter;
import com.evtetec.android.main.hotels.abstracts.BaseHotelGameActivity;
import com.evtetec.android.main.hotels.beans.BaseHotelWrapper;
import com.evtetec.android.main.hotels.beans.FilterInfoBean;
import com.evtetec.android.main.hotels.beans.HotelCitiesBean;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.main.hotels.beans.HotelUpdatingStatusBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.HotelCitiesParams;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.android.network.requests.params.HotelListParamsVolley;
import com.evtetec.android.network.requests.params.HotelUpdatingStatusParams;
import com.evtetec.core.common.utils.PreferenceManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHotelsActivity extends BaseHotelGameActivity {

    /**
     * Paired by index with TIP_TEXTS; the loop in onInitView runs over TIP_TEXTS.length, so this
     * array must be at least as long.
     */
    private static final int[] TIP_ICONS = new int[]{
            R.drawable.ic_tip_value,
            R.drawable.ic_tips_filter
    };

    private static final int[] TIP_TEXTS = new int[]{
            R.string.label_tips_change_currency,
            R.string.label_tips_filters_hotel
    };

    /**
     * Upper bound on status polls; with the post-increment check in the status listener up to 151
     * status requests are sent, which at DELAY_MILLIS apart is about 302 seconds of waiting.
     */
    private static final int MAX_TRY_COUNT = 150;
    private static final int DELAY_MILLIS = 2000;//ms

    //DIALOG_TAGS
    private static final String DIALOG_RELOAD_CITIES_LIST = "dialog_reload_cities_list";
    /**
     * The three reload tags retry the step that failed, while DIALOG_FINISH_ACTIVITY closes the
     * screen; see onDialogButtonClick.
     */
    private static final String DIALOG_RELOAD_HOTEL_LIST = "dialog_reload_hotel_list";
    private static final String DIALOG_RELOAD_UPDATING_STATUS = "dialog_reload_updating_status";
    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";

    //Extra
    public static final String EXTRA_HOTEL_LIST_PARAMS = "extra_hotel_list_params";
    /**
     * Saved-state key that holds taskId; stored together with EXTRA_TRY_COUNT so a recreated
     * screen keeps polling the same task with its count.
     */
    private static final String EXTRA_UPDATING_STATUS_PARAMS = "extra_updating_status_params";
    private static final String EXTRA_TRY_COUNT = "extra_try_count";
    public static final String EXTRA_HOTEL_RESTART_SEARCH = "extra_hotel_restart_search";

    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Read once when the activity object is constructed; true makes the snowfall view visible in
     * onInitView.
     */
    private boolean isChristmasTime = mFirebaseRemoteConfig.getBoolean("christmas_time");

    private ViewGroup baseContainer;
    private HotelGameProgressView progressView;

    /**
     * Search parameters from EXTRA_HOTEL_LIST_PARAMS; sent with every hotel list request and
     * forwarded to HotelListActivity.
     */
    private HotelListParams params;

    /**
     * Slice id from a CacheUpdating answer; no status poll is sent while it is null.
     */
    private String taskId;
    /**
     * Counts status answers that were not yet Completed; reset to 0 whenever a new CacheUpdating
     * answer starts polling.
     */
    private int tryCount;

    @Override
    protected int getLayoutId() {
        return R.layout.search_hotels_ac;
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to a running instance get the same handling as the launch intent in
        // onInitView: the deep-link analytics first, then the SDK call.
        processGalvenorIntent(intent);
        Galvenor.INSTANCE.onNewIntent(intent);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        params = (HotelListParams) getSerializableExtra(EXTRA_HOTEL_LIST_PARAMS);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Keys are checked because onSaveInstanceState writes them only when set; absent keys
        // leave taskId null and tryCount 0.
        if (savedInstanceState.containsKey(EXTRA_UPDATING_STATUS_PARAMS))
            taskId = savedInstanceState.getString(EXTRA_UPDATING_STATUS_PARAMS);
        if (savedInstanceState.containsKey(EXTRA_TRY_COUNT))
            tryCount = savedInstanceState.getInt(EXTRA_TRY_COUNT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (taskId != null) outState.putString(EXTRA_UPDATING_STATUS_PARAMS, taskId);
        // A zero count is not written, and restoring without the key gives the same 0 default.
        if (tryCount != 0) outState.putInt(EXTRA_TRY_COUNT, tryCount);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if(isChristmasTime) {
            findViewById(R.id.hotel_snowfall_view).setVisibility(View.VISIBLE);
        }
        baseContainer = findViewById(R.id.search_hotels_ac_container);
        progressView = findViewById(R.id.search_hotels_ac_progress);

        final ViewPagerIndicator pagerIndicator =
                findViewById(R.id.search_hotels_ac_pager_indicator);
        final ViewPager viewPager = findViewById(R.id.search_hotels_ac_pager);
        // Both tip pages fit within this limit, so neither is dropped while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is used, to move the indicator to the shown tip.
                pagerIndicator.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        List<GameTipAdapter.TipEntry> tipEntryList = new ArrayList<>();
        for (int i = 0; i < TIP_TEXTS.length; i++) {
            // One entry per text; index 0 pairs the currency tip text with the value icon, index 1
            // the filter text with the filter icon.
            tipEntryList.add(new GameTipAdapter.TipEntry(getString(TIP_TEXTS[i]), TIP_ICONS[i]));
        }
        pagerIndicator.setIndicatorsCount(tipEntryList.size());
        pagerIndicator.setSelectedPosition(0);
        viewPager.setAdapter(new GameTipAdapter(this, tipEntryList));
        processGalvenorIntent(getIntent());
        Galvenor.INSTANCE.onNewIntent(getIntent());
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Debug preference: when set, the hotel list screen is opened at once with the current
        // params, this screen finishes, and false is returned instead of true.
        if (PreferenceManager.INSTANCE.getBoolean("dev_last_search_cache", false)) {
            startHotelListActivity();
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initRequests() {
        // Each success starts the next step: cities, then hotel list, then status polling on
        // CacheUpdating, then hotel list again on Completed. The cities response body itself is
        // not used here.
        addRequest(VolleyManager.INSTANCE.getHotelCitiesRequest(),
                new OnResponseListenerVolley<List<HotelCitiesBean>, CommonUnknownError>() {
                    @Override
                    public void onSuccess(List<HotelCitiesBean> responseData) {
                        requestSearchHotels();
                    }

                    @Override
                    public void onDataError(CommonUnknownError dataError) {
                        // Data errors on any step offer no retry; the dialog only finishes the
                        // screen.
                        showDataErrorDialog(dataError.getMessage(), DIALOG_FINISH_ACTIVITY);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        // Network errors offer a retry tagged with the step that failed, or
                        // finishing.
                        showInternetErrorDialog(DIALOG_RELOAD_CITIES_LIST, DIALOG_FINISH_ACTIVITY);
                    }
                });

        addRequest(VolleyManager.INSTANCE.getHotelListRequest(),
                new OnResponseListenerVolley<HotelListWrapper, CommonUnknownError>() {
                    @Override
                    public void onSuccess(HotelListWrapper responseData) {
                        if (responseData.getStatus() == BaseHotelWrapper.Status.Success) {
                            // A successful answer with zero items is shown as no hotels found, and
                            // nothing is saved.
                            if (responseData.getResult().getItemList().size() == 0) {
                                showDataErrorDialog(R.string.message_error_no_hotels_found,
                                        DIALOG_FINISH_ACTIVITY);
                            } else {
                                // Saved before the analytics and reportThatDataReceived calls, so
                                // the database already holds the new items when those run.
                                saveHotelListRequestData(responseData);
                                SearchHotelsEventParams.INSTANCE.getHotelList(responseData);
                                reportThatDataReceived();
                            }
                        } else if (responseData.getStatus() == BaseHotelWrapper.Status.Warning
                                && responseData.getCode() == HotelListWrapper.Code.CacheUpdating) {
                            // The server is still building its cache: a fresh poll cycle starts
                            // with count 0 for the returned slice id.
                            tryCount = 0;
                            taskId = responseData.getResult().getSliceId();
                            requestHotelUpdatingStatus();
                        } else if (responseData.getStatus() == BaseHotelWrapper.Status.Warning
                                && responseData.getCode() == HotelListWrapper.Code.ResidencePeriodTooLong) {
                            // The dialog's back button carries the finish tag, so it closes the
                            // screen.
                            showActionWarningDialog(R.string.message_error_hotel_30_days,
                                    R.string.button_back, DIALOG_FINISH_ACTIVITY);
                        } else {
                            // Any other status and code combination ends with the generic
                            // unknown-error message.
                            showDataErrorDialog(CommonUnknownError.Unknown.getMessage(),
                                    DIALOG_FINISH_ACTIVITY);
                        }
                    }

                    @Override
                    public void onDataError(CommonUnknownError dataError) {
                        showDataErrorDialog(dataError.getMessage(), DIALOG_FINISH_ACTIVITY);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        showInternetErrorDialog(DIALOG_RELOAD_HOTEL_LIST, DIALOG_FINISH_ACTIVITY);
                    }
                });

        addRequest(VolleyManager.INSTANCE.getHotelUpdatingStatusRequest(),
                new OnResponseListenerVolley<HotelUpdatingStatusBean, CommonUnknownError>() {
                    @Override
                    public void onSuccess(HotelUpdatingStatusBean responseData) {
                        if (responseData.getResult() == HotelUpdatingStatusBean.Result.Completed) {
                            requestSearchHotels();
                        } else {
                            // The post-increment compares the old value: with tryCount 0 the check
                            // is 0 < 150 and the count becomes 1; once the old value reaches 150
                            // the error dialog is shown instead of another poll.
                            if (tryCount++ < MAX_TRY_COUNT) {
                                requestHotelUpdatingStatus();
                            } else
                                showDataErrorDialog(CommonUnknownError.Unknown.getMessage(),
                                        DIALOG_FINISH_ACTIVITY);
                        }
                    }

                    @Override
                    public void onDataError(CommonUnknownError dataError) {
                        showDataErrorDialog(dataError.getMessage(), DIALOG_FINISH_ACTIVITY);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        showInternetErrorDialog(DIALOG_RELOAD_UPDATING_STATUS, DIALOG_FINISH_ACTIVITY);
                    }
                });
    }

    @Override
    protected void loadDataFromService() {
        // Starts the chain; the answer arrives in the cities listener set up in initRequests. The
        // cities retry dialog also calls this.
        VolleyManager.INSTANCE.getHotelCitiesRequest().request(
                new HotelCitiesParams());
    }

    private void requestSearchHotels() {
        // Called after the cities load, after a Completed status and on retry, always with the
        // same params.
        VolleyManager.INSTANCE.getHotelListRequest().request(
                new HotelListParamsVolley(params));
    }

    private void requestHotelUpdatingStatus() {
        // Without a task id no poll is sent, so a status retry before any CacheUpdating answer
        // does nothing.
        if (taskId != null) {
            // The wait runs on a new thread so DELAY_MILLIS does not block the UI thread; an
            // interrupt only prints the trace, and the request is then sent at once.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(DELAY_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // taskId is read when the thread runs, so a value set during the wait is the
                    // one polled.
                    VolleyManager.INSTANCE.getHotelUpdatingStatusRequest().request(
                            new HotelUpdatingStatusParams(taskId));
                }
            });
            t.start();
        }
    }

    @Override
    protected HotelGameProgressView getProgressView() {
        return progressView;
    }

    @Override
    protected ViewGroup getBaseContainer() {
        return baseContainer;
    }

    @Override
    protected void startHotelListActivity() {
        Intent intent = new Intent(this, HotelListActivity.class);
        // Passed under this literal key rather than EXTRA_HOTEL_LIST_PARAMS.
        intent.putExtra("extras_key_hotel_list_params", params);
        startActivity(intent);
    }

    @Override
    protected void onDialogButtonClick(String dialog, Bundle bundle) {
        // The base class handles the click first; tags not listed here fall through the switch
        // with no action.
        super.onDialogButtonClick(dialog, bundle);
        switch (dialog) {
            case DIALOG_RELOAD_CITIES_LIST:
                loadDataFromService();
                break;
            case DIALOG_RELOAD_HOTEL_LIST:
                requestSearchHotels();
                break;
            case DIALOG_RELOAD_UPDATING_STATUS:
                requestHotelUpdatingStatus();
                break;
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
        }
    }

    private void saveHotelListRequestData(final HotelListWrapper wrapper) {
        // Old results and details are cleared before the insert, so the table holds only this
        // search's items.
        DatabaseFactory.INSTANCE.clearTable(HotelDetailsWrapper.Result.class);
        DatabaseFactory.INSTANCE.clearTable(HotelListWrapper.Result.Item.class);

        DatabaseFactory.INSTANCE.insert(
                wrapper.getResult().getItemList(), HotelListWrapper.Result.Item.class);

        // Price range and hotel type filters from the response are kept as a single row, replacing
        // the previous one.
        FilterInfoBean filterInfoBean = new FilterInfoBean();
        filterInfoBean.setMinHotelPrice(wrapper.getResult().getMinHotelPrice());
        filterInfoBean.setMaxHotelPrice(wrapper.getResult().getMaxHotelPrice());
        filterInfoBean.setHotelTypeFilterList(wrapper.getResult().getHotelTypeFilterList());

        DatabaseFactory.INSTANCE.clearTable(FilterInfoBean.class);
        DatabaseFactory.INSTANCE.insert(filterInfoBean, FilterInfoBean.class);
        // Stores the enum constant's name as the currency the search was made in.
        Currency.setUserSearchCurrency(wrapper.getResult().getCurrency().name());
    }

    private void processGalvenorIntent(Intent data) {
        if (data != null) {
            // Each non-null intent is passed to the SDK; the analytics event below is sent only
            // when the intent carries a hotels_url extra.
            Galvenor.INSTANCE.onPushClicked(this, data);

            HashMap<String, Object> eventFinishRegistrationMetrica = new HashMap<>();
            String url = data.getStringExtra("hotels_url");
            if (url != null) {
                // The URL goes in as the referer, next to a fixed event type and screen name.
                eventFinishRegistrationMetrica.put("referer", url);

                eventFinishRegistrationMetrica.put("eventType", "openScreen");
                eventFinishRegistrationMetrica.put("screenName", "StartApp");

                SessionManager.sendAppMetricaAnalytics("Открытие диплинка. Отели. Результаты поиска",
                        eventFinishRegistrationMetrica);
            }
        }
    }
}
