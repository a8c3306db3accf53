/*
 * Shows a price-per-date graph for one route around a requested date, lets the user change the
 * direction filter (all or direct fares), the travel class and an upper price limit, and pick a
 * date on the graph, then returns date, class and direct-only flag to the caller. Downloaded
 * prices are cached in mPrices per direction/class pair, each as a date-ordered map of 21 dates
 * centred on the request date. Changing a spinner redraws from that cache when the pair is already
 * there, otherwise it starts a new request whose response is filed under the pair current at that
 * moment. The graph view is built once on the first data and afterwards only receives new prices;
 * its date callback drives the search footer.
 */
package com.evtetec.android.main.flights.graphPrices;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesBean;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesFilterItem;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesFiltersPair;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.GraphPricesError;
import com.evtetec.android.network.requests.params.GraphPricesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

import org.threeten.bp.LocalDate;

public class GraphPricesSingleActivity extends VolleyActivity {

    public static final int REQUEST_CODE = 125;

    /**
     * Public keys are shared with callers: the first five are read as launch extras, DIRECT_FLIGHT
     * is read with a false default, and USER_SEARCH_DATE, TRAVEL_CLASS and DIRECT_FLIGHT also name
     * the extras of the RESULT_OK intent.
     */
    public final static String EXTRAS_KEY_REQUEST_DATE = "extras_key_request_date";
    public final static String EXTRAS_KEY_CURRENT_SERVER_DATE = "extras_key_current_server_date";
    public final static String EXTRAS_KEY_REQUEST_DEPARTURE_CITY = "extras_key_request_departure_city";
    public final static String EXTRAS_KEY_REQUEST_ARRIVAL_CITY = "extras_key_request_arrival_city";
    public final static String EXTRAS_KEY_TRAVEL_CLASS = "extras_key_travel_class";
    public static final String EXTRAS_KEY_USER_SEARCH_DATE = "extras_key_user_search_date";
    public static final String EXTRAS_KEY_DIRECT_FLIGHT = "extras_key_direct_flights";
    /**
     * Used only with the saved-instance Bundle; USER_SEARCH_DATE is reused there as well.
     */
    private static final String EXTRAS_KEY_TRAVEL_CLASS_FILTER = "extras_key_travel_class_filter";
    private static final String EXTRAS_KEY_DIRECTION_FILTER = "extras_key_direction_filter";
    private static final String EXTRAS_KEY_PRICE_FILTER = "extras_key_price_filter";
    private static final String EXTRAS_KEY_PRICES_FOR_DATES = "extras_key_prices_for_dates";

    /**
     * Tags handed to the error dialogs and matched in onDialogButtonClick to either finish the
     * screen or repeat the request.
     */
    protected static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";
    protected static final String DIALOG_RELOAD_GRAPH_PRICES = "dialog_reload_graph_prices";

    /**
     * Half-width of the date range in days: sent with the request and used in addDownloadPrices to
     * pre-fill offsets -10 through +10, so 21 dates per pair.
     */
    private static final int DATE_DIAPASON = 10;

    /**
     * Spinner positions index straight into these lists, so their order matters: direction
     * position 1 must stay DirectFaresOnly, as the direction listener sets showOnlyDirectFlights
     * from position == 1.
     */
    private static final ArrayList<GraphPricesFilterItem> mDirectionFilters;
    private static final ArrayList<GraphPricesFilterItem> mTravelClassFilters;

    static {
        mDirectionFilters = new ArrayList<GraphPricesFilterItem>(Arrays.asList(GraphPricesFilterItem.AllFares, GraphPricesFilterItem.DirectFaresOnly));
        mTravelClassFilters = new ArrayList<GraphPricesFilterItem>(Arrays.asList(GraphPricesFilterItem.EconomyClass, GraphPricesFilterItem.BusinessClass));
    }

    /**
     * Null until the first successful response; each value holds every date of the range, with
     * null for dates that got no price.
     */
    private HashMap<GraphPricesFiltersPair, TreeMap<LocalDate, GraphPricesBean>> mPrices;

    /**
     * Upper price limit typed by the user; 0 means no limit.
     */
    private int mPriceFilter = 0;

    /**
     * Replaced by a new pair on every spinner change, never mutated, and used as the lookup key
     * into mPrices.
     */
    private GraphPricesFiltersPair mDirectionAndClassFilter;

    private LinearLayout mGraphsContainerLinear;
    private EmptyView mEmptyView;

    private Spinner mSpinnerTravelClass;
    private Spinner mSpinnerDirection;
    private EditText mEditTextPriceFilter;
    private TextView mSearchDateText;
    private TextView mSearchPriceText;
    private Button mSearchButton;

