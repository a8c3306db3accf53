/*
 * Turns flight search parameters held by a model into the rows of a recycler list, and relays user
 * actions between the view, the model and a router. init must run before anything else: it wires
 * the view and router, builds the model, reads colours and sizes, and starts an IP-based lookup
 * that may fill in the first segment's departure airport. The model calls back onUpdateData or
 * onPassengersDataAndTravelClass with fresh data, and the presenter turns that data into list
 * items for the view. segmentIdInEditMode picks which segment is drawn in its editable form.
 * Screen launches go through the router, whose results come back through the update methods.
 */
package com.evtetec.android.main.flights.searchParams.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsModelToPresenterInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsPresenterToModelInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsPresenterToViewInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsViewToPresenterInterface;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchParamsData;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchParamsModel;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.main.flights.searchParams.model.MarkerClass;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemEditSegment;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemMoreRoutes;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemPassengersAndTravelClass;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemSegment;
import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;
import com.evtetec.android.refactor.domain.search.avia.AviaSearchInteractor;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.threeten.bp.LocalDate;

@Deprecated
public class FlightsSearchParamsPresenter implements FlightsSearchParamsViewToPresenterInterface, FlightsSearchParamsModelToPresenterInterface {
    /**
     * Marker for no segment in edit mode. Because it is null, the != checks are tests against
     * null, and segment.id().equals(NONE) is false for every id.
     */
    private static final String NONE = null;
    final AviaSearchInteractor aviaSearchInteractor;
    /**
     * Id of the segment the user chose to edit, or NONE. onUpdateData draws this segment as an
     * edit row even when its data is complete.
     */
    private String segmentIdInEditMode = NONE;

    private FlightsSearchParamsPresenterToViewInterface view;
    private FlightsSearchParamsPresenterToModelInterface model;
    private FlightsSearchParamsRouter router;
    /**
     * Last list built by onUpdateData. onPassengersDataAndTravelClass patches a copy of it, and
     * the field stays null until the first update.
     */
    private ArrayList<RecyclerUniversalItem> tempItems;
    private int topSpaceHeight;
    private int topSpaceTransparentColor, defaultBG, dividerColor;
    private int normalSegmentCodeColor, errorSegmentCodeColor;
    private SegmentColorsHelper segmentColors;

    /**
     * Called by the injection factory. init must be called before any other method, since view,
     * model and router stay null until then.
     */
    @Inject
    public FlightsSearchParamsPresenter(AviaSearchInteractor aviaSearchInteractor) {
        this.aviaSearchInteractor = aviaSearchInteractor;
    }

    public void init(final Context context, FlightsSearchParamsPresenterToViewInterface view, FlightsSearchParamsRouter router) {
        this.view = view;
        // The model must exist before autoSetDepartureCityByIp, which reads the model's first
        // segment.
        this.model = new FlightsSearchParamsModel(this);
        this.router = router;
        autoSetDepartureCityByIp();
        topSpaceHeight = CommonUtils.getDimensions(context, R.dimen.indent_x2);
        topSpaceTransparentColor = context.getResources().getColor(R.color.transparent);
        defaultBG = context.getResources().getColor(R.color.dark);
        dividerColor = context.getResources().getColor(R.color.color_search_params_divider);
        segmentColors = new SegmentColorsHelper(context);
        errorSegmentCodeColor = context.getResources().getColor(R.color.red);
        normalSegmentCodeColor = context.getResources().getColor(R.color.grey);
    }

    @Override
    public final void initFromSaveInstanceState(Bundle savedInstanceState) {
        model.initFromSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void saveState(Bundle outState) {
        model.saveState(outState);
    }

    @Override
    public void saveDataInDataBase() {
        model.saveDataInDataBase();
    }

    /**
     * Leaves edit mode without asking the model for a refresh; each caller follows it with its own
     * model call.
     */
    private void removeEditMode() {
        if (segmentIdInEditMode != NONE) {
            segmentIdInEditMode = NONE;
        }
    }

    /**
     * Runs only when the first segment has neither airport set. It asks the interactor for an
     * airport by the device language in upper case, on the io scheduler, and handles the answer on
     * the main thread.
     */
    void autoSetDepartureCityByIp() {
        final FlightsSearchSegmentData segment = model.getFirstSegment();
        if (segment.departureAirport() == null && segment.arrivalAirport() == null) {
            aviaSearchInteractor.getAirportNameByIp(App.Companion.getInstance().getDeviceData().getLanguageString().toUpperCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<SearchAirportWrapper>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.d("test", "1");
                        }

                        @Override
                        public void onSuccess(SearchAirportWrapper response) {
                            // Only a single match is used; zero or several results leave the
                            // segment untouched. The new segment keeps the first segment's id, is
                            // marked updated, and then goes through updateSegmentAirport like a
                            // result from the airport screen.
                            if (response.getCount() == 1) {
                                FlightsSearchSegmentData.Builder builder = FlightsSearchSegmentData.builder();
                                builder.setDepartureAirport((SearchAirportBean) response.getAirportList().get(0));
                                builder.setId(segment.id());
                                builder.setIsUpdated(new MarkerClass(true));
                                updateSegmentAirport(builder.build());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Lookup failures are only logged, so the first segment stays empty.
                            Log.d("test", "3");
                        }
                    });
        }
    }

