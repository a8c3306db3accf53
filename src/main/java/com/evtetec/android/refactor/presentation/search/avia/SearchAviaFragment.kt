package com.evtetec.android.refactor.presentation.search.avia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.Button

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.android.App
import com.evtetec.android.R
import com.evtetec.android.analytic.GTM
import com.evtetec.android.analytic.galvenor.openInAppGalvenor
import com.evtetec.android.basepages.DialogsActivity
import com.evtetec.android.common.DebouncingOnClickListener
import com.evtetec.android.common.utils.AwadLanguage
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.common.utils.RequestAndResultCodes
import com.evtetec.android.common.utils.SegmentColorsHelper
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder
import com.evtetec.android.main.calendar.view.DatesWithPricesActivity
import com.evtetec.android.main.flights.beans.TravelClass
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.flights.searchParams.BottomSheetLikeAppDialog
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemEditSegment
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemMoreRoutes
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemPassengersAndTravelClass
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemSegment
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsSegmentTouchCallBack
import com.evtetec.android.main.flights.searchParams.views.PassengersBottomSheetDialog
import com.evtetec.android.main.flights.voiceSearch.VoiceSearchActivity
import com.evtetec.android.main.searchAirportAndCities.SearchAirportActivity
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.model.popup.PopupResponse
import com.evtetec.android.refactor.presentation.search.avia.di.SearchGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class SearchAviaFragment : BaseDIMoxyFragment<SearchGraph>(), SearchAviaView {

    var mRecyclerView: RecyclerView? = null
    private var mSearchButton: Button? = null
    private var mPassengersBottomSheet: PassengersBottomSheetDialog? = null

    private var isNeedShowLikeAppDialog = false

    @InjectPresenter
    lateinit var presenter: SearchAviaPresenter

    /**
     * These keys are read from result intents in onActivityResult and must match what the launched
     * screens put in.
     */
    val EXTRAS_KEY_VOICE_SEARCH_SEGMENTS = "extras_key_voice_search_segments"
    val EXTRAS_KEY_SELECTED_DATE = "extras_key_selected_date"
    val EXTRAS_KEY_UPDATED_SEGMENT_ID = "extras_key_updated_segment_id"
    val DIALOG_POPUP_POSITVE_TAG = "dialog_popup_positve_tag"
    val DIALOG_POPUP_NEGATIVE_TAG = "dialog_popup_negative_tag"
    private val DIALOG_TAG_VOICE_SEARCH_INSTALL = "dialog_tag_voice_search_install"

    /**
     * Moxy calls this to create the presenter. It reads resources and context, so the fragment
     * must be attached. The graph's presenter gets its colours and indent through init before it
     * is handed back.
     */
    @ProvidePresenter
    @Suppress("unused")
    fun provideAviaSearchPresenter(): SearchAviaPresenter {
        val mediumIndent = CommonUtils.getDimensions(context, R.dimen.indent_x2)
        val transparentColor = resources.getColor(R.color.transparent)
        val actionbarColor = resources.getColor(R.color.actionbar)
        val flightsSearchParamsFrMainRecyclerViewDividerColor =
            resources.getColor(R.color.color_search_params_divider)
        val segmentColorsHelper = SegmentColorsHelper(context)
        val segmentRemoveIconColor = resources.getColor(R.color.red)
        val segmentEditIconColor = resources.getColor(R.color.grey)

        graph.searchAviaPresenter.init(
            mediumIndent,
            transparentColor,
            actionbarColor,
            flightsSearchParamsFrMainRecyclerViewDividerColor,
            segmentColorsHelper,
            segmentRemoveIconColor,
            segmentEditIconColor
        )
        return graph.searchAviaPresenter
    }

    override fun createGraph(): SearchGraph = SearchGraph()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posted so it runs once the view is attached and the host activity's views are in place.
        // It marks the first bottom-navigation tab as checked, and the size check keeps an empty
        // menu from throwing.
        view.post(Runnable {
            val menuItem = requireActivity()
                .findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            if (menuItem.size() > 0) {
                menuItem.getItem(0).setChecked(true)
            }
        })

        super.onViewCreated(view, savedInstanceState)

        // Opens the Galvenor in-app message for this screen after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's lifecycle scope, so the in-app message is not opened if the
            // view is destroyed during the 100 ms wait.
            delay(100)
            openInAppGalvenor(requireContext(),"MainAvia" )
            delay(100)
        }
    }

    override fun onInitToolbar(view: View): PseudoToolBar {
        val toolBar = view!!.findViewById<PseudoToolBar>(R.id.flights_search_params_fr_toolbar)
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.GONE, activity)
        val eventAndScreenParams = HashMap<String, Any>()
        eventAndScreenParams["eventType"] = "openScreen"
        eventAndScreenParams["screenName"] = "StartApp"
        // The voice button is added only for English and Russian. Recognition availability is
        // checked on each tap, so a missing service shows the not-allowed dialog instead.
        if (isVoiceSupported) {
            toolBar.addButton(PseudoToolBar.ToolbarButtonType.VOICE_SEARCH) {
                if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
                    // Voice search starts, and analytics are sent, only when the host is
                    // MainActivity. In other hosts the tap does nothing.
                    if (activity is MainActivity) {
                        presenter.onStartVoiceSearch()
                        SessionManager.sendAppMetricaAnalytics(
                            "Главная. Авиа. Клик на Голосовой поиск",
                            eventAndScreenParams
                        )
                    }
                } else {
                    presenter.onVoiceNotAllowed()
                }
            }
        }
        return toolBar
    }

    override fun showCustomPopup(response: PopupResponse) {
        processPopupResponse(response)
    }

    /**
     * Title, message and buttonTitle must be present, because the !! calls throw otherwise. The
     * second button and its "url" entry are set only when both goButtonTitle and url exist.
     * Otherwise btnGo stays "" and params stays empty.
     */
    private fun processPopupResponse(response: PopupResponse) {
        val params = Bundle()
        val title: String?
        val message: String?
        val btnOk: String?
        var btnGo: String? = ""

        // Popup texts are picked by the device language, English by default
        when (App.instance.getDeviceData().languageString.uppercase()) {
            "RU" -> {
                title = response.title!!.ru
                message = response.message!!.ru
                btnOk = response.buttonTitle!!.ru
                if (response.goButtonTitle != null && response.url != null) {
                    btnGo = response.goButtonTitle!!.ru
                    params.putString("url", response.url!!.ru)
                }
            }
            "UK" -> {
                title = response.title!!.ua
                message = response.message!!.ua
                btnOk = response.buttonTitle!!.ua
                if (response.goButtonTitle != null && response.url != null) {
                    btnGo = response.goButtonTitle!!.ua
                    params.putString("url", response.url!!.ua)
                }
            }
            "DE" -> {
                title = response.title!!.de
                message = response.message!!.de
                btnOk = response.buttonTitle!!.de
                if (response.goButtonTitle != null && response.url != null) {
                    btnGo = response.goButtonTitle!!.de
                    params.putString("url", response.url!!.de)
                }
            }
            else -> {
                title = response.title!!.en
                message = response.message!!.en
                btnOk = response.buttonTitle!!.en
                if (response.goButtonTitle != null && response.url != null) {
                    btnGo = response.goButtonTitle!!.en
                    params.putString("url", response.url!!.en)
                }
            }
        }

        // The ok button reports DIALOG_POPUP_POSITVE_TAG and the go button reports
        // DIALOG_POPUP_NEGATIVE_TAG, so onDialogButtonClick can tell them apart.
        showCustomPopupDialog(
            title!!, message!!, 0, btnOk!!,
            DIALOG_POPUP_POSITVE_TAG, btnGo!!, DIALOG_POPUP_NEGATIVE_TAG,
            true, params
        )
    }

    /**
     * initRecyclerView must run first, because addListenersToItems attaches the swipe helper to
     * mRecyclerView.
     */
    override fun onInitView(view: View) {
        initRecyclerView()
        addListenersToItems()
        showLikeAppDialog()
        val eventAndScreenParams = HashMap<String, Any>()
        eventAndScreenParams["eventType"] = "openScreen"
        eventAndScreenParams["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа", eventAndScreenParams)
    }

    private fun initRecyclerView() {
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(
            activity,
            object : RecyclerUniversalAdapter() {
                override fun onCreateViewHolderToLayout(
                    resourceId: Int,
                    view: View
                ): RecyclerUniversalViewHolder? {
                    // Each row layout maps to its view holder, and most holders get the presenter
                    // to report clicks. A layout not listed returns null.
                    return when (resourceId) {
                        R.layout.divider_list_item -> DividerListItem.getHolder(view) as RecyclerUniversalViewHolder
                        R.layout.flights_search_params_fr_list_item_edit_segment -> FlightsParamsListItemEditSegment.getHolder(
                            view,
                            presenter
                        ) as RecyclerUniversalViewHolder
                        R.layout.flights_search_params_fr_list_item_more_routes -> FlightsParamsListItemMoreRoutes.getHolder(
                            view,
                            presenter
                        ) as RecyclerUniversalViewHolder
                        R.layout.flights_search_params_fr_list_item_passengers_and_travel_class -> FlightsParamsListItemPassengersAndTravelClass.getHolder(
                            view,
                            presenter
                        ) as RecyclerUniversalViewHolder
                        R.layout.flights_search_params_fr_list_item_segment -> FlightsParamsListItemSegment.getHolder(
                            view,
                            presenter
                        ) as RecyclerUniversalViewHolder
                        else -> null
                    }
                }
            }, R.id.flights_search_params_fr_main_recycler_view
        )
        // This decoration adds no offsets of its own.
        val verticalSpaceItemDecoration = object : RecyclerView.ItemDecoration() {}
        mRecyclerView?.addItemDecoration(verticalSpaceItemDecoration)
    }

    private fun addListenersToItems() {
        val flightsParamsSegmentTouchCallBack =
            FlightsParamsSegmentTouchCallBack(activity)
        // A swipe removes only segment rows. Dividers, passenger and more-routes rows are left
        // untouched, and the segment's itemId is passed to the presenter rather than its position.
        flightsParamsSegmentTouchCallBack.setOnItemRemoveListener { position: Int ->
            val recyclerUniversalAdapter =
                mRecyclerView?.adapter as RecyclerUniversalAdapter
            val recyclerUniversalItem = recyclerUniversalAdapter.getItemForPosition(position)
            if (recyclerUniversalItem is FlightsParamsListItemSegment) {
                val resourceItem = recyclerUniversalItem
                presenter.removeSegment(resourceItem.itemId)
            }
        }
        ItemTouchHelper(flightsParamsSegmentTouchCallBack)
            .attachToRecyclerView(mRecyclerView)
        // This needs the fragment's view, so it can only run after the view exists. The cast
        // throws if the button is missing from the layout.
        mSearchButton = view?.findViewById<View>(R.id.flights_search_params_fr_btn_search) as Button
        // The debouncing listener keeps a quick double tap from starting two searches.
        mSearchButton?.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // The click time is saved under "startTime" before the search starts. apply()
                // writes asynchronously, so a read straight after may still see the old value.
                val currentTimeMillis = System.currentTimeMillis()
                requireContext().getSharedPreferences("SearchAviaClickPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("startTime", currentTimeMillis)
                    .apply()
                presenter.onSearchButtonClick()
            }

        })
        // Created once per view. The presenter gets counter changes, and updateListItems pushes
        // the current counters back into the sheet.
        mPassengersBottomSheet = activity?.let { PassengersBottomSheetDialog(it) }
        mPassengersBottomSheet?.setOnPassengerCountChangeListener(presenter)
    }


    private fun showLikeAppDialog() {
        if (isNeedShowLikeAppDialog) {
            val mBottomSheet = activity?.let {  BottomSheetLikeAppDialog(
                it, R.style.LikeAppDialog)}
            mBottomSheet?.show()

            // Reset after showing, so the dialog appears at most once per fragment instance.
            isNeedShowLikeAppDialog = false
        }
    }

    override fun updateView(
        result: ArrayList<RecyclerUniversalItem<*>>,
        passengersCounters: PassengersCountersData,
        isSearchAvailable: Boolean,
        isShowBackButton: Boolean
    ) {
        // The presenter decides whether the toolbar shows a back arrow or a menu button.
        if (isShowBackButton) {
            this.toolBar?.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, activity)
        } else {
            this.toolBar?.initHomeButton(PseudoToolBar.HomeButtonType.MENU, activity)
        }
        updateListItems(result, passengersCounters)
        // The search button is enabled only while the presenter reports the parameters as
        // searchable.
        mSearchButton?.setEnabled(isSearchAvailable)
    }

    /**
     * After the base refresh, the presenter rebuilds the list items.
     */
    override fun updateViewFromSource() {
        super.updateViewFromSource()
        presenter.updateItems()
    }

    override fun updateListItems(
        result: ArrayList<RecyclerUniversalItem<*>>,
        passengersCounters: PassengersCountersData
    ) {
        mPassengersBottomSheet?.setCounter(passengersCounters)
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, result)
    }

    override fun onHomeButtonClick(): Boolean {
        return presenter.onBackPress()
    }

    override fun showPassengersView() {
        mPassengersBottomSheet?.show()
    }

    override fun showToast(toastStringResId: Int) {
        // A toast is shown only when the host is a DialogsActivity. Otherwise it is dropped.
        if (activity is DialogsActivity) {
            (activity as DialogsActivity?)!!.showToast(toastStringResId)
        }
    }

    override fun showVoiceSearchNotAllowedDialog() {
        showCustomAlertDialog(
            R.string.message_service_not_found,
            R.string.message_service_not_found_voice_search,
            R.string.button_ok,
            DIALOG_TAG_VOICE_SEARCH_INSTALL,
            0,
            null
        )
    }

    override fun scrollToTop() {
        mRecyclerView?.smoothScrollToPosition(0)
    }

    override fun onDialogButtonClick(tag: String, params: Bundle?) {
        super.onDialogButtonClick(tag, params)
        if (tag == DIALOG_TAG_VOICE_SEARCH_INSTALL) {
        }
        else if (tag == DIALOG_POPUP_POSITVE_TAG) {}
        else if (tag == DIALOG_POPUP_NEGATIVE_TAG && params != null && params.containsKey("url")) {
            openWebUrl(params)
        }
    }

    private fun openWebUrl(params: Bundle) {
        // The URL is read from the "url" entry of the dialog params.
        val baseUrl = params.getString("url")
        val testUri = Uri.parse(baseUrl)
        val openUrlIntent = Intent(Intent.ACTION_VIEW, testUri)
        // The URL is opened only if some activity can handle the VIEW intent, so startActivity
        // never meets an unresolved intent.
        if (openUrlIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(openUrlIntent)
        }
    }

    @Suppress("SimplifyBooleanWithConstants")
    private val isVoiceSupported: Boolean
        get() = (Environment.getLanguage() === AwadLanguage.en
                || Environment.getLanguage() === AwadLanguage.ru)

    override fun onBackPress(): Boolean {
        return presenter.onBackPress()
    }

    override fun getLayoutRes(): Int = R.layout.flights_search_params_fr

    override fun startAirportForSegmentScreen(
        segment: FlightsSearchSegmentData,
        isDeparturePoint: Boolean,
        segmentNumber: Int
    ) {
        val intent = Intent(context, SearchAirportActivity::class.java)
        intent.putExtra("extras_key_segment", segment)
        intent.putExtra(
            "extras_key_is_direction_departure",
            isDeparturePoint
        )
        intent.putExtra("extras_key_segment_number", segmentNumber)
        // The result comes back to onActivityResult under code 100.
        startActivityForResult(intent, RequestAndResultCodes.SEARCH_AIRPORT_ACTIVITY)
    }

    override fun startDateForSegmentScreen(
        segments: ArrayList<FlightsSearchSegmentData>?,
        segmentId: String?,
        travelClass: TravelClass?
    ) {
        val intent = Intent(context, DatesWithPricesActivity::class.java)
        // The presenter resolves the chosen segment from segmentId; the full list and the travel
        // class go along for price lookup.
        intent.putExtra(
            "extras_key_chosen_segment",
            presenter.sendSegmentToFragment(segmentId)
        )
        intent.putExtra("extras_key_segments", segments)
        intent.putExtra("extras_key_segment_id", segmentId)
        intent.putExtra("extras_key_travel_class", travelClass)
        // The result comes back under code 110, carrying the selected date and the segment id.
        startActivityForResult(intent, RequestAndResultCodes.FLIGHT_DATES_ACTIVITY)
    }

    override fun startSearchFlightScreen(options: SearchFlightsNewRequestParams?) {
        val intent = Intent(context, SearchFlightsActivity::class.java)
        intent.putExtra("extras_key_search_params", options)
        startActivityForResultAndRestartAnalytic(
            intent,
            SearchFlightsActivity.REQUEST_CODE
        )
    }

    override fun startVoiceSearchActivity() {
        startActivityForResult(
            Intent(context, VoiceSearchActivity::class.java),
            VoiceSearchActivity.REQUEST_CODE
        )
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled screen leaves the segments as they were.
     * Request codes match the launches below: 100 for airport, 110 for date and 96 for voice
     * search. Code 150, the flight search, has no branch, so its result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Either extra may be null; both go to the presenter as they are.
                RequestAndResultCodes.FLIGHT_DATES_ACTIVITY -> if (data != null) {
                    presenter.updateSegmentDate(
                        data.extras!!.getSerializable(EXTRAS_KEY_SELECTED_DATE) as LocalDate?,
                        data.extras!!.getString(EXTRAS_KEY_UPDATED_SEGMENT_ID)
                    )
                }
                RequestAndResultCodes.SEARCH_AIRPORT_ACTIVITY -> if (data != null) {
                    presenter.updateSegmentAirport(
                        data.getSerializableExtra(
                            "extras_key_segment"
                        ) as FlightsSearchSegmentData,
                    )
                }
                // Unlike the other branches, data is not null-checked here; an OK result without
                // an intent throws. An empty segment list is skipped, so the current route stays.
                VoiceSearchActivity.REQUEST_CODE -> {
                    val segments = data!!.getSerializableExtra(EXTRAS_KEY_VOICE_SEARCH_SEGMENTS)
                            as ArrayList<FlightsSearchSegmentData>
                    if (segments.size > 0) {
                        presenter.updateSegmentsFromVoiceSearch(segments)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, so the search-path analytics screen is cleared each time
        // the view goes away.
        GTM.INSTANCE.getEnterSearchPathScreen().cleanup()
    }

    companion object {
        val TAG = "SearchAviaFragment"
    }
}