    private LocalDate mRequestDate;
    private LocalDate mCurrentServerDate;

    private CodeNameData mDepartureCity;
    private CodeNameData mArrivalCity;

    /**
     * Starts equal to mRequestDate and is then moved by the graph's date callback; it is the date
     * returned on search.
     */
    private LocalDate mUserSelectedDate;
    private boolean showOnlyDirectFlights = false;
    private GraphBarsSingleView mGraph;
    /**
     * Departure code followed directly by arrival code, e.g. "AAA" and "BBB" give "AAABBB"; sent
     * only with analytics events.
     */
    private String flightDirection;

    @Override
    protected int getLayoutId() {
        return R.layout.graph_prices_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        final TravelClass travelClass = (TravelClass) getSerializableExtra(EXTRAS_KEY_TRAVEL_CLASS);
        mRequestDate = (LocalDate) getSerializableExtra(EXTRAS_KEY_REQUEST_DATE);
        mDepartureCity = (CodeNameData) getSerializableExtra(EXTRAS_KEY_REQUEST_DEPARTURE_CITY);
        mArrivalCity = (CodeNameData) getSerializableExtra(EXTRAS_KEY_REQUEST_ARRIVAL_CITY);
        // Needs both city extras to be present, as code() is called on them directly.
        flightDirection = mDepartureCity.code() + mArrivalCity.code();
        mCurrentServerDate = (LocalDate) getSerializableExtra(EXTRAS_KEY_CURRENT_SERVER_DATE);
        mUserSelectedDate = mRequestDate;
        // The direction filter always starts at AllFares; TravelClass.E selects EconomyClass and
        // any other value, null included, selects BusinessClass.
        mDirectionAndClassFilter = new GraphPricesFiltersPair(GraphPricesFilterItem.AllFares, travelClass == TravelClass.E ? GraphPricesFilterItem.EconomyClass : GraphPricesFilterItem.BusinessClass);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restores the cached price maps together with the filter pair, price limit and selected
        // date, replacing the pair built from the extras.
        mPrices = (HashMap<GraphPricesFiltersPair, TreeMap<LocalDate, GraphPricesBean>>) savedInstanceState.get(EXTRAS_KEY_PRICES_FOR_DATES);
        mDirectionAndClassFilter = new GraphPricesFiltersPair(
                (GraphPricesFilterItem) savedInstanceState.getSerializable(EXTRAS_KEY_DIRECTION_FILTER),
                (GraphPricesFilterItem) savedInstanceState.getSerializable(EXTRAS_KEY_TRAVEL_CLASS_FILTER)
        );
        mPriceFilter = savedInstanceState.getInt(EXTRAS_KEY_PRICE_FILTER);
        mUserSelectedDate = (LocalDate) savedInstanceState.getSerializable(EXTRAS_KEY_USER_SEARCH_DATE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mPrices may still be null here if no response arrived; the pair is stored as its two
        // items because a new pair is rebuilt from them on restore.
        outState.putSerializable(EXTRAS_KEY_PRICES_FOR_DATES, mPrices);
        outState.putSerializable(EXTRAS_KEY_DIRECTION_FILTER, mDirectionAndClassFilter.getDirection());
        outState.putSerializable(EXTRAS_KEY_TRAVEL_CLASS_FILTER, mDirectionAndClassFilter.getTravelClass());
        outState.putInt(EXTRAS_KEY_PRICE_FILTER, mPriceFilter);
        outState.putSerializable(EXTRAS_KEY_USER_SEARCH_DATE, mUserSelectedDate);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.graph_prices_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolbar.addButton(PseudoToolBar.ToolbarButtonType.GRAPH_INFO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag "dialog_tag_no_action" matches no case in onDialogButtonClick here.
                showCustomAlertDialog(R.string.message_title_important, R.string.message_importaint_info_graph, 0,
                        R.string.button_ok, "dialog_tag_no_action", 0, null, true, null);
            }
        });
        return super.onInitToolbar();
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Sends an open-screen analytics event carrying the route code before the views are set
        // up.
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "openScreen");
        params.put("screenName", "SearchResultsAvia");
        params.put("flight_direction", flightDirection);
        SessionManager.sendAppMetricaAnalytics("Авиа. Календарь цен", params);

        mEmptyView = findViewById(R.id.graph_prices_ac_empty_view);

        mSpinnerDirection = findViewById(R.id.graph_prices_ac_spinner_directions);
        GraphPricesSpinnerAdapter directionAdapter = new GraphPricesSpinnerAdapter(this);
        directionAdapter.setData(mDirectionFilters);
        mSpinnerDirection.setAdapter(directionAdapter);
        mSpinnerDirection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showOnlyDirectFlights = position == 1;
                GraphPricesFilterItem selectedItem = mDirectionFilters.get(position);
                // Acts only when the chosen item differs from the current pair, so reselecting the
                // same item, as updateFilters can cause, neither redraws nor requests.
                if (selectedItem != mDirectionAndClassFilter.getDirection()) {
                    mDirectionAndClassFilter = new GraphPricesFiltersPair(selectedItem, mDirectionAndClassFilter.getTravelClass());
                    // The && short-circuit keeps isPricesForFilterDirectionDownloaded from reading
                    // a null mPrices; a pair already in the cache is redrawn locally, any other
                    // pair triggers a download.
                    if (isPricesDownloaded() && isPricesForFilterDirectionDownloaded()) {
                        updateCurrentPriceList();
                        updateSearchFooter();
                    } else {
                        requestGraphPrices();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerTravelClass = findViewById(R.id.graph_prices_ac_spinner_travel_class);
        GraphPricesSpinnerAdapter travelClassAdapter = new GraphPricesSpinnerAdapter(this);
        travelClassAdapter.setData(mTravelClassFilters);
        mSpinnerTravelClass.setAdapter(travelClassAdapter);
        mSpinnerTravelClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same flow as the direction spinner, but the travel class half of the pair is
                // replaced.
                GraphPricesFilterItem selectedItem = mTravelClassFilters.get(position);
                if (selectedItem != mDirectionAndClassFilter.getTravelClass()) {
                    mDirectionAndClassFilter = new GraphPricesFiltersPair(mDirectionAndClassFilter.getDirection(), selectedItem);
                    if (isPricesDownloaded() && isPricesForFilterDirectionDownloaded()) {
                        updateCurrentPriceList();
                        updateSearchFooter();
                    } else {
                        requestGraphPrices();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mEditTextPriceFilter = findViewById(R.id.graph_prices_ac_edittext_price_filter);

        mEditTextPriceFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text resets the limit to 0; text that Integer.valueOf rejects, such as
                    // a value beyond int range like "99999999999", lands in the catch and also
                    // resets it to 0.
                    if (s.length() > 0) {
                        Integer newPrice = Integer.valueOf(s.toString());
                        // Integer is unboxed for this comparison, so an unchanged number does not
                        // refresh the graph again.
                        if (newPrice != mPriceFilter) {
                            mPriceFilter = newPrice;
                            setPriceFilterValueToAdapter();
                        }
                    } else {
                        mPriceFilter = 0;
                        setPriceFilterValueToAdapter();
                    }
                } catch (Exception e) {
                    mPriceFilter = 0;
                    setPriceFilterValueToAdapter();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView currencyLabel = findViewById(R.id.graph_prices_ac_label_currency);
        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(this);
        // Labels the price field with the symbol of the same currency the prices are read in.
        sb.appendCurrencySymbol(Currency.getUserSearchCurrency());
        currencyLabel.setText(sb.build());

        mGraphsContainerLinear = findViewById(R.id.graph_prices_ac_linear_container_for_graphs);

        mSearchDateText = findViewById(R.id.graph_prices_ac_text_new_search_date);
        mSearchPriceText = findViewById(R.id.graph_prices_ac_text_new_search_price);

        mSearchButton = findViewById(R.id.graph_prices_ac_button_search);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelClass commingTravelClass = (TravelClass) getSerializableExtra(EXTRAS_KEY_TRAVEL_CLASS);
                // If the date, class and direct-flights choice are unchanged, the screen closes
                // without setResult, so the caller gets RESULT_CANCELED.
                if (mUserSelectedDate.isEqual(mRequestDate)
                        && commingTravelClass == (mDirectionAndClassFilter.getTravelClass() == GraphPricesFilterItem.EconomyClass ? TravelClass.E : TravelClass.B)
                        && showOnlyDirectFlights == getBooleanExtra(EXTRAS_KEY_DIRECT_FLIGHT, false)) {
                    finish();
                } else {
                    Intent data = new Intent();
                    data.putExtra(EXTRAS_KEY_USER_SEARCH_DATE, mUserSelectedDate);
                    // EconomyClass maps back to TravelClass.E and any other class to
                    // TravelClass.B, matching the mapping used for the request.
                    data.putExtra(EXTRAS_KEY_TRAVEL_CLASS, mDirectionAndClassFilter.getTravelClass() == GraphPricesFilterItem.EconomyClass ? TravelClass.E : TravelClass.B);
                    data.putExtra(EXTRAS_KEY_DIRECT_FLIGHT, showOnlyDirectFlights);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        mEmptyView.updateRelatedViews(findViewById(R.id.graph_prices_ac_scroll_for_graphs), findViewById(R.id.graph_prices_ac_footer_search));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateFilters();
        updatePriceFilter();
        updateCurrentPriceList();
        updateSearchFooter();
    }

    private void updateFilters() {
        mSpinnerDirection.setSelection(mDirectionFilters.indexOf(mDirectionAndClassFilter.getDirection()));
        mSpinnerTravelClass.setSelection(mTravelClassFilters.indexOf(mDirectionAndClassFilter.getTravelClass()));
    }

    private void updatePriceFilter() {
        if (mPriceFilter > 0) {
            // setText triggers the TextWatcher, which parses the value again and may already push
            // it to the graph; the explicit call below covers the case where the watcher saw no
            // change.
            mEditTextPriceFilter.setText(String.valueOf(mPriceFilter));
        } else {
            mEditTextPriceFilter.setText("");
        }
        setPriceFilterValueToAdapter();
    }

    private void updateCurrentPriceList() {
        // Does nothing until prices for the current pair are cached, leaving the views as they
        // were.
        if (isPricesDownloaded() && isPricesForFilterDirectionDownloaded()) {
            // A pair whose 21 dates are all null shows the empty view and logs an analytics error
            // event with the route code.
            if (isPricesForMainFiltersExist()) {
                TreeMap<LocalDate, GraphPricesBean> prices = mPrices.get(mDirectionAndClassFilter);
                mEmptyView.setMode(EmptyView.MODE.NONE);
                // The graph is added to the container only once; later pairs only swap its raw
                // prices.
                if (mGraph == null) {
                    createGraphView(prices);
                } else {
                    mGraph.setRawPrices(prices);
                }
            } else {
                mEmptyView.setMode(EmptyView.MODE.EMPTY);
                SessionManager.sendAppMetricaAnalytics("Авиа. Календарь цен. Ошибка", "flight_direction", flightDirection);
            }
        }
    }

    private void createGraphView(TreeMap<LocalDate, GraphPricesBean> graphPrices) {
        GraphBarsSingleView graph = new GraphBarsSingleView(this);
        // The graph gets the server date minus one day rather than the device date, together with
        // the current price limit and selected date.
        LocalDate dateBeforeToday = mCurrentServerDate.minusDays(1L);
        graph.initSingleGraphEnvironment(graphPrices, mDepartureCity, mArrivalCity, mPriceFilter, mUserSelectedDate, dateBeforeToday);
        graph.setonChangeDateListener(new GraphBarsSingleView.OnChangeDate() {
            @Override
            public void onChangeSelectedDate(LocalDate newUserSelactedDate) {
                // Stores the date picked on the graph so search returns it, then refreshes the
                // footer to show its price.
                GraphPricesSingleActivity.this.mUserSelectedDate = newUserSelactedDate;
                updateSearchFooter();
            }
        });
        mGraph = graph;
        mGraphsContainerLinear.addView(graph);
    }

    private void updateSearchFooter() {
        // Leaves the footer untouched unless a date is selected and the current pair has at least
        // one priced date; the search button is enabled only here.
        if (mUserSelectedDate != null && isPricesDownloaded() && isPricesForFilterDirectionDownloaded() && isPricesForMainFiltersExist()) {
            mSearchDateText.setText(TimeAkaJava8.formatToString(mUserSelectedDate, TimeAkaJava8.CustomLocaleFormat.d_space_MMMM));
            GraphPricesBean userDateBean = mPrices.get(mDirectionAndClassFilter).get(mUserSelectedDate);
            // A missing price, or one above a non-zero limit, shows the unknown-price label: with
            // limit 5000, a price of 6000 gives that label and 4000 gives the "from" price text.
            if (userDateBean != null && (mPriceFilter == 0 || userDateBean.getPrice().get(Currency.getUserSearchCurrency()) <= mPriceFilter)) {
                AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(this);
                sb.append(R.string.text_from_price).space().appendPriceWithCurrencySymbol(userDateBean.getPrice().get(Currency.getUserSearchCurrency()), Currency.getUserSearchCurrency());
                mSearchPriceText.setText(sb.build());
                mSearchPriceText.setVisibility(View.VISIBLE);
            } else {
                mSearchPriceText.setText(R.string.label_price_unknown);
                mSearchPriceText.setVisibility(View.VISIBLE);
            }
            mSearchButton.setEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard, drops focus from the price field and stops any running graph
        // animation before the screen is paused.
        CommonUtils.hideKeyboard(this);
        mEditTextPriceFilter.clearFocus();
        if(mGraph != null){
            mGraph.stopAnimation();
        }
        super.onPause();
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void loadDataFromService() {
        requestGraphPrices();
    }

    @Override
    protected void initRequests() {
        // Successful data is stored under mDirectionAndClassFilter as it is when the response
        // arrives; data errors offer only closing the screen, network errors offer a reload or
        // closing.
        addRequest(VolleyManager.INSTANCE.getGraphPricesRequest(), new OnResponseListenerDeserialization<ArrayList<GraphPricesBean>, GraphPricesError>() {
            @Override
            public void onSuccess(ArrayList<GraphPricesBean> data) {
                addDownloadPrices(data);
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(BaseDeserializerError<GraphPricesError> error) {
                showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), DIALOG_FINISH_ACTIVITY);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_GRAPH_PRICES, DIALOG_FINISH_ACTIVITY);
            }
        });
    }

    private void requestGraphPrices() {
        // The null argument is passed where no second date is given; the direct-only flag is true
        // for any direction other than AllFares, and the range and server date go along so the
        // server window matches the 21-date pre-fill.
        GraphPricesParams graphParams = new GraphPricesParams(mDepartureCity.code(), mArrivalCity.code(),
                mRequestDate, null, Currency.getUserSearchCurrency(), mDirectionAndClassFilter.getDirection() != GraphPricesFilterItem.AllFares,
                mDirectionAndClassFilter.getTravelClass() == GraphPricesFilterItem.EconomyClass ? TravelClass.E : TravelClass.B, DATE_DIAPASON, mCurrentServerDate);
        // The screen is blocked before sending and unblocked by each of the three response
        // callbacks.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN_CANCELLABLE);
        VolleyManager.INSTANCE.getGraphPricesRequest().request(graphParams);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle bundle) {
        super.onDialogButtonClick(tag, bundle);
        // Tags not listed here, including the info dialog's tag, are left to the superclass.
        switch (tag) {
            case DIALOG_RELOAD_GRAPH_PRICES:
                requestGraphPrices();
                break;
            case DIALOG_FINISH_ACTIVITY:
                finish();
                break;
        }
    }

    /**
     * Pushes the limit to the graph when it exists, then refreshes the footer, since the limit
     * decides whether the selected date's price is shown.
     */
    private void setPriceFilterValueToAdapter() {
        if(mGraph != null){
            mGraph.setPriceFilter(mPriceFilter);
        }
        updateSearchFooter();
    }

    private boolean isPricesDownloaded() {
        return mPrices != null;
    }

    /**
     * Must be called only after isPricesDownloaded is true, because it reads mPrices without a
     * null check.
     */
    private boolean isPricesForFilterDirectionDownloaded() {
        return mPrices.get(mDirectionAndClassFilter) != null;
    }

    /**
     * Expects an entry for the current pair; returns true as soon as any date holds a price bean,
     * false when all of them are null placeholders.
     */
    private boolean isPricesForMainFiltersExist() {
        TreeMap<LocalDate, GraphPricesBean> prices = mPrices.get(mDirectionAndClassFilter);
        for (LocalDate date : prices.keySet()) {
            if (prices.get(date) != null) {
                return true;
            }
        }
        return false;
    }

    private void addDownloadPrices(ArrayList<GraphPricesBean> prices) {
        if (mPrices == null) {
            mPrices = new HashMap<>();
        }
        if (mPrices.get(mDirectionAndClassFilter) == null) {
            mPrices.put(mDirectionAndClassFilter, new TreeMap<LocalDate, GraphPricesBean>());
        }
        // A fresh map always replaces whatever was cached for this pair, so a repeated download
        // never mixes old and new prices.
        mPrices.put(mDirectionAndClassFilter, new TreeMap<LocalDate, GraphPricesBean>());
        TreeMap<LocalDate, GraphPricesBean> pricesOfDirection = mPrices.get(mDirectionAndClassFilter);
        // every date of the range gets an entry, dates without a price stay null
        for (int i = -DATE_DIAPASON; i <= DATE_DIAPASON; i++) {
            pricesOfDirection.put(mRequestDate.plusDays(i), null);
        }
        // Beans overwrite the null placeholders by departure date; with two beans for one date the
        // later one wins, and a date outside the range adds a new key.
        for (GraphPricesBean priceBean : prices) {
            pricesOfDirection.put(priceBean.getDepartureDate(), priceBean);
        }
        // Refreshes the graph and footer right away, since the response may be for a pair chosen
        // after screen setup.
        updateCurrentPriceList();
        updateSearchFooter();
    }
}