    @Override
    public void onUpdateData(FlightsSearchParamsData data, boolean shouldRefresh) {
        // While a segment is being edited, any incomplete segment makes the model cancel edit
        // mode, and this call returns without building a list or updating the view.
        if (segmentIdInEditMode != NONE) {
            for (FlightsSearchSegmentData flightsSearchSegmentData : data.getSegments()) {
                if (!flightsSearchSegmentData.isFullData()) {
                    model.cancelEditMode();
                    return;
                }
            }
        }
        tempItems = new ArrayList<>();
        // isSingleSegment and showMoreRoutes start from the segment count and are cleared once any
        // edit row is drawn. hasSegmentWithFullData turns true for an edit row when there are
        // several segments or that row's data is complete.
        boolean isSingleSegment = data.getSegments().size() == 1, hasSegmentWithFullData = false;
        boolean showMoreRoutes = data.getSegments().size() < 4;

        DividerItemData.Builder topSpaceItemData = DividerItemData.builder().setBackgroundColor(topSpaceTransparentColor).setHeight(topSpaceHeight);
        DividerItemData dividerItemData = DividerItemData.builder().setBackgroundColor(dividerColor).build();
        tempItems.add(new DividerListItem("top_space", topSpaceItemData.build()));

        for (int i = 0, n = data.getSegments().size(); i < n; i++) {
            FlightsSearchSegmentData segment = data.getSegments().get(i);
            // Example with segments A (complete) and B (incomplete): A becomes a card with a round
            // top and a square bottom, in its segment colour. No divider follows, since B is
            // incomplete. B becomes an edit row, hasSegmentWithFullData turns true because n is 2,
            // and the more-routes row is added with both flags false.
            if (segment.isFullData() && !segment.id().equals(segmentIdInEditMode)) {
                boolean isFirst = i == 0;
                boolean isLast = i == n - 1;
                TicketBackgroundState bgState = TicketBackgroundState.builder()
                        .setTopMode(isFirst ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.NONE)
                        .setBottomMode(isLast ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.NONE)
                        .setBorderColor(segmentColors.getSegmentColor(i))
                        .setCardColor(defaultBG)
                        .build();
                tempItems.add(new FlightsParamsListItemSegment(bgState, segment, segmentColors.getSegmentColor(i)));
                // Dividers sit only between two consecutive cards and are keyed by the upper
                // segment's id.
                if (!isLast && data.getSegments().get(i + 1).isFullData()) {
                    tempItems.add(new DividerListItem(segment.id(), dividerItemData));
                }
            } else {
                if (!hasSegmentWithFullData && (n > 1 || segment.isFullData())) {
                    hasSegmentWithFullData = true;
                }
                tempItems.add(new FlightsParamsListItemEditSegment(segment, segmentColors.getSegmentColor(i), errorSegmentCodeColor, normalSegmentCodeColor));
                isSingleSegment = false;
                showMoreRoutes = false;
            }
        }
        // The more-routes row appears only with fewer than four segments; with four segments none
        // is added, even when edit rows exist.
        if (data.getSegments().size() < 4) {
            tempItems.add(new FlightsParamsListItemMoreRoutes(isSingleSegment, showMoreRoutes));
        }
        // The passengers and travel class row always comes last, and
        // onPassengersDataAndTravelClass finds it by its type.
        tempItems.add(new FlightsParamsListItemPassengersAndTravelClass(data.getPassengersCounters(), data.getTravelClass()));
        view.updateView(tempItems, data.getPassengersCounters(), shouldRefresh, hasSegmentWithFullData);
    }

    @Override
    public void onGetSegmentForEdit(FlightsSearchParamsData data, boolean shouldRefresh) {
        // Rebuilds the list the same way as any update, then scrolls the view to the top.
        onUpdateData(data, shouldRefresh);
        view.scrollToTop();
    }

    @Override
    public void onPassengersDataAndTravelClass(FlightsSearchParamsData data) {
        if (tempItems != null) {
            // Works on a copy, so the list the view already holds is not changed in place. Only
            // the first passengers row is replaced, and every other item is kept as it is.
            ArrayList<RecyclerUniversalItem> newTempItems = new ArrayList<>(tempItems);
            for (int i = 0, n = newTempItems.size(); i < n; i++) {
                RecyclerUniversalItem item = newTempItems.get(i);
                if (item instanceof FlightsParamsListItemPassengersAndTravelClass) {
                    newTempItems.set(i, new FlightsParamsListItemPassengersAndTravelClass(data.getPassengersCounters(), data.getTravelClass()));
                    break;
                }
            }
            tempItems = newTempItems;
            view.updateListItems(tempItems, data.getPassengersCounters());
        }
    }

    @Override
    public void onGetSegmentForEditAirport(@Nullable FlightsSearchSegmentData segment, boolean isDirectionDeparture, int segmentNumber) {
        // A null segment from the model means there is nothing to edit, so no screen opens.
        if (segment == null) {
            return;
        }
        router.startAirportForSegmentScreen(segment, isDirectionDeparture, segmentNumber);
    }

