/*
 * The hotel search tab. Its frame holds one of two views: PromoCitiesView or SearchParamsView.
 * currentScreenState records which is shown, is saved across recreation, and is changed by city
 * picks and back presses. City and date pickers are started for results handled in
 * onActivityResult. A search builds HotelListParams and opens SearchHotelsActivity only when
 * SessionManager allows it. Promo cities are requested through Volley when the stored update time
 * is at least a day old, with error dialogs for failures.
 */
package com.evtetec.android.main.hotels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalyticsHotelsModule;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.utils.BitMask;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.calendar.deprecated.HotelCalendarActivity;
import com.evtetec.android.main.hotels.beans.PromoCitiesWrapper;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;
import com.evtetec.android.main.searchAirportAndCities.SearchCityActivity;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.HotelListParams;
import com.evtetec.core.analytics.AnalyticsHotelsModule;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;

public class HotelsFragment extends VolleyFragment {

    public static final String TAG = "HotelsFragment";

    /**
     * Extra key under which the promo background image URL is passed to each picker activity.
     */
    public static final String EXTRA_BG_IMAGE = "extra_bg_image";

    private static final String CURRENT_SCREEN_STATE = "current_screen_state";

    /**
     * Dialog tags; button clicks come back to onDialogButtonClick with one of them.
     */
    private static final String DIALOG_RELOAD_PROMO_CITIES = "dialog_reload_promo_cities";
    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";

    /**
     * Tells which of the two child views is attached to mainContainer.
     */
    private enum ScreenState {
        PROMO_CITIES, SEARCH_PARAMS
    }

    private FrameLayout mainContainer;

    /**
     * onInitView attaches a child based on this value, so a restored state only applies if
     * loadDataFromSaveInstanceState runs before onInitView.
     */
    private ScreenState currentScreenState = ScreenState.PROMO_CITIES;

    private PromoCitiesView promoCitiesView;

