/*
 * Runs the flight search parameters screen. User actions from the view are passed to a
 * FlightsSearchParamsModel, and the model reports results back through the callback methods this
 * presenter implements. onUpdateData turns the reported data into the recycler item list that goes
 * to the view. Two fields hold state between calls: segmentIdInEditMode marks one segment to show
 * as an editable card, and tempItems keeps the last built list so passenger and class changes can
 * patch it. init must run before any data is shown, because every list build reads the colors and
 * sizes it stores; init also starts an IP-based departure airport lookup and a popup request.
 */
package com.evtetec.android.refactor.presentation.search.avia

import android.os.Bundle
import android.util.Log
import com.evtetec.android.App
import com.evtetec.android.R
import com.evtetec.android.common.utils.SegmentColorsHelper
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.views.TicketBackgroundDrawable
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem
import com.evtetec.android.main.beans.TicketBackgroundState
import com.evtetec.android.main.flights.beans.TravelClass
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsModelToPresenterInterface
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsViewToPresenterInterface
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchParamsData
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchParamsModel
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData
import com.evtetec.android.main.flights.searchParams.model.MarkerClass
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemEditSegment
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemMoreRoutes
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemPassengersAndTravelClass
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemSegment
import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.rx.async
import com.evtetec.android.refactor.domain.popup.PopupInteractorUseCase
import com.evtetec.android.refactor.domain.search.avia.AviaSearchInteractor
import com.evtetec.android.refactor.model.popup.PopupResponse
import com.arellomobile.mvp.InjectViewState
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * A Moxy presenter whose view commands go through viewState; it implements both the view-facing
 * and the model-facing search params interfaces, so it sits between the two.
 */