    @Override
    public void onGetSegmentForEditDate(ArrayList<FlightsSearchSegmentData> segments, String segmentId, TravelClass travelClass) {
        router.startDateForSegmentScreen(segments, segmentId, travelClass);
    }

    @Override
    public void onGetDataForSearch(SearchFlightsNewRequestParams params) {
        // Leaves edit mode and asks the model for fresh segment data before the search screen
        // opens.
        if (segmentIdInEditMode != NONE) {
            segmentIdInEditMode = NONE;
            updateItems();
        }
        router.startSearchFlightScreen(params);
    }

    @Override
    public void updateItems() {
        model.getDataForUpdateSegments();
    }

    @Override
    public void updateSegmentAirport(FlightsSearchSegmentData segment) {
        // Edit mode is cleared before the model update, so any list that update produces draws
        // complete segments as cards again.
        removeEditMode();
        model.updateSegmentAirport(segment);
    }

    @Override
    public void updateSegmentDate(LocalDate date, String segmentId) {
        removeEditMode();
        model.updateSegmentDate(date, segmentId);
    }

    @Override
    public void removeSegment(String segmentId) {
        // Unlike the airport, date, voice and swap updates, removing a segment leaves the edit
        // mode field unchanged.
        model.removeSegmentById(segmentId);
    }

    @Override
    public void updateSegmentsFromVoiceSearch(ArrayList<FlightsSearchSegmentData> segments) {
        removeEditMode();
        model.setSegmentsFromVoiceSearch(segments);
    }

    @Override
    public boolean onBackPress() {
        // Back first leaves the presenter's own edit mode and requests a refresh, which consumes
        // the press. Otherwise the model's cancelEditMode result decides whether the press was
        // handled.
        if (segmentIdInEditMode != NONE) {
            segmentIdInEditMode = NONE;
            model.getDataForUpdateSegments();
            return true;
        }
        return model.cancelEditMode();
    }

    @Override
    public void onSearchButtonClick() {
        model.initDataForStartSearch();
    }

    @Override
    public void onPassengersClick() {

        // Each of these click handlers sends an analytics event with the same eventType and
        // screenName attributes before it acts.
        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("eventType", "interaction");
        eventAttributes.put("screenName", "MainAvia");
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Изменить пассажиров", eventAttributes);
        view.showPassengersView();
    }

    @Override
    public void onTravelClassClick() {

        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("eventType", "interaction");
        eventAttributes.put("screenName", "MainAvia");
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Класс перелета", eventAttributes);
        model.changeTravelClass();
    }

    @Override
    public void onBackFlightClick() {

        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("eventType", "interaction");
        eventAttributes.put("screenName", "MainAvia");
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Обратный перелет", eventAttributes);
        model.getDataForAddBackFlightSegment();
    }

    @Override
    public void onContinueRouteClick() {

        HashMap<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("eventType", "interaction");
        eventAttributes.put("screenName", "MainAvia");
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Продолжить маршрут", eventAttributes);
        model.getDataForAddContinueRoute();
    }

    @Override
    public void onEditSegment(String segmentId) {
        // Records the segment to draw as an edit row, then asks the model for data so onUpdateData
        // can redraw the list.
        segmentIdInEditMode = segmentId;
        model.getDataForUpdateSegments();
    }

    @Override
    public void onDeleteSegment(String segmentId) {
        model.removeSegmentById(segmentId);
    }

    @Override
    public void onAirportClick(String segmentId, boolean isDirectionDeparture) {
        model.getSegmentForEditAirport(segmentId, isDirectionDeparture);
    }

    @Override
    public void onDateClick(String segmentId) {
        // Logs the date click through the model before asking the model for the segment whose date
        // is edited.
        model.clickOnDataEvent(segmentId);
        model.getSegmentForEditDate(segmentId);
    }

    @Override
    public void onSwapCities(String segmentId) {
        removeEditMode();
        model.swapSegmentPoints(segmentId);
    }

    @Override
    public void onAdtCountChange(int value) {
        // No limit is checked here; the value goes straight to the model.
        model.updateAdtPassengersCount(value);

    }

    @Override
    public void onCnnCountChange(int value) {
        model.updateCnnPassengersCount(value);

    }

    @Override
    public void onInfCountChange(int value) {
        model.updateInfPassengersCount(value);

    }

    @Override
    public void onMaxPassengersCountAction() {

        view.showToast(R.string.message_passenger_counter_max);
    }

    @Override
    public void onToManyInfAction() {

        view.showToast(R.string.message_passenger_counter_to_many_inf);
    }

    @Override
    public void onVoiceNotAllowed() {

        view.showVoiceSearchNotAllowedDialog();
    }

    @Override
    public void onStartVoiceSearch() {

        router.startVoiceSearchActivity();
    }


    @Override
    public String sendSegmentToFragment(String segmentId) {
        // Returns the string the model gives for this segment id.
        return model.getSegmentFromModel(segmentId);
    }
}
