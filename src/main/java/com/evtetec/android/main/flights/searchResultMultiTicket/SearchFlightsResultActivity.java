/*
 * Shows the results of a multi-ticket flight search as a single RecyclerView list. The rows are
 * produced by FaresItemsBuilder from a FaresData snapshot held in FlightSearchResultRepository.
 * mScreenMode decides what the builder emits: every fare, the list of airlines, or the fares of
 * one chosen airline in one of four airline modes. Row taps change that mode and rebuild the list.
 * Filters and the direct-only and baggage-only toggles live in the filter data held by graph;
 * applyFilters recomputes FaresData off the main thread and then redraws through
 * updateViewFromSource. A currency reload chains two requests, fares first and then condition
 * texts, and both paths end in updateAfterChangeCurrency.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cloud.galvenor.mobile_sdk.Galvenor;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.analytic.GTM;
import com.evtetec.android.analytic.galvenor.SearchAviaEventParams;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.ConfirmFareMultiTicketActivity;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;
import com.evtetec.android.main.flights.graphPrices.GraphPricesSingleActivity;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.AirCompanyData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.repository.FlightSearchResultRepository;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.FareDetailsActivity;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemAirCompany;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemAllAirCompanies;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemBlankSpace;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemDivider;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareAirCompany;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareDirection;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareHeader;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFareVariant;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemFlightsType;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemGraphPrices;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemOnlyDirect;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemSwitchAirCompaniesMulti;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemSwitchGroups;
import com.evtetec.android.main.flights.searchResultMultiTicket.listItems.SearchFlightsResultListItemTravelClass;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.SearchFlightsFaresError;
import com.evtetec.android.network.requests.params.GetConditionDataParams;
import com.evtetec.android.network.requests.params.SearchFlightsFaresParams;
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption;
import com.evtetec.android.refactor.model.filters.avia.AviaFilterData;
import com.evtetec.android.refactor.model.popup.PopupResponse;
import com.evtetec.android.refactor.presentation.filters.avia.container.FilterContainerActivity;
import com.evtetec.core.common.utils.PreferenceManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class SearchFlightsResultActivity extends ConfirmFareMultiTicketActivity {

    /**
     * Dialog tags handled in onDialogButtonClick. The reload tag re-requests fares in
     * currentCurrency and also serves as the retry tag of every error dialog in this class. The
     * cancel tag reverts currentCurrency to the currency of the loaded fares.
     */
    private static final String DIALOG_TAG_RELOAD_CHANGE_CURRENCY = "dialog_tag_reload_change_currency";
    private static final String DIALOG_TAG_CANCEL_CHANGE_CURRENCY = "dialog_tag_cancel_change_currency";

    /**
     * Tags for the two buttons of the server popup. Only the negative tag is handled here: it
     * opens the url stored in the dialog data, when there is one.
     */
    private static final String DIALOG_POPUP_POSITVE_TAG = "dialog_popup_positve_tag";
    private static final String DIALOG_POPUP_NEGATIVE_TAG = "dialog_popup_negative_tag";

    /**
     * Bundle keys for the state that onSaveInstanceState writes and that onCreate and
     * loadDataFromSaveInstanceState read back.
     */
    private static final String EXTRAS_KEY_CURRENT_CURRENCY = "extras_key_current_currency";
    private static final String EXTRAS_KEY_SCREEN_MODE = "extras_key_screen_mode";
    private static final String EXTRAS_KEY_CURRENT_AIR_COMPANY = "extras_key_current_air_company";
    private static final String EXTRAS_KEY_SELECTED_VARIANTS = "extras_key_selected_variants";
    private static final String EXTRAS_KEY_CURRENT_FILTERS = "extras_key_current_filters";
    /**
     * Preference flag flipped by the toolbar text button; it reads as false while it has never
     * been written.
     */
    private static final String PREFERENCES_KEY_SHOW_AIR_COMPANIES_NAMES = "preferences_key_show_air_companies_names";
    public static final int REQUEST_CODE = 500;
    /**
     * Keeps the latest applyFilters chain so that onDestroy can dispose it while the chain is
     * still running.
     */
    private Disposable applyFiltersDisposable;
    private ImageView currencyButton;
    private Spinner mSpinnerCurrency;
    private EmptyView mEmptyView;
    private RecyclerView mRecyclerView;
    private RecyclerUniversalAdapter mAdapter;
    /**
     * Builds the list rows. It stays null when loadDataFromExtras finds no fares or fails during
     * setup, which is why initFaresData checks it before use.
     */
    private FaresItemsBuilder mFaresBuilder;
    /**
     * The current search result. Each fares response and each applyFilters run replaces it, and
     * onSaveInstanceState writes it back to FlightSearchResultRepository so that a recreated
     * activity can read it again.
     */
    private FaresData mFaresData;

    /**
     * Currency for the next fares request. It can differ from mFaresData.currency() until a reload
     * succeeds or the cancel dialog reverts it.
     */
    private Currency currentCurrency;
    private ScreenMode mScreenMode;
    /**
     * The airline whose fares are shown. It is set when an airline row is chosen and cleared when
     * the screen returns to the airline list, either on entry or because the airline vanished
     * after a reload. switchToAllFares leaves it as it was. updateToolBar needs it non-null in the
     * four airline modes.
     */
    private AirCompanyData mCurrentAirCompany;


    private ExtendedFloatingActionButton mBtnFilter;
    /**
     * Condition texts read from the local database by the tags of mFaresData. They are handed to
     * the builder and refreshed after each fares response.
     */
    private ArrayList<ConditionData> mConditions;

    /**
     * The first visible adapter position, as of the most recent scroll callback that changed it.
     */
    private int displayedListPosition = 0;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the use cases for filter state and fares data; init must run before any of them is
     * read (see onCreate). The filters result handler reads the filter data back from here rather
     * than from the result intent.
     */
    private SearchFlightsResultGraph graph = new SearchFlightsResultGraph();
    /**
     * Subscription to the popup request; onDestroy disposes it if it is still running.
     */
    private Disposable popupDisposable;

    /**
     * Reads the search result from the repository on top of the base extras. With no result it
     * shows the network error dialog and returns, so mFaresBuilder stays null. Otherwise it resets
     * filters, publishes the fares to graph, starts in ALL_FARES with the fares' currency, and
     * builds FaresItemsBuilder from the fares' flags and the loaded conditions. Any exception
     * during this setup shows the same dialog.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mFaresData = FlightSearchResultRepository.INSTANCE.getFlightSearchResult();
        if (mFaresData == null) {
            Log.e("SearchFlights", "FaresData is null in repository");
            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHANGE_CURRENCY, "dialog_tag_finish_activity");
            return;
        }

        // Conditions must be loaded before the builder is created, because the builder takes
        // mConditions in its constructor.
        loadConditions();

        try {
            graph.clearFiltersUseCase.clearFilters();
            graph.faresDataUseCase.updateFaresData(mFaresData);
            currentCurrency = mFaresData.currency();
            mScreenMode = ScreenMode.ALL_FARES;
            mFaresBuilder = new FaresItemsBuilder(
                    this,
                    mFaresData.hasGraphPrices(),
                    mFaresData.hasDifferentAirCompaniesInSingleFare(),
                    mConditions
            );
        } catch (Exception e) {
            Log.e("SearchFlights", "Error initializing data", e);
            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHANGE_CURRENCY, "dialog_tag_finish_activity");
        }
    }

    /**
     * Selects the ConditionData rows whose db_code matches a tag of the current fares. A null tag
     * set gives an empty list. mFaresData must be non-null when this is called.
     */
    private void loadConditions() {
        HashSet<String> tagList = mFaresData.conditionTags();
        if (tagList == null) {
            Log.w("SearchFlights", "conditionTags is null");
            mConditions = new ArrayList<>();
        } else {
            // The cast relies on getListByField returning an ArrayList.
            mConditions = (ArrayList<ConditionData>) DatabaseFactory.INSTANCE.getListByField(
                    tagList,
                    "db_code",
                    ConditionData.class
            );
        }
    }

    /**
     * Restores mode, currency and chosen airline from the bundle. It then rebuilds the builder
     * with these values, the current filter data and the saved map of selected variants per fare,
     * so a recreated screen keeps its variant picks. The fares themselves come from the
     * repository, which onSaveInstanceState refreshed.
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        mFaresData = FlightSearchResultRepository.INSTANCE.getFlightSearchResult();
        if (mFaresData == null) {
            Log.e("SearchFlights", "FaresData is null after restore");
            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHANGE_CURRENCY, "dialog_tag_finish_activity");
            return;
        }
        currentCurrency = (Currency) savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_CURRENCY);
        mScreenMode = (ScreenMode) savedInstanceState.getSerializable(EXTRAS_KEY_SCREEN_MODE);
        mCurrentAirCompany = (AirCompanyData) savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_AIR_COMPANY);
        loadConditions();
        mFaresBuilder = new FaresItemsBuilder(
                this,
                mFaresData,
                graph.aviaFilterDataUseCase.getAviaFilterData(),
                mScreenMode, mCurrentAirCompany,
                (HashMap)
                        savedInstanceState.getSerializable(EXTRAS_KEY_SELECTED_VARIANTS),
                mConditions
        );
    }

    /**
     * Saves the selected variants only while fares are loaded, because mFaresBuilder is only
     * guaranteed to exist then. Mode, currency and airline are saved in every case, and any of
     * them may be null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (null != mFaresData) {
            outState.putSerializable(
                    EXTRAS_KEY_SELECTED_VARIANTS,
                    mFaresBuilder.getSelectedVariantsInFares()
            );
            // Writing the fares back lets onCreate, onInitView and loadDataFromSaveInstanceState
            // find them after the activity is recreated.
            FlightSearchResultRepository.INSTANCE.saveFlightSearchResult(mFaresData);
        }
        outState.putSerializable(EXTRAS_KEY_CURRENT_CURRENCY, currentCurrency);
        outState.putSerializable(EXTRAS_KEY_SCREEN_MODE, mScreenMode);
        outState.putSerializable(EXTRAS_KEY_CURRENT_AIR_COMPANY, mCurrentAirCompany);
        super.onSaveInstanceState(outState);
        if (null != mFaresData) {
            outState.putSerializable(
                    EXTRAS_KEY_SELECTED_VARIANTS,
                    mFaresBuilder.getSelectedVariantsInFares()
            );
        }
        outState.putSerializable(EXTRAS_KEY_CURRENT_CURRENCY, currentCurrency);
        outState.putSerializable(EXTRAS_KEY_SCREEN_MODE, mScreenMode);
        outState.putSerializable(EXTRAS_KEY_CURRENT_AIR_COMPANY, mCurrentAirCompany);
        if (null != mFaresData) FlightSearchResultRepository.INSTANCE.saveFlightSearchResult(mFaresData);
    }

    /**
     * Runs when the user type changes: the builder recomputes bonus points first, and then the
     * toolbar and list are redrawn from the updated rows.
     */
    @Override
    protected void updateBonusPointForNewUserType() {
        mFaresBuilder.updateBonusPoints();
        updateTitleAndListItems();
    }

    /**
     * Adds a text button that toggles whether airline names are shown. Its activated state mirrors
     * the stored preference both when it is created and after each tap. The toolbar and list are
     * rebuilt after every tap.
     */
    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.search_flights_result_ac_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolbar.addButton(PseudoToolBar.ToolbarButtonType.CHANGE_TO_TEXT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAirCompaniesNameVision();
                v.setActivated(isShowAirCompanyNames());
                updateTitleAndListItems();
            }
        }).setActivated(isShowAirCompanyNames());
        return toolbar;

    }

    /**
     * Re-reads the fares and finishes the activity when there are none. It then builds every row
     * listener, wires them into the adapter, attaches spacing and scroll handling and the filter
     * buttons, and opens the list on all fares.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        mFaresData = FlightSearchResultRepository.INSTANCE.getFlightSearchResult();
        if (mFaresData == null) {
            Log.e("SearchFlights", "FaresData is null in onInitView");
            finish();
            return;
        }

        // Sends an interaction event and then opens the price calendar for the first search
        // direction.
        SearchFlightsResultListItemGraphPrices.OnGraphPricesClickListener onGraphPricesClickListener = () -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventType", "interaction");
            params.put("screenName", "SearchResultsAvia");
            SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Клик на Календарь цен", params);
            startGraphPricesActivity();
        };

        // Toggles between THIS_AIR_COMPANY and WITH_OTHER_AIR_COMPANIES. From any other mode, for
        // example ONLY_THIS_AIR_COMPANY, a tap leads to THIS_AIR_COMPANY. The builder receives the
        // new mode before the list is rebuilt, so the rows match the toolbar.
        SearchFlightsResultListItemSwitchAirCompaniesMulti.OnSwitchAirCompaniesMultiListener onSwitchScreenModeListener = new SearchFlightsResultListItemSwitchAirCompaniesMulti.OnSwitchAirCompaniesMultiListener() {
            @Override
            public synchronized void onChangeState() {
                if (mScreenMode == ScreenMode.THIS_AIR_COMPANY)
                    mScreenMode = ScreenMode.WITH_OTHER_AIR_COMPANIES;
                else
                    mScreenMode = ScreenMode.THIS_AIR_COMPANY;
                mFaresBuilder.updateFaresMode(mScreenMode);
                updateTitleAndListItems();
            }

            @Override
            public void onInfoClick() {
                showCustomAlertDialog(R.string.message_title_important, R.string.message_importaint_info_multi_ticket, 0, R.string.button_ok, "dialog_tag_no_action", 0, null, true, null);
            }
        };

        // Returns to all fares only when the airline list is showing; in any other mode the tap
        // does nothing.
        SearchFlightsResultListItemAllAirCompanies.OnAllAirCompaniesClickListener onAllAirCompaniesClickListener = new SearchFlightsResultListItemAllAirCompanies.OnAllAirCompaniesClickListener() {
            @Override
            public synchronized void onClick() {
                if (mScreenMode == ScreenMode.AIR_COMPANIES) {
                    switchToAllFares();
                    initOpenScreenEvent();
                }

            }
        };

        // Acts only while the airline list is showing. The tapped airline is re-resolved against
        // the current fares, using the filter state read from the button tint. A null result means
        // that airline no longer exists in the fares, so no switch happens.
        SearchFlightsResultListItemAirCompany.OnAirCompanyClickListener onAirCompanyClickListener = new SearchFlightsResultListItemAirCompany.OnAirCompanyClickListener() {
            @Override
            public synchronized void onAirCompanyClick(AirCompanyData airCompanyData, int position) {
                if (mScreenMode == ScreenMode.AIR_COMPANIES){
                    // Используем метод для получения актуальных данных
                    AirCompanyData updatedData = mFaresData.getUpdatedAirCompany(
                            airCompanyData,
                            isFiltersApplied()
                    );

                    // On a match, the screen mode comes from the airline's own mode and the
                    // open-screen analytics run after the rows are shown.
                    if (updatedData != null) {
                        switchToFaresForAirCompany(updatedData, position);
                        initOpenScreenEvent();
                    } else {
                        CommonUtils.logD("Test", "Попытка перехода в авиакомпанию во время аницмации исчезновения элемента");
                        showToastDebug("Попал");
                    }
                }

            }
        };

        SearchFlightsResultListItemFareHeader.OnFareHeaderClickListener onFareHeaderClickListener = new SearchFlightsResultListItemFareHeader.OnFareHeaderClickListener() {
            // Sends an open-screen event and opens the fare detail screen;
            // startFareDetailsActivity finds the fare for this id.
            @Override
            public void onFareDetailsClick(String fareId) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("eventType", "openScreen");
                params.put("screenName", "SearchResultsAvia");
                SessionManager.sendAppMetricaAnalytics("Авиа. Подробный билет", params);
                startFareDetailsActivity(fareId);
            }

            // Reports the click and starts the base-class fare check before ordering. The fare
            // must exist in baseFares with a non-null airline list; otherwise the
            // NullPointerException is caught and nothing else happens. The analytics values go
            // into the static map GTMSearchAvia.clickOnPriceValues, so each click overwrites the
            // revenue and airlines of the previous one.
            @Override
            public void onPriceClick(String fareId) {
                if (mFaresData == null) {
                    Log.e("SearchFlightsResultActivity", "mFaresData is null");
                }

                HashMap<String, Object> clickOnPriceValues = new HashMap<>();
                clickOnPriceValues.put("fareId", fareId);

                ArrayList<CodeNameData> airCompanyList;
                try {
                    airCompanyList = Objects.requireNonNull(mFaresData.baseFares().get(fareId)).airCompanyList();
                } catch (NullPointerException e) {
                    Log.e("SearchFlightsResultActivity", "Error: mFaresData.baseFares() or airCompanyList is null for fareId: " + fareId, e);
                    return;
                }

                // Builds a semicolon-separated string of airline codes; for example, codes AA and
                // BB give AA;BB.
                StringBuilder airLineCodes = new StringBuilder();
                getAirlinesCode(airCompanyList, airLineCodes);
                try {
                    GTMSearchAvia.clickOnPriceValues.put("revenue", mFaresData.baseFares().get(fareId).price());
                    GTMSearchAvia.clickOnPriceValues.put("airlines", airLineCodes);
                    GTMSearchAvia.clickOnPriceValues.put("revenue", mFaresData.baseFares().get(fareId).price());
                    GTMSearchAvia.clickOnPriceValues.put("airlines", airLineCodes);
                    // Copies the result count already held in GTMSearchAvia.values; a missing key
                    // stores null.
                    GTMSearchAvia.clickOnPriceValues.put("search_results_quantity", GTMSearchAvia.values.get("search_results_quantity"));

                    GTMSearchAvia.clickOnPriceValues.put("eventType", "interaction");
                    GTMSearchAvia.clickOnPriceValues.put("screenName", "SearchResultsAvia");
                    SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Клик на Цену", GTMSearchAvia.clickOnPriceValues);
                } catch (NullPointerException e) {
                    Log.e("SearchFlightsResultActivity", "Error: Unable to put values in GTMSearchAvia.clickOnPriceValues for fareId: " + fareId, e);
                }

                // Takes the fare from filteredFares when that map exists, else from baseFares.
                // With no filter applied, baseFares wins regardless, so an unfiltered tap always
                // gets the base fare.
                LinkedHashMap<String, FareData> filteredFares = mFaresData.filteredFares();
                LinkedHashMap<String, FareData> baseFares = mFaresData.baseFares();

                if (filteredFares == null && baseFares == null) return;
                FareData fareData = filteredFares != null ? filteredFares.get(fareId) : baseFares.get(fareId);
                if (!graph.isAnyFilterAppliedUseCase.isAnyFilterApplied()) fareData = baseFares.get(fareId);
                if (fareData == null) return;

                // Passes the search id, the fare, the variants selected for this fare and the
                // loaded currency. The variants are null when the map has no entry for this fare.
                checkFareBeforeMoveToMakeOrder(
                        mFaresData.request().synonymId(),
                        fareData,
                        (ArrayList) mFaresBuilder.getSelectedVariantsInFares().get(fareId),
                        mFaresData.currency()
                );
            }
        };

        // Opens the info screen for a tapped condition text.
        SearchFlightsResultListItemFareAirCompany.OnFareAirCompanyClickListener onSpecialTariffClickListener = new SearchFlightsResultListItemFareAirCompany.OnFareAirCompanyClickListener() {
            @Override
            public void onConditionTextClick(ConditionData conditionData) {
                startConditionInfoActivity(conditionData);
            }
        };

        SearchFlightsResultListItemFareVariant.OnVariantClickListener onSelectVariantsListener = new SearchFlightsResultListItemFareVariant.OnVariantClickListener() {
            // Applies a variant choice to one fare and redraws only the list, leaving the toolbar
            // untouched. The fare is found with the same filtered-or-base rule as a price tap, and
            // an unknown hash is ignored.
            @Override
            public synchronized void onSelectVariant(String fareHash, int variantNumber, String selectedVariant) {

                LinkedHashMap<String, FareData> filteredFares = mFaresData.filteredFares();
                LinkedHashMap<String, FareData> baseFares = mFaresData.baseFares();

                if (filteredFares == null && baseFares == null) return;
                FareData fareData = filteredFares != null ? filteredFares.get(fareHash) : baseFares.get(fareHash);
                if (!graph.isAnyFilterAppliedUseCase.isAnyFilterApplied()) fareData = baseFares.get(fareHash);

                if (fareData == null) return;

                mFaresBuilder.updateFareVariants(fareData, variantNumber, selectedVariant);


                updateListItems();
            }
        };

        // Expands or collapses the group of one fare. Here the filter state comes from the button
        // tint rather than from graph. When fewer than 12 rows remain afterwards, the filter
        // button is animated back to translation zero.
        SearchFlightsResultListItemSwitchGroups.OnSwitchGroupsClickListener onSwitchGroupsListener = fareHash -> {

            LinkedHashMap<String, FareData> filteredFares = mFaresData.filteredFares();
            LinkedHashMap<String, FareData> baseFares = mFaresData.baseFares();

            if (filteredFares == null && baseFares == null) return;
            FareData fareData = filteredFares != null ? filteredFares.get(fareHash) : baseFares.get(fareHash);
            if (!isFiltersApplied()) fareData = baseFares.get(fareHash);

            if (fareData == null) return;

            mFaresBuilder.updateGroupExpandState(fareData);

            updateListItems();
            if (mFaresBuilder.getItems().size() < 12) animateFilterButtonUp();
        };


        // Maps each layout id, which also serves as the view type, to its holder factory and
        // attaches the matching listener. An unknown layout id gives null.
        mAdapter = new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int layoutId, View root) {
                switch (layoutId) {
                    case R.layout.item_flight_divider:
                        return SearchFlightsResultListItemDivider.getHolder(root);
                    case R.layout.search_flights_result_ac_list_item_travel_class:
                        return SearchFlightsResultListItemTravelClass.getHolder(root);
                    case R.layout.search_flights_result_ac_list_item_all_air_companies:
                        return SearchFlightsResultListItemAllAirCompanies.getHolder(
                                root,
                                onAllAirCompaniesClickListener
                        );
                    case R.layout.search_flights_result_ac_list_item_air_company:
                        return SearchFlightsResultListItemAirCompany.getHolder(
                                root,
                                onAirCompanyClickListener
                        );
                    case R.layout.search_flights_result_ac_list_item_fare_header:
                        return SearchFlightsResultListItemFareHeader.getHolder(root, onFareHeaderClickListener);
                    case R.layout.search_flights_result_ac_list_item_flights_type:
                        return SearchFlightsResultListItemFlightsType.getHolder(root);
                    case R.layout.search_flights_result_ac_list_item_fare_variant:
                        return SearchFlightsResultListItemFareVariant.getHolder(root, onSelectVariantsListener);
                    case R.layout.search_flights_result_ac_list_item_fare_direction:
                        return SearchFlightsResultListItemFareDirection.getHolder(root);
                    case R.layout.search_flights_result_ac_list_item_fare_air_company:
                        return SearchFlightsResultListItemFareAirCompany.getHolder(root,
                                onSpecialTariffClickListener);
                    case R.layout.search_flights_result_ac_list_item_black_space:
                        return SearchFlightsResultListItemBlankSpace.getHolder(root);
                    case R.layout.search_flights_result_ac_list_item_switch_air_companies_multi:
                        return SearchFlightsResultListItemSwitchAirCompaniesMulti.getHolder(
                                root,
                                onSwitchScreenModeListener
                        );
                    case R.layout.search_flights_result_ac_list_item_graph_prices:
                        return SearchFlightsResultListItemGraphPrices.getHolder(
                                root,
                                onGraphPricesClickListener
                        );
                    // The direct-only row carries both toggles; their listeners are fields
                    // declared at the end of the class.
                    case R.layout.search_flights_result_list_item_direct_only:
                        return SearchFlightsResultListItemOnlyDirect.getHolder(
                                root,
                                onDirectListener,
                                onLuggageListener
                        );
                    case R.layout.search_flights_result_ac_list_item_switch_groups:
                        return SearchFlightsResultListItemSwitchGroups.getHolder(root, onSwitchGroupsListener);
                    default:
                        return null;
                }
            }
        };


        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, mAdapter, R.id.search_flights_result_ac_recycler_view);

        //Отступы для RecyclerView
        VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration();
        mRecyclerView.addItemDecoration(itemDecoration);
        // Сворачиваем и разворачиваем кнопку фильтра при прокрутке
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // SCROLL_THRESHOLD is in pixels per callback. For example, dy 8 while extended shrinks
            // the button, dy 3 leaves it as it is, and dy -6 while shrunk extends it.
            private static final int SCROLL_THRESHOLD = 5;
            private int scrollDist = 0;
            private boolean isVisible = true;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast requires RecycleViewHelper to have installed a LinearLayoutManager.
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int currentPosition = layoutManager.findFirstVisibleItemPosition();

                // Records the first visible position only when it has changed since the last
                // callback.
                if (currentPosition != displayedListPosition) {
                    HashMap<String, String> scrolledPos = new HashMap<>();
                    scrolledPos.put("scrolled_position", String.valueOf(currentPosition));
                    displayedListPosition = currentPosition;
                }

                if (isVisible && dy > SCROLL_THRESHOLD) {
                    // Скролл вниз - сразу скрываем
                    mBtnFilter.shrink();
                    isVisible = false;
                    scrollDist = 0;
                } else if (!isVisible && dy < -SCROLL_THRESHOLD) {
                    // Скролл вверх - сразу показываем
                    mBtnFilter.extend();
                    isVisible = true;
                    scrollDist = 0;
                }

                // scrollDist adds up movement in the current direction and is reset on each shrink
                // or extend.
                if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
                    scrollDist += dy;
                }
            }
        });

        // Tapping the filter button sends an interaction event and opens the filter screen, whose
        // result returns through onActivityResult.
        mBtnFilter = findViewById(R.id.search_flights_result_ac_image_btn_filter);
        mBtnFilter.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventType", "interaction");
            params.put("screenName", "SearchResultsAvia");
            SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Клик на Фильтр", params);
            startFiltersActivity();
        });
        mEmptyView = findViewById(R.id.search_flights_result_ac_empty_view);
        // The empty view shows its button when the list is empty (see updateListItems), and that
        // button also leads to the filter screen.
        mEmptyView.setOnButtonClickListener(v -> startFiltersActivity());

        // The screen always opens on all fares. The Galvenor event is sent each time the view is
        // initialised.
        switchToAllFares();
        Galvenor.INSTANCE.executeAsyncOperation(this, "Mobile.PoiskBiletov", SearchAviaEventParams.INSTANCE.setJsonParams());
    }

    /**
     * Infers the filter state from the button tint. It is true only when updateFilterButton last
     * set pink, so it reflects the state at the last refresh rather than the live value in graph.
     */
    private boolean isFiltersApplied() {
        return Objects.equals(mBtnFilter.getBackgroundTintList(), ColorStateList.valueOf(getResources().getColor(R.color.pink)));
    }

    /**
     * Full refresh after a data change: toolbar and list, then the currency control, then the
     * filter tint, then a jump to the top of the list.
     */
    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateTitleAndListItems();
        updateCurrencyButton();
        updateFilterButton();
        fastScrollToTop();
    }

    /**
     * Redraws the toolbar and the list, and animates the filter button back to translation zero.
     */
    private void updateTitleAndListItems() {
        updateToolBar();
        updateListItems();
        animateFilterButtonUp();
    }

    private void animateFilterButtonUp() {
        mBtnFilter.animate()
                .translationY(0)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    /**
     * Title and subtitle depend on the mode. In the two list modes the subtitle reads filtered of
     * total when a filter is applied, for example 3 of 10, and otherwise shows just the total; a
     * missing map counts as zero. With no fares the activity finishes instead.
     */
    private void updateToolBar() {
        if (mFaresData == null) {
            Log.e("SearchFlights", "FaresData is null in updateToolBar");
            finish();
            return;
        }
        switch (mScreenMode) {
            case AIR_COMPANIES:
                getToolBar().setTitle(R.string.title_serach_results);
                int availableFares = mFaresData.filteredFares() != null ? mFaresData.filteredFares().size() : 0;
                int countOfAllFares = mFaresData.baseFares() != null ? mFaresData.baseFares().size() : 0;
                if (graph.isAnyFilterAppliedUseCase.isAnyFilterApplied())
                    getToolBar().setSubTitle(getPluralStringForFilteredFares(availableFares, countOfAllFares));
                else getToolBar().setSubTitle(getPluralStringForFares(countOfAllFares));
                getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.CHANGE_TO_TEXT, View.VISIBLE);
                break;
            case ALL_FARES:
                getToolBar().setTitle(R.string.title_serach_results);
                availableFares = mFaresData.filteredFares() != null ? mFaresData.filteredFares().size() : 0;
                countOfAllFares = mFaresData.baseFares() != null ? mFaresData.baseFares().size() : 0;
                if (graph.isAnyFilterAppliedUseCase.isAnyFilterApplied())
                    getToolBar().setSubTitle(getPluralStringForFilteredFares(availableFares, countOfAllFares));
                else getToolBar().setSubTitle(getPluralStringForFares(countOfAllFares));
                // The airline names toggle is visible only in the airline list.
                getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.CHANGE_TO_TEXT, View.GONE);
                break;
            // Covers the four airline modes and needs mCurrentAirCompany to be non-null.
            // THIS_AIR_COMPANY always shows the count of fares with only this airline out of the
            // airline's total. The other three modes show allFaresCount out of the total only when
            // a filter is applied.
            default:
                getToolBar().setTitle(mCurrentAirCompany.info().name());
                countOfAllFares = mFaresData.getTotalFaresCountForAirCompany(mCurrentAirCompany);
                if (mScreenMode == ScreenMode.THIS_AIR_COMPANY)
                    getToolBar().setSubTitle(getPluralStringForFilteredFares(mCurrentAirCompany.faresWithOnlyThisAirCompanyCount(), countOfAllFares));
                else {
                    if (graph.isAnyFilterAppliedUseCase.isAnyFilterApplied())
                        getToolBar().setSubTitle(getPluralStringForFilteredFares(mCurrentAirCompany.allFaresCount(), countOfAllFares));
                    else getToolBar().setSubTitle(getPluralStringForFares(countOfAllFares));
                }
                getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.CHANGE_TO_TEXT, View.GONE);
                break;
        }
    }

    /**
     * Asks the builder for rows. Any exception leaves the list empty, and an empty list switches
     * the empty view on together with its filter button.
     */
    private void updateListItems() {
        var fareItems = new ArrayList<RecyclerUniversalItem>();

        try {
            fareItems = mFaresBuilder.getItems();
        } catch (Exception e) {
        }

        mAdapter.setData(fareItems);
        mAdapter.notifyDataSetChanged();
        if (fareItems.size() == 0) mEmptyView.setMode(EmptyView.MODE.EMPTY_WITH_BUTTON);
        else mEmptyView.setMode(EmptyView.MODE.NONE);
    }

    /**
     * This tint is also the state that isFiltersApplied reads back.
     */
    private void updateFilterButton() {
        if (graph.isAnyFilterAppliedUseCase.isAnyFilterApplied()) {
            mBtnFilter.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.pink)));
        } else {
            mBtnFilter.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));
        }
    }

    /**
     * Final step of a fares reload, run once the conditions are known. The builder receives the
     * new conditions. If one airline's fares were open and that airline is missing from the new
     * fares, the screen falls back to the airline list. Fare rows are rebuilt unless the airline
     * list is showing; then the view refreshes and the lock set by requestFaresForNewCurrency is
     * removed.
     */
    private void updateAfterChangeCurrency() {
        mFaresBuilder.updateConditions(mConditions);
        if (!isAirCompaniesMode()) {
            if (mCurrentAirCompany != null) {
                AirCompanyData updatedData = mFaresData.getUpdatedAirCompany(
                        mCurrentAirCompany,
                        graph.isAnyFilterAppliedUseCase.isAnyFilterApplied()
                );

                if (updatedData == null) {
                    mScreenMode = ScreenMode.AIR_COMPANIES;
                    mCurrentAirCompany = null;
                }
            }

        }
        initAirCompaniesData();
        if (!isAirCompaniesMode()) {
            initFaresData();
        }

        updateViewFromSource();
        removeProgressAndUnblockScreen();
    }

    /**
     * Registers listeners for two requests that run in sequence: fares for a currency first, then
     * condition texts for the tags of those fares.
     */
    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(
                VolleyManager.INSTANCE.getSearchFlightsResultRequest(),
                new OnResponseListenerDeserialization<FaresData, SearchFlightsFaresError>() {
                    // Replaces the fares, clears all filters and publishes the new data to graph
                    // before anything else reads it. The fare family date follows the server date.
                    // With condition tags present, the condition request runs and its listener
                    // finishes the reload; with none, the reload finishes at once with an empty
                    // condition list.
                    @Override
                    public void onSuccess(FaresData data) {
                        mFaresData = data;
                        graph.clearFiltersUseCase.clearFilters();
                        graph.faresDataUseCase.updateFaresData(mFaresData);
                        FareFamiliesManager.INSTANCE.setFareFamilyLocaleDate(data.serverDateTime().toLocalDate());
                        GetConditionDataParams conditionParams = new GetConditionDataParams(mFaresData.conditionTags(), mFaresData.serverDateTime().toLocalDate());
                        if (mFaresData.conditionTags() != null && mFaresData.conditionTags().size() > 0)
                            requestConditionDataRequest(conditionParams);
                        else {
                            mConditions = new ArrayList<>();
                            updateAfterChangeCurrency();
                        }
                    }

                    // A data error shows the server message in a dialog whose tag finishes the
                    // activity.
                    @Override
                    public void onDataError(
                            BaseDeserializerError<SearchFlightsFaresError> errorFaresDeserializer
                    ) {
                        showDataErrorDialogAndUnblockScreen(
                                errorFaresDeserializer.getErrorMessage(),
                                "dialog_tag_finish_activity"
                        );
                    }

                    // A network error offers a retry through the reload tag, which repeats the
                    // fares request.
                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(
                                DIALOG_TAG_RELOAD_CHANGE_CURRENCY,
                                "dialog_tag_finish_activity"
                        );
                    }
                }
        );


        addRequest(
                VolleyManager.INSTANCE.getGetConditionDataRequest(),
                new OnResponseListenerDeserialization<Boolean, CommonUnknownError>() {
                    // The response only signals that condition data has been stored; the rows are
                    // then read from the local database by tag.
                    @Override
                    public void onSuccess(Boolean isCached) {
                        mConditions = (ArrayList<ConditionData>) DatabaseFactory.INSTANCE.getListByField(
                                mFaresData.conditionTags(),
                                "db_code",
                                ConditionData.class
                        );
                        updateAfterChangeCurrency();
                    }

                    // Even on failure the reload completes, keeping the conditions already held.
                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> errorDeserializer) {
                        updateAfterChangeCurrency();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        updateAfterChangeCurrency();
                    }
                }
        );
    }

    /**
     * Blocks the screen and requests fares in the chosen currency under the same search id. The
     * listener in initRequests handles the reply, and updateAfterChangeCurrency removes the lock.
     * Without fares the activity finishes instead.
     */
    private void requestFaresForNewCurrency() {
        if (mFaresData == null) {
            finish();
            return;
        }
        this.setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        SearchFlightsFaresParams params = new SearchFlightsFaresParams(
                mFaresData.request().synonymId(),
                currentCurrency.name()
        );
        VolleyManager.INSTANCE.getSearchFlightsResultRequest().request(params);
    }

    /**
     * Sends the condition request; its reply is handled by the second listener in initRequests.
     */
    private void requestConditionDataRequest(GetConditionDataParams params) {
        VolleyManager.INSTANCE.getGetConditionDataRequest().requestWithParams(params);
    }

    /**
     * The base class handles the tag first; then the reload, cancel and popup negative tags are
     * handled here, and any other tag is left to the base class.
     */
    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle dialogData) {
        super.onDialogButtonClick(dialogTag, dialogData);

        switch (dialogTag) {
            case DIALOG_TAG_RELOAD_CHANGE_CURRENCY:
                requestFaresForNewCurrency();
                break;
            case DIALOG_TAG_CANCEL_CHANGE_CURRENCY:
                currentCurrency = mFaresData.currency();
                updateCurrencyButton();
                break;
            case DIALOG_POPUP_NEGATIVE_TAG:
                // Only a popup that stored a url in its dialog data opens a browser.
                if(dialogData != null && dialogData.containsKey("url"))
                    openWebUrl(dialogData);
                break;
        }
    }

    /**
     * Opens the url in whatever app handles VIEW intents. The resolveActivity check skips the
     * launch when no app can handle it, where startActivity would otherwise throw
     * ActivityNotFoundException.
     */
    private void openWebUrl(Bundle dialogData) {
        String urlString = dialogData.getString("url");
        Uri webpage = Uri.parse(urlString);

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Enters the airline list and forgets the chosen airline.
     */
    private void initAirCompaniesEnvironment() {
        mScreenMode = ScreenMode.AIR_COMPANIES;
        mCurrentAirCompany = null;
    }

    /**
     * Sets ALL_FARES, rebuilds the fare rows and shows them from the top.
     */
    private void switchToAllFares() {
        initAllFaresEnvironment();
        initFaresData();
        showFares();
    }

    private void initAllFaresEnvironment() {
        mScreenMode = ScreenMode.ALL_FARES;
    }

    /**
     * Chooses the mode for the tapped airline, rebuilds its fare rows and shows them from the top.
     */
    private void switchToFaresForAirCompany(AirCompanyData airCompanyData, int position) {
        initFaresForAirCompanyEnvironment(airCompanyData, position);
        initFaresData();
        showFares();
    }

    /**
     * Maps the airline's own mode to a screen mode; any other value leaves mScreenMode unchanged.
     * THIS_AIR_COMPANY is not set here; only the switch row reaches it.
     */
    private void initFaresForAirCompanyEnvironment(AirCompanyData airCompanyData, int position) {
            mCurrentAirCompany = airCompanyData;
            switch (mCurrentAirCompany.getMode()) {
                case ONLY_THIS_AIR_COMPANY:
                    mScreenMode = ScreenMode.ONLY_THIS_AIR_COMPANY;
                    break;
                case BOTH_THIS_AND_OTHERS_AIR_COMPANIES:
                    mScreenMode = ScreenMode.WITH_OTHER_AIR_COMPANIES;
                    break;
                case ONLY_WITH_OTHER_AIR_COMPANIES:
                    mScreenMode = ScreenMode.ONLY_WITH_OTHER_AIR_COMPANIES;
                    break;

    }
    }

    private void initAirCompaniesData() {
    }

    /**
     * Rebuilds the fare rows from the current fares, the filter flag, the mode, the airline, and
     * the change and baggage options of the filter data. It is skipped with a log when fares or
     * builder are missing, as happens after loadDataFromExtras found no fares.
     */
    private void initFaresData() {
        if (mFaresData != null && mFaresBuilder != null) {
            mFaresBuilder.initNewFares(mFaresData, graph.isAnyFilterAppliedUseCase.isAnyFilterApplied(), mScreenMode, mCurrentAirCompany,
                    graph.aviaFilterDataUseCase.getAviaFilterData().getAirplaneChangeOption(),graph.aviaFilterDataUseCase.getAviaFilterData().isBaggageOnly());
        } else {
            Log.e("SearchFlights", "Attempt to initFaresData with null mFaresData or mFaresBuilder");
        }
    }

    private void updateCurrencyButton() {
    }


    /**
     * Redraws the toolbar and list, then scrolls to the first row.
     */
    private void showFares() {
        updateTitleAndListItems();
        fastScrollToTop();
    }

    private boolean isAirCompaniesMode() {
        return mScreenMode == ScreenMode.AIR_COMPANIES;
    }

    /**
     * Returns the count, a no-break space and the plural label that CommonUtils.getPlural picks
     * from three forms for that count; for example, 5 gives 5, a no-break space, then the form
     * chosen for 5.
     */
    private String getPluralStringForFares(int fares) {
        StringBuilder result = new StringBuilder();
        result.append(fares);
        result.append("\u00A0");
        result.append(getString(CommonUtils.getPlural(fares,
                R.string.label_fare_offers_1,
                R.string.label_fare_offers_2,
                R.string.label_fare_offers_5)));
        return result.toString();
    }

    /**
     * Joins filtered count, the word of, total count and a plural label that agrees with the
     * total, separated by no-break spaces so the subtitle cannot wrap between them. For example, 3
     * and 10 give 3 of 10 followed by the form chosen for 10.
     */
    private String getPluralStringForFilteredFares(int filteredFares, int allFares) {
        StringBuilder result = new StringBuilder();
        result.append(filteredFares);
        result.append("\u00A0");
        result.append(getString(R.string.label_of));
        result.append("\u00A0");
        result.append(allFares);
        result.append("\u00A0");
        result.append(getString(CommonUtils.getPlural(allFares,
                R.string.label_fare_offers_of_1,
                R.string.label_fare_offers_of_2,
                R.string.label_fare_offers_of_5)));
        return result.toString();
    }

    private void fastScrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Reads the names flag, which is false while it has never been written.
     */
    private boolean isShowAirCompanyNames() {
        return PreferenceManager.INSTANCE.getBoolean(PREFERENCES_KEY_SHOW_AIR_COMPANIES_NAMES, false);
    }

    /**
     * Flips the stored names flag; the toolbar click then reads it again to set the button state.
     */
    private void changeAirCompaniesNameVision() {
        if (PreferenceManager.INSTANCE.getBoolean(PREFERENCES_KEY_SHOW_AIR_COMPANIES_NAMES, false))
            PreferenceManager.INSTANCE.put(PREFERENCES_KEY_SHOW_AIR_COMPANIES_NAMES, false);
        else
            PreferenceManager.INSTANCE.put(PREFERENCES_KEY_SHOW_AIR_COMPANIES_NAMES, true);
    }

    /**
     * Routes screen results. A non-OK result from the fare detail screen or request 600 still
     * restarts the search when extras came back; other non-OK results are ignored. OK results from
     * those screens and from the price calendar restart the search with the returned extras plus
     * extras_restart_search set to true. A filters result reapplies the filter data held in graph.
     */
    @Override
    protected void onActivityResult(
            int requestCodeFromCore,
            int resultCodeFromCore,
            @Nullable Intent dataFromCore
    ) {
        super.onActivityResult(requestCodeFromCore, resultCodeFromCore, dataFromCore);
        if (resultCodeFromCore != Activity.RESULT_OK) {
            if (requestCodeFromCore == 600
                    || requestCodeFromCore == FareDetailsActivity.REQUEST_CODE) {
                if (null != dataFromCore && null != dataFromCore.getExtras()) {
                    dataFromCore.putExtra("extras_restart_search", true);
                    restartSearch(dataFromCore.getExtras());
                }
            }
            return;
        }
        switch (requestCodeFromCore) {
            case FareDetailsActivity.REQUEST_CODE:
            case 600:
                // On success the returned intent is assumed to be non-null.
                dataFromCore.putExtra("extras_restart_search", true);
                restartSearch(dataFromCore.getExtras());
                break;
            case GraphPricesSingleActivity.REQUEST_CODE:
                dataFromCore.putExtra("extras_restart_search", true);
                restartSearch(dataFromCore.getExtras());
                break;
            case FilterContainerActivity.REQUEST_CODE_FILTERS:
                applyFilters(graph.aviaFilterDataUseCase.getAviaFilterData());
                break;
        }
    }

    /**
     * Fetches popup info on an io thread and handles it on the main thread. Errors are dropped
     * without a dialog, and the screen lock is removed after either outcome.
     */
    private void showPopupDialog() {
        popupDisposable = graph.popupInteractorUseCase.getSearchInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    removeProgressAndUnblockScreen();
                })
                .subscribe(
                        response -> {
                            processPopupResponse(response);
                        },
                        throwable -> {
                        }
                );
    }

    /**
     * Picks texts by the upper-cased device language: RU, UK and DE use their own fields, and
     * every other language uses English. The second button text and the url are filled only when
     * both the go-button title and the url exist; otherwise the second button text stays empty and
     * no url is stored.
     */
    private void processPopupResponse(PopupResponse response) {
        String title;
        String message;
        String positiveText;
        String negativeText = "";

        Bundle data = new Bundle();
        String language = App.Companion.getInstance().getDeviceData().getLanguageString().toUpperCase();

        switch (language) {
            case "RU":
                title = response.getTitle().getRu();
                message = response.getMessage().getRu();
                positiveText = response.getButtonTitle().getRu();
                if (response.getGoButtonTitle() != null && response.getUrl() != null){
                    negativeText = response.getGoButtonTitle().getRu();
                    data.putString("url", response.getUrl().getRu());
                }
                break;
            case "UK":
                title = response.getTitle().getUa();
                message = response.getMessage().getUa();
                positiveText = response.getButtonTitle().getUa();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    negativeText = response.getGoButtonTitle().getUa();
                    data.putString("url", response.getUrl().getUa());
                }
                break;
            case "DE":
                title = response.getTitle().getDe();
                message = response.getMessage().getDe();
                positiveText = response.getButtonTitle().getDe();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    negativeText = response.getGoButtonTitle().getDe();
                    data.putString("url", response.getUrl().getDe());
                }
                break;
            default:
                title = response.getTitle().getEn();
                message = response.getMessage().getEn();
                positiveText = response.getButtonTitle().getEn();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    negativeText = response.getGoButtonTitle().getEn();
                    data.putString("url", response.getUrl().getEn());
                }
                break;
        }

        // Shows only when the server asks and parameters exist. When not shown to everyone, each
        // code is matched against the arrival airport or city of every direction. For example, two
        // codes that both match give two dialog requests.
        if (response.isNeedShow() && response.getParameters() != null) {
            if (response.getParameters().isShowForEveryone()) {
                showCustomPopupDialog(title, message, 0, positiveText, DIALOG_POPUP_POSITVE_TAG, negativeText, DIALOG_POPUP_NEGATIVE_TAG, true, data);
            } else {
                List<String> airportCodeList = response.getParameters().getAirportCodes();

                for (String airportCode : airportCodeList) {
                    for (RequestData.RequestDirection direction : mFaresData.request().directions()) {
                        if (airportCode.equals(direction.arrivalPoint().airport().code()) ||
                                airportCode.equals(direction.arrivalPoint().city().code())) {

                            showCustomPopupDialog(title, message, 0, positiveText, DIALOG_POPUP_POSITVE_TAG, negativeText, DIALOG_POPUP_NEGATIVE_TAG, true, data);
                            // Для каждого кода аэропорта диалог показывается не более одного раза
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the fares for the given filter data off the main thread and redraws when done.
     * The returned source completes at once, so on the main thread the lock is removed and
     * updateViewFromSource redraws everything. The filters result, both toggles and onCreate all
     * call it.
     */
    private void applyFilters(AviaFilterData aviaFilterData) {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);

        applyFiltersDisposable = Single.fromCallable(() -> mFaresData.initAirCompaniesForFilters(aviaFilterData))
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(faresData -> {
                    // mFaresData is replaced on the io thread before the main-thread refresh reads
                    // it. Fare rows are also rebuilt there, except when the airline list is
                    // showing.
                    mFaresData = faresData;

                    // Если НЕ в режиме авиакомпаний - сразу обновляем авиабилеты
                    if (!isAirCompaniesMode()) {
                        mFaresBuilder.initNewFares(
                                mFaresData,
                                graph.isAnyFilterAppliedUseCase.isAnyFilterApplied(),
                                mScreenMode,
                                mCurrentAirCompany,
                                graph.aviaFilterDataUseCase.getAviaFilterData().getAirplaneChangeOption(),
                                graph.aviaFilterDataUseCase.getAviaFilterData().isBaggageOnly());

                    }

                    return new CompletableSource() {
                        @Override
                        public void subscribe(@NonNull CompletableObserver completableObserver) {
                            completableObserver.onComplete();
                        }
                    };
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    removeProgressAndUnblockScreen();
                })
                .subscribe(this::updateViewFromSource);
    }

    /**
     * Opens the price calendar with the first direction's date and cities, the server date and the
     * travel class, with direct flights off. Its result returns through onActivityResult.
     */
    private void startGraphPricesActivity() {
        Intent intentGraphPricesActivity = new Intent(this, GraphPricesSingleActivity.class);
        int dateTodayDateIndex = 0;
        // Index 0 requires the request to hold at least one direction.
        RequestData.RequestDirection requestDirection = (RequestData.RequestDirection) mFaresData.request().directions().get(dateTodayDateIndex);
        intentGraphPricesActivity.putExtra("extras_key_request_date", requestDirection.date());
        intentGraphPricesActivity.putExtra("extras_key_request_departure_city", requestDirection.departurePoint().city());
        intentGraphPricesActivity.putExtra("extras_key_request_arrival_city", requestDirection.arrivalPoint().city());
        intentGraphPricesActivity.putExtra("extras_key_current_server_date", mFaresData.serverDateTime().toLocalDate());
        intentGraphPricesActivity.putExtra("extras_key_travel_class", mFaresData.request().travelClass());
        intentGraphPricesActivity.putExtra("extras_key_direct_flights", false);
        startActivityForResult(intentGraphPricesActivity, GraphPricesSingleActivity.REQUEST_CODE);
    }

    /**
     * graph is set up and its base state initialised before super.onCreate, because
     * loadDataFromExtras and onInitView read its use cases. The popup request starts here as well.
     * After super, the saved mode, currency and airline are restored from the bundle, then the
     * fares are read. With no fares it shows the error dialog and skips the direct-only setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        graph.init();
        graph.initBaseStateUseCase.initBaseState();
        showPopupDialog();
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            currentCurrency = (Currency) savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_CURRENCY);
            mScreenMode = (ScreenMode) savedInstanceState.getSerializable(EXTRAS_KEY_SCREEN_MODE);
            mCurrentAirCompany = (AirCompanyData) savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_AIR_COMPANY);
        }

        // Получаем данные из репозитория
        mFaresData = FlightSearchResultRepository.INSTANCE.getFlightSearchResult();
        if (mFaresData == null) {
            Log.e("SearchFlights", "FaresData is null in repository");
            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHANGE_CURRENCY, "dialog_tag_finish_activity");
            return;
        }

        // Установка начального состояния фильтров
        boolean isDirectFlightsOnly = getIntent().getBooleanExtra("extras_key_direct_flights", false);
        // Applies the direct-only flag from the intent. A false flag still runs applyFilters,
        // resetting the change option to NO_SENSE.
        onDirectListener.onDirectOnlyClick(isDirectFlightsOnly);
    }

    /**
     * Opens the filter screen; its result is applied from graph in onActivityResult.
     */
    private void startFiltersActivity() {
        Intent intentFiltersActivity = FilterContainerActivity.Companion.makeIntent(this);
        startActivityForResult(intentFiltersActivity, FilterContainerActivity.REQUEST_CODE_FILTERS);
    }

    /**
     * mFaresData is read from the repository only when the field is empty. The
     * same filtered/base rule applies here.
     */
    private void startFareDetailsActivity(String fareHash) {

        if (mFaresData == null) mFaresData = FlightSearchResultRepository.INSTANCE.getFlightSearchResult();
        if (mFaresData == null) return;

        LinkedHashMap<String, FareData> filteredFares = mFaresData.filteredFares();
        LinkedHashMap<String, FareData> baseFares = mFaresData.baseFares();
        if (filteredFares == null && baseFares == null) return;

        FareData fareData = filteredFares != null ? filteredFares.get(fareHash) : baseFares.get(fareHash);

        Intent intentFareDetails = new Intent(this, FareDetailsActivity.class);

        // The filter check runs after the first lookup and before the fare is put into the intent,
        // so it decides which map the detail screen sees.
        if (!graph.isAnyFilterAppliedUseCase.isAnyFilterApplied()) fareData = baseFares.get(fareHash);

        intentFareDetails.putExtra("extras_key_request_data", mFaresData.request());
        intentFareDetails.putExtra("extras_key_has_active_filters", graph.isAnyFilterAppliedUseCase.isAnyFilterApplied());
        intentFareDetails.putExtra("extras_key_fare_data", fareData);
        // Variants chosen for this fare only; the value is null when none are stored.
        intentFareDetails.putExtra("extras_key_variants", (Serializable) mFaresBuilder.getSelectedVariantsInFares().get(fareHash));
        intentFareDetails.putExtra("extras_key_request_id", mFaresData.request().synonymId());
        intentFareDetails.putExtra("extras_key_has_bonus_flight", mFaresData.hasBonusFlight(fareData));
        intentFareDetails.putExtra("extras_key_currency", mFaresData.currency());
        // Marks the open-screen analytics as ready before the launch; the detail result comes back
        // through onActivityResult.
        setActivityReadyToSendOpenScreenAnalytic();
        startActivityForResult(intentFareDetails, FareDetailsActivity.REQUEST_CODE);
    }

    /**
     * Appends the codes separated by semicolons. A builder that already holds text also gets a
     * semicolon before the first code; for example, AA plus [BB] gives AA;BB. A null list adds
     * nothing.
     */
    private void getAirlinesCode(ArrayList<CodeNameData> list, StringBuilder codesToSave) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String code = list.get(i).code();
                if (codesToSave.length() > 0) {
                    codesToSave.append(";");
                }
                codesToSave.append(code);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the toolbar, recycler view, filter button and empty view looked up by
        // id in this class.
        return R.layout.search_flights_result_ac;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stores the open time under openSearchResultScreen, then sends airline-results analytics on
     * an io thread unless the airline list is showing. With no chosen airline it uses an empty
     * code and the overall minimum price and fare count. Errors are logged, the disposable is kept
     * for onDestroy, and the method always returns true.
     */
    @Override
    protected boolean initOpenScreenEvent() {

        SharedPreferences prefs = getSharedPreferences("SearchAviaClickPreferences", Context.MODE_PRIVATE);
        long startTime = prefs.getLong("startTime", 0);
        long endTime = System.currentTimeMillis();

        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("openSearchResultScreen", currentTime);
        editor.apply();

        Disposable disposable = Completable.fromAction(() -> {
            if (mScreenMode != ScreenMode.AIR_COMPANIES) {
                String airCompanyCode = mCurrentAirCompany != null ? mCurrentAirCompany.info().code() : "";
                double minPrice = mCurrentAirCompany != null ? mCurrentAirCompany.minPriceEurForAnalytic() : mFaresData.minPriceEur();
                int totalFaresCount = mCurrentAirCompany != null ? mCurrentAirCompany.allFaresCount() : mFaresData.totalFaresCount();

                GTM.INSTANCE.getSearchResultsAirlinesScreen().eventOpenAirlineResults(airCompanyCode);
                GTM.INSTANCE.getResultsAirlineScreen().openScreen(minPrice, totalFaresCount);
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(
            () -> {},
            throwable -> {
                Log.e("GTM", "Error sending analytics", throwable);
            }
        );
        compositeDisposable.add(disposable);
        return true;
    }

    // отступы между элементами
    private class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Height of the top gap in pixels, taken from the indent_x2 dimension.
         */
        private final int airCompanySpaceHeight = CommonUtils.getDimensions(SearchFlightsResultActivity.this, R.dimen.indent_x2);

        VerticalSpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state
        ) {
            // Despite its name, position holds the view type, which equals the layout id. The five
            // header-like rows get the gap above them; every other row gets zero.
            int position = parent.getChildViewHolder(view).getItemViewType();
            if (position == R.layout.search_flights_result_ac_list_item_travel_class
                    || position == R.layout.search_flights_result_ac_list_item_all_air_companies
                    || position == R.layout.search_flights_result_ac_list_item_switch_air_companies_multi
                    || position == R.layout.search_flights_result_ac_list_item_graph_prices
                    || position == R.layout.search_flights_result_list_item_direct_only) {
                outRect.top = airCompanySpaceHeight;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * AIR_COMPANIES and ALL_FARES have no chosen airline. The other four modes need
     * mCurrentAirCompany and are set from the airline's mode or from the switch row.
     */
    public enum ScreenMode {
        AIR_COMPANIES, ALL_FARES,
        ONLY_THIS_AIR_COMPANY, THIS_AIR_COMPANY, WITH_OTHER_AIR_COMPANIES, ONLY_WITH_OTHER_AIR_COMPANIES;

        /**
         * Returns the switch row label. THIS_AIR_COMPANY and WITH_OTHER_AIR_COMPANIES both format
         * the same pattern with the airline name, ONLY_WITH_OTHER_AIR_COMPANIES gives a fixed
         * label, and the rest give null.
         */
        public String getTextForMode(Context contextFromUI, String airCompanyNameToSwitch) {
            switch (this) {
                case AIR_COMPANIES:
                    return null;
                case ALL_FARES:
                    return null;
                case ONLY_THIS_AIR_COMPANY:
                    return null;
                case THIS_AIR_COMPANY:
                    String pattern = contextFromUI.getString(R.string.label_only_selected_air_company);
                    return String.format(pattern, airCompanyNameToSwitch);
                case WITH_OTHER_AIR_COMPANIES:
                    pattern = contextFromUI.getString(R.string.label_only_selected_air_company);
                    return String.format(pattern, airCompanyNameToSwitch);
                case ONLY_WITH_OTHER_AIR_COMPANIES:
                    return contextFromUI.getString(R.string.label_only_multi_ticket);
                default:
                    return null;

            }
        }
    }

    /**
     * Disposes the analytics, filter and popup work before super.onDestroy so that no callback
     * reaches the activity afterwards. The airline results analytics are cleaned up last.
     */
    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        if (applyFiltersDisposable != null && !applyFiltersDisposable.isDisposed()) {
            applyFiltersDisposable.dispose();
        }
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
        super.onDestroy();
        GTM.INSTANCE.getSearchResultsAirlinesScreen().cleanup();
    }

    /**
     * Sends an event only when the toggle is switched on. On sets the change option to WITHOUT and
     * off sets NO_SENSE; either way applyFilters reruns with the filter data held in graph. As a
     * field, it already exists when onCreate calls it.
     */
    final SearchFlightsResultListItemOnlyDirect.OnDirectOnlyClickListener onDirectListener = (isDirectOnly) -> {
        if (isDirectOnly) {
            HashMap<String, Object> eventParameters = new HashMap<>();
            eventParameters.put("eventType", "interaction");
            eventParameters.put("screenName", "SearchResultsAvia");
            SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Клик на Прямые", eventParameters);
            graph.aviaFilterDataUseCase.getAviaFilterData().setAirplaneChangeOption(AirplaneChangeOption.WITHOUT);
            applyFilters(graph.aviaFilterDataUseCase.getAviaFilterData());
        }
        else {
            graph.aviaFilterDataUseCase.getAviaFilterData().setAirplaneChangeOption(AirplaneChangeOption.NO_SENSE);
            applyFilters(graph.aviaFilterDataUseCase.getAviaFilterData());
        }
    };

    /**
     * Sends an event only when the toggle is switched on. The baggage flag is stored in every
     * case, and the filters are reapplied.
     */
    final SearchFlightsResultListItemOnlyDirect.OnLuggageOnlyClickListener onLuggageListener = (isBaggageOnly) -> {
        if (isBaggageOnly){
            HashMap<String, Object> eventParameters = new HashMap<>();
            eventParameters.put("eventType", "interaction");
            eventParameters.put("screenName", "SearchResultsAvia");
            SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Клик на С багажом", eventParameters);
        }
        graph.aviaFilterDataUseCase.getAviaFilterData().setBaggageOnly(isBaggageOnly);
        applyFilters(graph.aviaFilterDataUseCase.getAviaFilterData());
    };
}