    private SearchParamsView  searchParamsView;

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotels_fr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Analytics maps are cleared each time the view is created, so values from an earlier
        // search do not carry over.
        clearAnalytics();
        MainActivity activity = ((MainActivity) requireActivity());
        activity.setCheckedItem(1);
        super.onViewCreated(view, savedInstanceState);
        View mainContainer=view.findViewById(R.id.hotels_fr_frame);
        // Keep the content above the bottom navigation bar
        mainContainer.post(()->{
            MainActivity act=(MainActivity)getActivity();
            if (act==null){
                return;
            }
            int bottomNavigationSize=act.getBottomNavHeight();
            ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)mainContainer.getLayoutParams();
            params.bottomMargin=bottomNavigationSize;
            mainContainer.setLayoutParams(params);
        });

    }

    @Override
    protected PseudoToolBar onInitToolbar(View rootView) {
        PseudoToolBar toolBar = (PseudoToolBar) rootView.findViewById(R.id.hotels_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.GONE, getActivity());
        return toolBar;
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);

        // Both views are created on every onInitView but only one is attached. The other is kept
        // for swapping in later.
        promoCitiesView = new PromoCitiesView(getActivity());
        promoCitiesView.setId(R.id.promo_cities_view);
        // Fills the promo view from what it already has, before any network response arrives.
        promoCitiesView.updateView();
        promoCitiesView.setPromoCitiesListener(new PromoCitiesView.PromoCitiesListener() {
            @Override
            public void onSearchCityClick() {

                Intent intent = new Intent(getActivity(), SearchCityActivity.class);
                intent.putExtra(EXTRA_BG_IMAGE, promoCitiesView.getBgImageUrl());
                startActivityForResult(intent, RequestAndResultCodes.HOTEL_CITY);
            }

            @Override
            public void onSearchHotelsClick(String cityID) {
                startSearchHotels(createHotelListParams(cityID));
            }
        });

        searchParamsView = new SearchParamsView(getActivity());
        searchParamsView.setId(R.id.search_params_view);
        searchParamsView.setSearchParamsListener(new SearchParamsView.SearchParamsListener() {
            @Override
            public void onSearchCityClick() {
                Intent intent = new Intent(getActivity(), SearchCityActivity.class);
                // The current city's name is passed along so the picker can show the last search.
                intent.putExtra("extra_last_search_bean", searchParamsView.getSelectedCity().getName());
                intent.putExtra(EXTRA_BG_IMAGE, promoCitiesView.getBgImageUrl());
                startActivityForResult(intent, RequestAndResultCodes.HOTEL_CITY);
            }

            @Override
            public void onCalendarClick(int selectedCalendar) {
                Intent intent = new Intent(getActivity(), HotelCalendarActivity.class);
                // Date markers are only sent when both the start and end dates are set.
                if (searchParamsView.getDateFrom() != null && searchParamsView.getDateTo() != null){
                    ArrayList<Calendar> list = new ArrayList<>();
                    list.add(searchParamsView.getDateFrom());
                    list.add(searchParamsView.getDateTo());
                    intent.putExtra("key_extras_marker_list", list);
                }
                // Tells the calendar which of the two dates was tapped.
                intent.putExtra("key_extras_selected_calendar", selectedCalendar);
                intent.putExtra(EXTRA_BG_IMAGE, promoCitiesView.getBgImageUrl());
                startActivityForResult(intent, RequestAndResultCodes.HOTEL_DATE_FROM_TO);
            }

            @Override
            public void onSearchHotelsClick() {
                // The city alias is stored for analytics and also serves as the city ID in the
                // search params below. The dates and days-before values are filled in before the
                // click event is sent.
                AnalyticsHotelsModule.INSTANCE.getCity().put(
                        "city", searchParamsView.getSelectedCity().getAlias()
                );

                AnalyticsHotelsModule.INSTANCE.getDeparture_date1().put(
                        "departure_date1", SessionManager.dateFromCalendar(searchParamsView.getDateFrom())
                );

                AnalyticsHotelsModule.INSTANCE.getDeparture_date2().put(
                        "departure_date2", SessionManager.dateFromCalendar(searchParamsView.getDateTo())
                );

                AnalyticsHotelsModule.INSTANCE.getDays_before().put(
                        "days_before", SessionManager.daysBeforeHotel(searchParamsView.getDateFrom())
                );


                sendAnalyticsSearchClick();

                // The city is added to the search history before the results screen opens.
                DatabaseFactory.INSTANCE.addToHotelHistory(searchParamsView.getSelectedCity());
                startSearchHotels(createHotelListParams(searchParamsView.getSelectedCity().getAlias(),
                                                        searchParamsView.getDateFrom(),
                                                        searchParamsView.getDateTo()));
            }
        });

        // onActivityResult and onBackPress use this field, so they rely on onInitView having run
        // first.
        mainContainer = (FrameLayout) rootView.findViewById(R.id.hotels_fr_frame);
        if (currentScreenState == ScreenState.PROMO_CITIES){
            mainContainer.addView(promoCitiesView);
        } else {
            mainContainer.addView(searchParamsView);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CURRENT_SCREEN_STATE, currentScreenState);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        currentScreenState =  (ScreenState) savedInstanceState.get(CURRENT_SCREEN_STATE);
    }

    @Override
    protected void initRequests() {
        // Every path of this listener calls removeProgress(). On success the received wrapper is
        // not used directly; the promo view refreshes through updateView().
        addRequest(VolleyManager.INSTANCE.getPromoCitiesRequest(), new OnResponseListenerVolley<PromoCitiesWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(PromoCitiesWrapper data) {
                promoCitiesView.updateView();
                removeProgress();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                // A data error opens a dialog tagged with the finish-activity tag.
                showDataErrorDialog(error.getMessage(), DIALOG_FINISH_ACTIVITY);
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // A network error opens a dialog with the retry tag and the finish-activity tag.
                showInternetErrorDialog(DIALOG_RELOAD_PROMO_CITIES, DIALOG_FINISH_ACTIVITY);
                removeProgress();
            }
        });
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        long lastUpdate = PreferenceManager.INSTANCE.getLong("key_last_update_promo_cities_unix");
        // Reloads when a full day has passed since the stored time. For example, a stored value of
        // 1000 ms triggers a reload once the clock reaches 1000 + 86,400,000 ms.
        return lastUpdate + DateUtils.DAY_IN_MILLIS <= System.currentTimeMillis();
    }

    @Override
    protected void loadDataFromService() {
        // Runs the same request that initRequests registered, so its listener there handles the
        // result.
        VolleyManager.INSTANCE.getPromoCitiesRequest().request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored, so both the view and the state stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestAndResultCodes.HOTEL_CITY) {
                // In the promo state, a picked city fills the search view together with the promo
                // background, and the frame swaps to it. In the search state only the city is
                // replaced.
                if (currentScreenState == ScreenState.PROMO_CITIES){
                    SearchSuggestBean bean = (SearchSuggestBean) data.getExtras().getSerializable("extra_search_result_bean");
                    String bgImage = promoCitiesView.getBgImageUrl();
                    searchParamsView.setStartData(bean, bgImage);

                    currentScreenState = ScreenState.SEARCH_PARAMS;
                    mainContainer.removeView(promoCitiesView);
                    mainContainer.addView(searchParamsView);
                } else {
                    SearchSuggestBean bean = (SearchSuggestBean) data.getExtras().getSerializable("extra_search_result_bean");
                    searchParamsView.setSelectedCity(bean);
                }
            } else if (requestCode == RequestAndResultCodes.HOTEL_DATE_FROM_TO) {
                // The calendar sends its result back under the same key used on the way out for
                // the tapped calendar index.
                ArrayList<Calendar> list = (ArrayList<Calendar>) data.getSerializableExtra("key_extras_selected_calendar");
                    searchParamsView.setSelectedCalendar(list);
            }
        }
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle arguments) {
        switch (tag) {
            // Retry starts the promo cities request again.
            case DIALOG_RELOAD_PROMO_CITIES:
                loadDataFromService();
                break;
            case DIALOG_FINISH_ACTIVITY:
                PromoCitiesWrapper promoCitiesWrapper = DatabaseFactory.INSTANCE.getObjectFirst(PromoCitiesWrapper.class);
                break;
        }
    }

    private HotelListParams createHotelListParams(String cityID) {
        // With no dates, the params are sent without from and to dates.
        return createHotelListParams(cityID, null, null);
    }

    private HotelListParams createHotelListParams(String cityID, Calendar dateFrom, Calendar dateTo) {
        HotelListParams params = new HotelListParams();
        params.setCityID(cityID);
        params.setLanguage(Environment.getLanguage());
        // Fixed defaults: only hotels with offers, 1 to 5 stars, and empty filter bitmasks. Page 0
        // with a page size of Integer.MAX_VALUE asks for everything in one page.
        params.setSearchMode(HotelListParams.SearchMode.ONLY_HOTELS_WITH_OFFERS);
        params.setFromStars(1);
        params.setToStars(5);
        if (dateFrom != null  && dateTo != null) {
            // Dates are formatted as two-digit day, two-digit month and four-digit year, separated
            // by hyphens.
            params.setFromDate(DateConverter.getString(dateFrom, "dd-MM-yyyy"));
            params.setToDate(DateConverter.getString(dateTo, "dd-MM-yyyy"));
        }
        params.setAmenities(new BitMask());
        params.setOffersMask(new BitMask());
        params.setHotelType(new BitMask());
        params.setPageNumber(0);
        params.setPageSize(Integer.MAX_VALUE);
        // Uses the same search currency that HotelListAdapter uses to show prices.
        params.setCurrency(Currency.getUserSearchCurrency());

        return params;
    }

    public void startSearchHotels(@NonNull HotelListParams params) {
        // The search only opens when SessionManager.getIsPhysic() is true; otherwise an error
        // dialog with an empty tag is shown.
        if (SessionManager.getIsPhysic()) {
            Intent intent = new Intent(getActivity(), SearchHotelsActivity.class);
            intent.putExtra("extra_hotel_list_params", params);
            startActivity(intent);
        } else {
            showDataErrorDialog(R.string.message_error_block_hotels_for_non_physic, "");
        }
    }

    @Override
    public boolean onBackPress() {
        // Returning false lets the host handle back. From the search view, back returns to the
        // promo view and consumes the press by returning true.
        if (currentScreenState == ScreenState.PROMO_CITIES){
            return false;
        } else {
            currentScreenState = ScreenState.PROMO_CITIES;
            mainContainer.removeView(searchParamsView);
            mainContainer.addView(promoCitiesView);
            // The promo view is refreshed when it is shown again.
            promoCitiesView.updateView();
            return true;
        }
    }

    /**
     * Clears all seven analytics maps that a hotel search fills.
     */
    private void clearAnalytics() {
        AnalyticsHotelsModule.INSTANCE.getCity().clear();
        AnalyticsHotelsModule.INSTANCE.getDays_before().clear();
        AnalyticsHotelsModule.INSTANCE.getDeparture_date1().clear();
        AnalyticsHotelsModule.INSTANCE.getDeparture_date2().clear();
        AnalyticsHotelsModule.INSTANCE.getHotel().clear();
        AnalyticsHotelsModule.INSTANCE.getRevenue().clear();
        AnalyticsHotelsModule.INSTANCE.getSearch_results_quantity().clear();
    }

    private void sendAnalyticsSearchClick() {
        DataForAnalyticsHotelsModule.INSTANCE.sendMainHotelsClick();
    }

}