@InjectViewState
class SearchAviaPresenter @Inject constructor(private val aviaSearchInteractor: AviaSearchInteractor,
                                              private val popupInteractorUseCase: PopupInteractorUseCase) : BasePresenter<SearchAviaView>(),
        FlightsSearchParamsViewToPresenterInterface, FlightsSearchParamsModelToPresenterInterface {

    /**
     * Holds null and is used as the starting value of segmentIdInEditMode, so the screen starts
     * with no segment in edit mode.
     */
    private var NONE: String? = null

    /**
     * Set only in init; onUpdateData reads it for every segment color, so building a list before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var segmentColors: SegmentColorsHelper
    /**
     * Created in the init block with this presenter passed in, so the model can call the
     * ModelToPresenter callbacks such as onUpdateData.
     */
    private var model: FlightsSearchParamsModel

    /**
     * The last list built by onUpdateData, with the top spacer first and the passengers/class item
     * last; it stays null until the first build, and onPassengersDataAndTravelClass does nothing
     * while it is null.
     */
    private var tempItems: ArrayList<RecyclerUniversalItem<*>>? = null
    /**
     * Id of the segment shown as an edit card even when its data is complete; null means no
     * segment is being edited.
     */
    private var segmentIdInEditMode: String? = NONE

    var topSpaceHeight: Int = 0 // высота пустого места в верху айтемов
    private var topSpaceTransparentColor: Int = 0
    private var defaultBG: Int = 0
    private var dividerColor: Int = 0
    /**
     * Passed, together with normalSegmentCodeColor, to every edit segment item built in
     * onUpdateData.
     */
    private var errorSegmentCodeColor: Int = 0
    private var normalSegmentCodeColor: Int = 0


    init {
        model = FlightsSearchParamsModel(this)
    }


    /**
     * Stores the layout values used by later list builds, then starts two asynchronous requests
     * whose results arrive after this method returns.
     */
    fun init(topSpaceHeight: Int, topSpaceTransparentColor: Int, defaultBG: Int, dividerColor: Int, segmentColors: SegmentColorsHelper, errorSegmentCodeColor: Int, normalSegmentCodeColor: Int) {
        this.topSpaceHeight = topSpaceHeight
        this.defaultBG = defaultBG
        this.dividerColor = dividerColor
        this.segmentColors = segmentColors
        this.errorSegmentCodeColor = errorSegmentCodeColor
        this.normalSegmentCodeColor = normalSegmentCodeColor
        this.topSpaceTransparentColor = topSpaceTransparentColor

        // Runs after the fields are set, because a successful lookup ends in updateSegmentAirport
        // and a list rebuild that reads them.
        autoSetDepartureCityByIp()
        loadPopup();
    }

    private fun loadPopup(){
        // The response is shown only when it is non-null and isNeedShow is set; errors are
        // ignored, and the subscription is registered with addToLifecycle from BasePresenter.
        popupInteractorUseCase.getMainInformation().async().subscribe(
                {popupResponse: PopupResponse? ->
                    if (popupResponse != null && popupResponse.isNeedShow) {
                        viewState.showCustomPopup(popupResponse)
                    }
                },
                {
                }).addToLifecycle()
    }


    private fun autoSetDepartureCityByIp() {
        val firstSearchParamsSegment = model.getFirstSegment()

        // The lookup runs only when the first segment has neither airport set, so an airport the
        // user chose or that was restored is never replaced.
        if (firstSearchParamsSegment.departureAirport() == null && firstSearchParamsSegment.arrivalAirport() == null) {
            // The device language string is uppercased before it is sent with the lookup.
            aviaSearchInteractor.getAirportNameByIp(App.instance.getDeviceData().languageString.uppercase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<SearchAirportWrapper> {
                        override fun onSubscribe(d: Disposable) {
                            Log.d("validateVersion", "1")
                        }

                        override fun onSuccess(searchAirportBeans: SearchAirportWrapper) {
                            // Only a single unambiguous match is applied; zero or several airports
                            // leave the segment unchanged.
                            if (searchAirportBeans.count == 1) {

                                // Builds a partial segment carrying only the departure airport,
                                // the first segment's id (so the model knows which segment to
                                // change) and an updated marker set to true.
                                val builder = FlightsSearchSegmentData.builder()
                                builder.setDepartureAirport(searchAirportBeans.airportList[0])
                                builder.setId(firstSearchParamsSegment.id())
                                builder.setIsUpdated(MarkerClass(true))


                                // Going through updateSegmentAirport also clears edit mode before
                                // the model applies the airport.
                                updateSegmentAirport(builder.build())
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.d("validateVersion", "3")
                        }
                    })
        }
    }


    override fun saveDataInDataBase() {
        model.saveDataInDataBase()
    }

    override fun initFromSaveInstanceState(savedState: Bundle?) {
        model.initFromSaveInstanceState(savedState)
    }

    override fun saveState(outState: Bundle?) {
        model.saveState(outState)
    }


    /**
     * Edit mode is cleared first so the list rebuilt after the swap shows every full segment as a
     * normal card.
     */
    override fun onSwapCities(segmentId: String?) {
        removeEditMode()
        model.swapSegmentPoints(segmentId)
    }

    override fun onEditSegment(segmentId: String?) {
        // The id is set before the model is asked for data, so the rebuild that follows draws this
        // segment as an edit card.
        segmentIdInEditMode = segmentId
        model.getDataForUpdateSegments()
        model.getSegmentEdit(segmentId)
    }

    override fun onGetSegmentForEdit(params: FlightsSearchParamsData?, isSearchAvailable: Boolean) {
        // Rebuilds the list with the edited segment, then scrolls so the edit card is visible at
        // the top.
        onUpdateData(params, isSearchAvailable)
        viewState.scrollToTop()
    }

    override fun onDeleteSegment(segmentId: String?) {
        model.removeSegmentById(segmentId)
    }

    override fun onBackFlightClick() {
        // Sends an analytics event tagged as an interaction on MainAvia, then asks the model for
        // the data needed to add the return flight.
        val eventMap = HashMap<String, Any>()
        eventMap["eventType"] = "interaction"
        eventMap["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Обратный перелет", eventMap)

        model.getDataForAddBackFlightSegment()
    }

    override fun onSearchButtonClick() {
        model.initDataForStartSearch()
    }

    override fun onAirportClick(segmentId: String?, isDepartureAirport: Boolean) {
        // The model records the click and then looks up the segment; it answers through
        // onGetSegmentForEditAirport.
        model.clickOnAirportEvent(segmentId, isDepartureAirport)
        model.getSegmentForEditAirport(segmentId, isDepartureAirport)
    }

    override fun onDateClick(segmentId: String?) {
        // Same two-step flow as the airport click; the answer arrives in onGetSegmentForEditDate.
        model.clickOnDataEvent(segmentId)
        model.getSegmentForEditDate(segmentId)
    }

    override fun onContinueRouteClick() {
        val eventMap = HashMap<String, Any>()
        eventMap["eventType"] = "interaction"
        eventMap["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Продолжить маршрут", eventMap)

        model.getDataForAddContinueRoute()
    }

    override fun onPassengersClick() {
        val eventMap = HashMap<String, Any>()
        eventMap["eventType"] = "interaction"
        eventMap["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Изменить пассажиров", eventMap)

        viewState.showPassengersView()
    }

    override fun onTravelClassClick() {
        val eventMap = HashMap<String, Any>()
        eventMap["eventType"] = "interaction"
        eventMap["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Класс перелета", eventMap)

        model.changeTravelClass()
    }


    override fun sendSegmentToFragment(segmentId: String?): String {
        return model.getSegmentFromModel(segmentId)
    }

    override fun onStartVoiceSearch() {
        viewState.startVoiceSearchActivity()
    }

    override fun onVoiceNotAllowed() {
        viewState.showVoiceSearchNotAllowedDialog()
    }


    override fun onUpdateData(params: FlightsSearchParamsData?, isSearchAvailable: Boolean) {

        // While a segment is being edited, any incomplete segment in the new data makes the model
        // cancel edit mode, and this call returns without rebuilding the list.
        if (segmentIdInEditMode != null && params != null) {
            val segmentList = params.segments
            if (segmentList != null) {
                for (segmentData in segmentList) {
                    if (!segmentData.isFullData()) {
                        model.cancelEditMode()
                        return
                    }
                }
            }
        }

        tempItems = ArrayList()

        // params must be non-null from here on. isQuickSale starts true only for a single segment
        // and isEnoughSearchData only for fewer than four; both become false once any segment is
        // drawn as an edit card.
        var isQuickSale = params!!.segments.size == 1
        var isEnoughSearchData = params.segments.size < 4
        var firstSegmentHasFullData = false
        val lastSegmentPosition = params.segments.size - 1

        val topSpaceItemData = DividerItemData.builder()
                .setBackgroundColor(topSpaceTransparentColor)
                .setHeight(topSpaceHeight)
                .build()


        // The transparent top spacer is always the first item.
        tempItems!!.add(DividerListItem("top_space", topSpaceItemData))

        var segmentPosition = 0


        for (flightsSearchSegmentBean in params.segments) {
            // A segment is drawn as a ticket card only when it is complete and not the one being
            // edited. The top corners are rounded only at position 0 and the bottom corners only
            // at the last position. For example, with three full segments, card 0 is rounded on
            // top and card 2 on the bottom; a single segment is rounded on both.
            if (flightsSearchSegmentBean.isFullData && flightsSearchSegmentBean.id() != segmentIdInEditMode) {
                //добавляем заполненные сегменты
                val top = if (segmentPosition == 0) TicketBackgroundDrawable.CornersMode.ROUND else TicketBackgroundDrawable.CornersMode.NONE
                val bottom = if (segmentPosition == lastSegmentPosition) TicketBackgroundDrawable.CornersMode.ROUND else TicketBackgroundDrawable.CornersMode.NONE

                //данные для бекгрануда билета
                val backgroundState = TicketBackgroundState.builder()
                        .setTopMode(top)
                        .setBottomMode(bottom)
                        .setBorderColor(segmentColors.getSegmentColor(segmentPosition))
                        .setCardColor(defaultBG)
                        .build()

                tempItems!!.add(FlightsParamsListItemSegment(backgroundState, flightsSearchSegmentBean, segmentColors.getSegmentColor(segmentPosition)))

                // A divider keyed by this segment's id goes between two adjacent complete
                // segments; none follows the last segment.
                if (segmentPosition != lastSegmentPosition && params.segments[segmentPosition + 1].isFullData) {
                    //если следующий сегмент заполнен то добавляем разделитель
                    val dividerData = DividerItemData.builder().setBackgroundColor(dividerColor).build()
                    tempItems!!.add(DividerListItem(flightsSearchSegmentBean.id(), dividerData))
                }
            } else {
                //добавляем незаполненные или редактируемые сегменты
                if (!firstSegmentHasFullData && (params.segments.size > 1 || flightsSearchSegmentBean.isFullData)) {
                    firstSegmentHasFullData = true;
                }

                tempItems!!.add(FlightsParamsListItemEditSegment(flightsSearchSegmentBean, segmentColors.getSegmentColor(segmentPosition), errorSegmentCodeColor, normalSegmentCodeColor))
                isEnoughSearchData = false
                isQuickSale = false
            }

            segmentPosition++
        }

        // For example, two full segments not in edit mode give isQuickSale false and
        // isEnoughSearchData true; one full segment gives true and true; four or more segments add
        // no such item.
        if (params.segments.size < 4) {
            //Обратный перелет, продолжить маршрут
            tempItems!!.add(FlightsParamsListItemMoreRoutes(isQuickSale, isEnoughSearchData))
        }


        // The passengers and travel class item always closes the list, and
        // onPassengersDataAndTravelClass looks for it.
        val listItemPassengersAndTravelClass = FlightsParamsListItemPassengersAndTravelClass(params.passengersCounters, params.travelClass)
        tempItems!!.add(listItemPassengersAndTravelClass)
        viewState.updateView(tempItems!!, params.passengersCounters, isSearchAvailable, firstSegmentHasFullData)
    }

    override fun onPassengersDataAndTravelClass(params: FlightsSearchParamsData?) {
        if (tempItems != null) {
            // Works on a copy, so the list already handed to the view is not changed in place;
            // only the first passengers item is replaced, and only when params is non-null.
            val tmp = ArrayList<RecyclerUniversalItem<*>>(tempItems!!)

            for (i in tmp.indices) {
                if (tmp[i] is FlightsParamsListItemPassengersAndTravelClass) {
                    if (params != null) {
                        tmp[i] = FlightsParamsListItemPassengersAndTravelClass(params.passengersCounters, params.travelClass)
                    }
                    break
                }
            }

            tempItems = tmp
            if (params != null) {
                viewState.updateListItems(tempItems!!, params.passengersCounters)
            }
        }
    }


    override fun onGetSegmentForEditAirport(segment: FlightsSearchSegmentData?, isDepartureAirport: Boolean, segmentPosition: Int) {
        // A null segment is ignored and no screen is opened.
        if (segment == null) {
            return
        }

        viewState.startAirportForSegmentScreen(segment, isDepartureAirport, segmentPosition)
    }

    override fun onGetSegmentForEditDate(segments: ArrayList<FlightsSearchSegmentData>?, segmentId: String?, travelClass: TravelClass?) {
        viewState.startDateForSegmentScreen(segments, segmentId, travelClass)
    }


    override fun onGetDataForSearch(searchParams: SearchFlightsNewRequestParams?) {
        // Leaving edit mode before opening results asks the model to refresh, so the edit card is
        // gone when the user returns.
        if (segmentIdInEditMode != null) {
            segmentIdInEditMode = null
            updateItems()
        }

        viewState.startSearchFlightScreen(searchParams)
    }


    override fun updateItems() {
        model.getDataForUpdateSegments()
    }

    override fun updateSegmentDate(newDate: LocalDate?, segmentId: String?) {
        // Clearing edit mode before the model update lets the refreshed list show the segment as a
        // normal card; the airport and voice updates below follow the same order.
        removeEditMode()
        model.updateSegmentDate(newDate, segmentId)
    }

    override fun updateSegmentAirport(segment: FlightsSearchSegmentData?) {
        removeEditMode()
        model.updateSegmentAirport(segment)
    }

    override fun updateSegmentsFromVoiceSearch(segments: ArrayList<FlightsSearchSegmentData>?) {
        removeEditMode()
        model.setSegmentsFromVoiceSearch(segments)
    }


    override fun removeSegment(segmentId: String?) {
        model.removeSegmentById(segmentId)
    }

    /**
     * dx is the signed change in the count, applied by the model; the infant and child counters
     * below work the same way.
     */
    override fun onAdtCountChange(dx: Int) {
        model.updateAdtPassengersCount(dx)
    }

    override fun onInfCountChange(dx: Int) {
        model.updateInfPassengersCount(dx)
    }

    override fun onCnnCountChange(dx: Int) {
        model.updateCnnPassengersCount(dx)
    }

    override fun onToManyInfAction() {
        // Shows a toast when the infant count exceeds what the model allows.
        viewState.showToast(R.string.message_passenger_counter_to_many_inf)
    }

    override fun onMaxPassengersCountAction() {
        viewState.showToast(R.string.message_passenger_counter_max)
    }

    /**
     * метод определяет куда отдать нажатие кнопки "Назад"
     *
     * @return true, если нажатие обработано здесь (выход из режима редактирования), иначе false
     */
    override fun onBackPress(): Boolean {
        val handled: Boolean
        // An active edit is closed here and the segments are reloaded; otherwise the result of the
        // model's cancelEditMode decides whether back was consumed.
        if (segmentIdInEditMode != null) {
            segmentIdInEditMode = null
            model.getDataForUpdateSegments()
            handled = true
        } else {
            handled = model.cancelEditMode()
        }
        return handled
    }


    /**
     * Only clears the edit id; unlike onBackPress, it does not ask the model for new data.
     */
    private fun removeEditMode() {
        if (segmentIdInEditMode != null) {
            segmentIdInEditMode = null
        }
    }


}
