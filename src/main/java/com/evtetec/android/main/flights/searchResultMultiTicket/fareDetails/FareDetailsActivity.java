/*
 * A screen that shows the details of one fare from a multi-ticket flight search and lets the user
 * go on to buy it. loadDataFromExtras reads the fare, the selected variant ids, the request id and
 * the currency from the intent. It collects the additional condition codes of all fare directions,
 * loads the matching ConditionData rows and hands everything to FareDetailsItemsBuilder.
 * onInitView builds an adapter keyed by layout ids and wires the buy button. updateViewFromSource
 * then fills the list from that builder and shows or hides the footer. A buy click logs an
 * analytics event and passes the fare to the base class check, checkFareBeforeMoveToMakeOrder.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.ConfirmFareMultiTicketActivity;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.additionalInformation.AdditionalInfoBuilder;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.main.flights.searchResultMultiTicket.FareDetailsItemsBuilder;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FareDetailsListItemAirCompany;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FareDetailsListItemOnlyCondition;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FlightsRouteItem;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems.FlightsRouteItemBonus;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareDirection;
import com.evtetec.android.main.terms.TermsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class FareDetailsActivity extends ConfirmFareMultiTicketActivity {

    /**
     * Keys for intent extras. The fare, variants, request id, currency and bonus-flight flag are
     * read in loadDataFromExtras.
     */
    public static final String EXTRAS_KEY_FARE_DATA = "extras_key_fare_data";
    public static final String EXTRAS_KEY_VARIANTS = "extras_key_variants";
    public static final String EXTRAS_KEY_REQUEST_DATA = "extras_key_request_data";
    public static final String EXTRAS_KEY_REQUEST_ID = "extras_key_request_id";
    public static final String EXTRAS_KEY_CURRENCY = "extras_key_currency";
    public static final String EXTRAS_KEY_HAS_BONUS_FLIGHT = "extras_key_has_bonus_flight";
    public static final String EXTRAS_KEY_HAS_ACTIVE_FILTERS = "extras_key_has_active_filters";

    public static final int REQUEST_CODE = 550;

    /**
     * The fare on screen. The buy button text, the bonus row, the buy click and the fare-rules
     * intent all read it directly.
     */
    private FareData mFareData;
    /**
     * Variant ids the user picked. They go both to the items builder and to the fare check on buy.
     */
    private ArrayList<String> mSelectedVariants;
    /**
     * Also sent as the synonym id extra when the fare-rules screen is opened.
     */
    private String mRequestId;

    private FareDetailsItemsBuilder mFareDetailsBuilder;
    private RecyclerUniversalAdapter mAdapter;

    private View mFooterContainer;
    private Button mButtonPrice;
    private View mBonusPointsContainer;
    private TextView mBonusPointsText;
    /**
     * A null currency hides the whole footer; see updateFooter.
     */
    private Currency mCurrency;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mFareData = (FareData) getSerializableExtra(EXTRAS_KEY_FARE_DATA);

        mSelectedVariants = (ArrayList<String>) getSerializableExtra(EXTRAS_KEY_VARIANTS);
        mRequestId = (String) getSerializableExtraUnsafe(EXTRAS_KEY_REQUEST_ID);
        mCurrency = (Currency) getSerializableExtraUnsafe(EXTRAS_KEY_CURRENCY);

        // A set, so a code shared by several directions is queried once. If the fare or its
        // direction list is null, the set stays empty.
        HashSet<String> additionalConditionCodes = new HashSet<>();
        if (mFareData != null && mFareData.directions() != null) {
            for (FareData.Direction direction : mFareData.directions()) {
                additionalConditionCodes.addAll(direction.commonAdditionalInformationForAllLegs());
            }
        }
        // Fetches the ConditionData rows whose db_code is one of the collected codes. The builder
        // uses them for the condition items.
        ArrayList<ConditionData> conditions = (ArrayList<ConditionData>) DatabaseFactory.INSTANCE.getListByField(
                additionalConditionCodes,
                "db_code",
                ConditionData.class
        );

        // The bonus-flight flag falls back to false when the caller did not put that extra.
        mFareDetailsBuilder = new FareDetailsItemsBuilder(
                this,
                mFareData,
                mSelectedVariants,
                getBooleanExtra(EXTRAS_KEY_HAS_BONUS_FLIGHT, false),
                conditions
        );
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.fare_details_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // One listener shared by air-company rows and condition-only rows. Condition taps open the
        // condition info screen. Fare-rules taps log an interaction event for the search results
        // screen, then open TermsActivity.
        FareDetailsListItemAirCompany.onAirCompanyItemsClickListener
                onAirCompanyItemsClickListener = new FareDetailsListItemAirCompany.onAirCompanyItemsClickListener() {

            @Override
            public void onConditionInfoClick(ConditionData condition){
                startConditionInfoActivity(condition);
            }

            @Override
            public void onFareRulesClick() {
                HashMap<String, Object> mapParams = new HashMap<>();
                mapParams.put("eventType", "interaction");
                mapParams.put("screenName", "SearchResultsAvia");
                SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u041f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0439 \u0431\u0438\u043b\u0435\u0442. \u041a\u043b\u0438\u043a \u043d\u0430 \u0423\u0441\u043b\u043e\u0432\u0438\u044f \u0442\u0430\u0440\u0438\u0444\u043e\u0432", mapParams);

                startFareRulesActivity();
            }
        };

        RecyclerView recyclerView = RecycleViewHelper.getDefaultRecyclerView(
                this,
                mAdapter = new RecyclerUniversalAdapter() {
                    // View types are layout resource ids, so each case matches the layout its item
                    // declares. Any other type falls through to AdditionalInfoBuilder, and
                    // whatever that returns, null included, is returned.
                    @Override
                    public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view) {
                        RecyclerUniversalViewHolder holder = null;
                        switch (viewType){
                            case R.layout.search_flights_result_ac_list_item_fare_direction:
                                holder = SearchFlightsResultListItemFareDirection.getHolder(view);
                                break;
                            case R.layout.flights_route_part:
                                holder = FlightsRouteItem.getHolder(view);
                                break;
                            case R.layout.flights_list_item_label:
                                holder = FlightsListItemLabel.getHolder(view);
                                break;
                            case R.layout.flights_order_ac_list_item_air_company:
                                holder = FareDetailsListItemAirCompany.getHolder(view, onAirCompanyItemsClickListener);
                                break;
                            case R.layout.flights_order_ac_list_item_only_condition:
                                holder = FareDetailsListItemOnlyCondition.getHolder(view, onAirCompanyItemsClickListener);
                                break;
                            case R.layout.flights_route_item_bonus:
                                holder = FlightsRouteItemBonus.getHolder(view);
                                break;
                            default:
                                holder = AdditionalInfoBuilder.getViewHolderForAdapterByViewType(viewType, view);
                                if (holder != null) {
                                    return holder;
                                }
                        }

                        return holder;
                    }
                },
                R.id.fare_details_ac_recycle_view
        );

        // Spacing is decided per row by its view type; see the decoration class at the end.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration());

        mFooterContainer = findViewById(R.id.fare_details_ac_linear_footer);

        mButtonPrice = findViewById(R.id.fare_details_ac_btn_buy);

        mButtonPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> mapParams = new HashMap<>();

                try {
                    // After this line, mapParams refers to the GTMSearchAvia.clickOnPriceValues
                    // map itself, so the put calls below write into that map.
                    mapParams = GTMSearchAvia.clickOnPriceValues;
                } catch (NullPointerException e) {
                    Log.d("GTMSearchAvia", e.toString());
                }

                // The position is the one-based index of this fare among the saved base fares, in
                // key order. With keys f1, f2 and f3 and fare id f2, it is 1 + 1 = 2. An id not
                // among the keys gives -1 + 1 = 0.
                LinkedHashMap<?, ?> fares = CommonUtils.getSavedFares().baseFares();

                List<?> fareIdsList = new ArrayList<>(fares.keySet());

                mapParams.put("position", fareIdsList.indexOf(mFareData.id()) + 1);


                // Collects the semicolon-joined airline codes for the airlines parameter.
                StringBuilder sb = new StringBuilder();
                getCodeAndPriceParams(sb, mapParams);
                SessionManager.sendAppMetricaAnalytics(
                        "\u0410\u0432\u0438\u0430. \u041f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0439 \u0431\u0438\u043b\u0435\u0442. \u041a\u043b\u0438\u043a \u043d\u0430 \u0426\u0435\u043d\u0443", mapParams);

                // Called only after the event is sent. It hands the request id, fare, variants and
                // currency to the base class.
                checkFareBeforeMoveToMakeOrder(mRequestId, mFareData, mSelectedVariants, mCurrency);
            }
        });

        mBonusPointsContainer = findViewById(R.id.fare_details_ac_liner_bonus_points);
        mBonusPointsText = findViewById(R.id.fare_details_ac_text_points);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The list is refreshed before the footer, and both read the current fare.
        updateListItems();
        updateFooter();
    }

    private void updateListItems() {
        // Replaces the adapter contents with the items the fare builder produces now.
        RecycleViewHelper.updateDataInUniversalAdapter(
                mAdapter,
                mFareDetailsBuilder.getItems()
        );
    }

    private void updateFooter(){
        // Only with a currency are the button text and bonus row refreshed, so price formatting
        // never receives a null currency.
        if(mCurrency != null) {
            mFooterContainer.setVisibility(View.VISIBLE);
            updateBuyButton();
            updateBonusPoints();
        }else{
            mFooterContainer.setVisibility(View.GONE);
        }
    }

    private void updateBuyButton(){
        // The text is the buy-for-price string, a space, then the fare price with the currency
        // symbol.
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);
        builder.append(R.string.text_buy_for_price)
                .space()
                .appendPriceWithCurrencySymbol(mFareData.price(), mCurrency);
        mButtonPrice.setText(builder.build());
    }

    private void updateBonusPoints(){
        // Zero hides the row. Any other value, negative included, is shown as plain digits, e.g.
        // 150 shows "150".
        int points = mFareData.getBonusPointsForUser();

        if (points != 0) {
            mBonusPointsContainer.setVisibility(View.VISIBLE);
            mBonusPointsText.setText(String.valueOf(points));
        } else {
            mBonusPointsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateBonusPointForNewUserType(){
        updateBonusPoints();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds airlines and revenue only when GTMSearchAvia.clickOnPriceValues lacks those keys. Codes
     * are joined in the order of airCompaniesInFlights. A separator goes in only once sb is
     * non-empty, so codes X1 and X2 give "X1;X2". Revenue is the fare price turned into a string.
     */
    private void getCodeAndPriceParams(StringBuilder sb, HashMap<String, Object> mapParams) {

        if (!GTMSearchAvia.clickOnPriceValues.containsKey("airlines")) {
            for (CodeNameData airCompany : mFareData.airCompaniesInFlights()) {
                String ac = airCompany.code();
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(ac);
            }

            mapParams.put("airlines", sb.toString());
        }

        if (!GTMSearchAvia.clickOnPriceValues.containsKey("revenue")) {
            mapParams.put("revenue", String.valueOf(mFareData.price()));
        }
    }

    /**
     * Opens TermsActivity with the fare id and the request id under the rules extra keys.
     */
    private void startFareRulesActivity(){
        Intent intent = new Intent(this, TermsActivity.class);
        intent.putExtra("extra_rules_flight_fare_id", mFareData.id());
        intent.putExtra("extra_rules_flight_synonym_id", mRequestId);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fare_details_ac;
    }

    // Adds top spacing above label and air company items only.
    private class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The top gap for label and air company rows, read once from the indent_x2 dimension when
         * the decoration is built.
         */
        private final int airCompanySpaceHeight;

        public VerticalSpaceItemDecoration() {
            airCompanySpaceHeight = CommonUtils.getDimensions(FareDetailsActivity.this, R.dimen.indent_x2);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The view type is a layout id, so it is matched against the same layout constants the
            // adapter uses. Only top is set; every other type gets zero.
            RecyclerView.ViewHolder viewHolder =  parent.getChildViewHolder(view);
            int type = viewHolder.getItemViewType();

            switch (type){
                case R.layout.flights_list_item_label:
                case R.layout.flights_order_ac_list_item_air_company:
                    outRect.top = airCompanySpaceHeight;
                    break;
                default:
                    outRect.top = 0;
            }
        }
    }
}
