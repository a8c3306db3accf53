/*
 * Drives a passenger detail screen that adds, edits or deletes a passenger, either in the saved
 * notebook on the server or as a new passenger handed back to the caller. init must run before the
 * view first attaches, since onFirstViewAttach reads its flags. processGetAirlinesBonusCards then
 * fixes the Mode and fills airlinesBonusCards, which later server refreshes clear and refill in
 * place. Saving validates the person through PersonUtils, then chooses by Mode between a create
 * call, a save call or handing the person straight back. Network work runs through use cases on Rx
 * streams disposed on destroy, and every screen change goes through viewState.
 */
package com.evtetec.android.refactor.presentation.notebook.detail

import android.os.Bundle
import com.evtetec.android.R
import com.evtetec.android.basepages.ProgressMode
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.main.person.PersonUtils
import com.evtetec.android.network.parser.errors.AddOrChangePassengerError
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.rx.async
import com.evtetec.android.refactor.domain.airlines.GetAirlinesBonusCardsUseCase
import com.evtetec.android.refactor.domain.airlines.LoadAirlinesBonusCardsUseCase
import com.evtetec.android.refactor.domain.passengers.AddNewPassengerUseCase
import com.evtetec.android.refactor.domain.passengers.DeletePassengerUseCase
import com.evtetec.android.refactor.domain.passengers.SavePassengerUseCase
import com.evtetec.android.refactor.model.passenger.PassportData
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.model.response.DeletePassengerResponse
import com.evtetec.android.refactor.model.response.PassengerResponse
import com.evtetec.android.refactor.presentation.notebook.notebookdetail.NotebookDetailView
import com.evtetec.android.refactor.presentation.notebook.notebookdetail.data.NotebookDetailInitParams
import com.evtetec.core.common.utils.PreferenceManager
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

@InjectViewState
class NotebookDetailPresenter @Inject constructor(private val addNewPassengerUseCase: AddNewPassengerUseCase,
                                                  private val savePassengerUseCase: SavePassengerUseCase,
                                                  private val deletePassengerUseCase: DeletePassengerUseCase,
                                                  private val loadAirlinesBonusCardsUseCase: LoadAirlinesBonusCardsUseCase,
                                                  private val getAirlinesBonusCardsUseCase: GetAirlinesBonusCardsUseCase
) : BasePresenter<NotebookDetailView>() {

    /**
     * The person being edited. It stays null until init or processGetAirlinesBonusCards sets it,
     * and onPassengerProvided and onUpdatePerson replace it as a whole.
     */
    private var updatingPassenger: PersonData? = null
    private var isNewPassenger: Boolean = false
    private var isPytonRule: Boolean = false
    private var isRegulaStartScan: Boolean = false
    private var currentPassportId: String? = null
    private var isShowAlertMessage: Boolean = false
    private var isShowAddFields: Boolean = false
    /**
     * Set only in processGetAirlinesBonusCards. onInitView and onBonusCardAirlineSucceed read it,
     * so they must run after that method or the property access throws.
     */
    private lateinit var airlinesBonusCards: ArrayList<BonusCardAirlineBean>
    /**
     * Null until processGetAirlinesBonusCards runs. While null, the toolbar and delete button take
     * the add branch and a valid save does nothing.
     */
    private var currentMode: Mode? = null

    /**
     * Only stores the params. It must be called before the first attach, because onFirstViewAttach
     * reads isRegulaStartScan.
     */
    fun init(initParams: NotebookDetailInitParams) {
        this.updatingPassenger = initParams.updatingPassenger
        this.isNewPassenger = initParams.isNewPassenger
        this.isPytonRule = initParams.isPytonRule
        this.isRegulaStartScan = initParams.isRegulaStartScan
        this.currentPassportId = initParams.currentPassportId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The load and the scan start on their own, so a scan can begin while the airline list is
        // still loading.
        if (isNeedLoadFromServer()) {
            loadDataFromService()
        }

        if(isRegulaStartScan) {
            viewState.scanDocumentWithRegula()
        }
    }

    /**
     * With no stored time the default 0 makes this always true. A time stored one hour ago gives
     * false until 23 more hours pass.
     */
    fun isNeedLoadFromServer(): Boolean {
        // The airlines list is refreshed once every 24 hours
        return PreferenceManager.INSTANCE.getLong("key_preference_date_last_request_bonus_airlines_list", 0L) + 86400000 < System.currentTimeMillis()
    }

    fun loadDataFromService() {
        requestLoadAirlines()
    }

    fun onLoadDataFromExtras() {
        // Reads the held airline list. Its result sets the mode and the passenger before the view
        // is built.
        getAirlinesBonusCardsUseCase.getAirlinesBonusCards()
                .subscribe { processGetAirlinesBonusCards(it) }
                .unsubscribeOnDestroy()
    }

    private fun processGetAirlinesBonusCards(bonusCards: List<BonusCardAirlineBean>) {
        // The cast needs the use case to emit an ArrayList, because later refreshes clear and
        // refill this same object.
        airlinesBonusCards = bonusCards as ArrayList<BonusCardAirlineBean>

        // Example: no passenger and isNewPassenger gives ADD_NEW_PASSENGER, and no passenger
        // without it gives ADD_PASSENGER_TO_NOTEBOOK. An existing passenger gives the matching
        // EDIT mode.
        if (updatingPassenger == null) {
            currentMode = if (isNewPassenger) Mode.ADD_NEW_PASSENGER else Mode.ADD_PASSENGER_TO_NOTEBOOK
            updatingPassenger = PersonData()
        } else {
            currentMode = if (isNewPassenger) Mode.EDIT_NEW_PASSENGER else Mode.EDIT_PASSENGER_IN_NOTEBOOK
        }

        // An empty passport list gets one blank passport so the form has an entry to fill. A null
        // list is left null.
        updatingPassenger?.passportsList?.let {
            if (it.size == 0) {
                addNewPassport()
            }
        }

        // With isPytonRule and no passport id, both the alert and the extra fields are shown. With
        // an id, only the alert is shown.
        if (isPytonRule && currentPassportId == null) {
            isShowAlertMessage = true
            isShowAddFields = true
        }

        if (isPytonRule && currentPassportId != null) {
            isShowAlertMessage = true
        }
    }

    private fun addNewPassport() {
        updatingPassenger?.passportsList?.add(PassportData())
    }

    /**
     * The view restores the person and returns it through onPassengerProvided.
     */
    fun onLoadDataFromSaveInstanceState(savedInstanceState: Bundle) {
        viewState.providePassenger(savedInstanceState)
    }

    fun onPassengerProvided(updatingPassenger: PersonData?) {
        this.updatingPassenger = updatingPassenger
    }

    fun onSaveInstanceState(outState: Bundle) {
        viewState.savePassenger(outState, updatingPassenger)
    }

    fun onInitToolbar() {
        if (currentMode == Mode.EDIT_PASSENGER_IN_NOTEBOOK || currentMode == Mode.EDIT_NEW_PASSENGER) {
            viewState.setToolbarTitle(R.string.title_edit)
        } else {
            viewState.setToolbarTitle(R.string.label_new_passenger)
        }
    }

    /**
     * Saving only proceeds through the view, which calls savePassengerData back when its elements
     * are not blocked.
     */
    fun onSaveButtonClicked() {
        viewState.hideKeyboard()
        viewState.savePassengerDataIfElementsNotBlocked()
    }

    fun savePassengerData() {
        val params = HashMap<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderAvia"
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Сохранить пассажира", params)

        // Each PersonUtils check returns -1 when valid, or a string resource id to show otherwise.
        val mainPersonResourceWithError = PersonUtils.isPersonValidForFlightsPassenger(updatingPassenger)

        val currentPassportId = this.currentPassportId
        // A known passport id checks that passport only. Without one, isPytonRule accepts any
        // valid passport, and otherwise the whole-person check is used.
        val passportErrorResId = when (currentPassportId) {
            null -> {
                if (isPytonRule) {
                    PersonUtils.isPersonValidForFlightsPassengerAnyPassport(updatingPassenger)
                } else {
                    PersonUtils.isPersonValidForFlightsPassenger(updatingPassenger)
                }
            }
            else -> PersonUtils.isPersonValidForFlightsPassengerPassport(updatingPassenger, currentPassportId)
        }

        // Both errors can be shown one after the other. The request is sent only when both checks
        // return -1.
        if (mainPersonResourceWithError != -1 || passportErrorResId != -1) {
            if (mainPersonResourceWithError != -1) {
                viewState.showToastMessage(mainPersonResourceWithError)
            }
            if (passportErrorResId != -1) {
                viewState.showToastMessage(passportErrorResId)
            }
        } else {
            // Notebook modes go to the server, while both new-passenger modes return the person to
            // the caller without a request.
            when (currentMode) {
                Mode.ADD_PASSENGER_TO_NOTEBOOK -> {
                    requestCreatePassenger()
                }
                Mode.EDIT_PASSENGER_IN_NOTEBOOK -> {
                    requestSavePassenger()
                }
                Mode.ADD_NEW_PASSENGER, Mode.EDIT_NEW_PASSENGER -> {
                    returnNewPassenger()
                }
                null -> {}
            }
        }
    }

    private fun returnNewPassenger() {
        viewState.sendResultBack(updatingPassenger, isNewPassenger)
    }

    private fun requestCreatePassenger() {
        viewState.showProgressAndBlockScreen(ProgressMode.FULL_SCREEN)

        // Requires a passenger, which every non-null mode guarantees. A network failure shows a
        // dialog that also unblocks the screen.
        addNewPassengerUseCase.addNewPassenger(updatingPassenger!!)
                .async()
                .subscribe({ processCreatePassengerResponse(it) }) {
                    viewState.showCreateInternetErrorDialogAndUnblockScreen()
                }
                .unsubscribeOnDestroy()
    }

    private fun processCreatePassengerResponse(passengerResponse: PassengerResponse) {
        // NotAuthorized takes no action here. BadInput and UNKNOWN show the error message, and any
        // other value, including null, counts as success.
        when (passengerResponse.error) {
            AddOrChangePassengerError.NotAuthorized -> {}
            AddOrChangePassengerError.BadInput, AddOrChangePassengerError.UNKNOWN -> {
                passengerResponse.error?.let { viewState.showDataErrorDialogAndUnblockScreen(it.message) }
            }
            else -> {
                onAddPassengerSucceed()
            }
        }
    }

    private fun requestSavePassenger() {
        viewState.showProgressAndBlockScreen(ProgressMode.FULL_SCREEN)

        // Same flow as the create request but uses the save use case, and its failure dialog is
        // the save variant.
        savePassengerUseCase.savePassenger(updatingPassenger!!)
                .async()
                .subscribe({ processChangePassengerResponse(it) }) {
                    viewState.showSaveInternetErrorDialogAndUnblockScreen()
                }
                .unsubscribeOnDestroy()
    }

    private fun processChangePassengerResponse(passengerResponse: PassengerResponse) {
        when (passengerResponse.error) {
            AddOrChangePassengerError.NotAuthorized -> {}
            AddOrChangePassengerError.BadInput, AddOrChangePassengerError.UNKNOWN -> {
                passengerResponse.error?.let { viewState.showDataErrorDialogAndUnblockScreen(it.message) }
            }
            else -> {
                onChangePassengerSucceed()
            }
        }
    }

    /**
     * Must run after processGetAirlinesBonusCards, because it reads currentMode and the lateinit
     * airline list.
     */
    fun onInitView() {
        if (currentMode == Mode.EDIT_PASSENGER_IN_NOTEBOOK || currentMode == Mode.EDIT_NEW_PASSENGER) {
            viewState.dispatchDeleteButton()
        } else {
            viewState.hideDeleteButton()
        }

        // The view gets the same list object that onBonusCardAirlineSucceed later refills, so
        // updateListItems shows fresh airlines.
        viewState.provideDrawBuilder(updatingPassenger, airlinesBonusCards, true, true, isShowAlertMessage, currentPassportId)

        viewState.providePersonParamList()
    }

    private fun setPassport(passport: PassportData) {
        val passportNumberString = ""
        val oldList = updatingPassenger!!.passportsList
        val newPassports = oldList!!.filter { it!!.number != passportNumberString }
        val updatedList = newPassports.toMutableList()
        updatedList.add(0, passport)

        updatingPassenger!!.passportsList = updatedList as ArrayList<PassportData?>
    }

    fun onDeleteClicked() {
        val params = HashMap<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderAvia"
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Удалить пассажира", params)

        // Deletion waits for the view's confirm dialog, which calls back into
        // onDeletePassengerSelected.
        viewState.showDeleteConfirmDialogIfElementsNotBlocked()
    }

    /**
     * needRefreshList lets small edits skip a full list redraw.
     */
    fun onUpdatePerson(person: PersonData, needRefreshList: Boolean) {
        updatingPassenger = person

        if(needRefreshList) {
            viewState.updateListItems()
        }
    }

    fun onScrollToNewItem(itemPosition: Int) {
        viewState.scrollToPosition(itemPosition)
    }

    fun onUpdateViewFromSource() {
        viewState.updateListItems()
    }

    /**
     * doAfterTerminate removes the progress on both success and failure. Errors are otherwise
     * ignored, so the stored time is not updated and the next attach loads again.
     */
    private fun requestLoadAirlines() {
        viewState.showProgressAndBlockScreen(ProgressMode.FULL_SCREEN)

        loadAirlinesBonusCardsUseCase.loadAirlinesBonusCards()
                .async()
                .doAfterTerminate { viewState.removeProgressAndUnblockScreen() }
                .subscribe({ onBonusCardAirlineSucceed(it) }) {}
                .unsubscribeOnDestroy()
    }

    private fun requestDeletePassenger() {
        // A passenger not yet saved in the notebook is removed by returning only its id, with no
        // server call.
        if (isNewPassenger) {
            viewState.sendResultBack(updatingPassenger?.id, isNewPassenger)
        } else {
            viewState.showProgressAndBlockScreen(ProgressMode.FULL_SCREEN)

            deletePassengerUseCase.deletePassenger(updatingPassenger!!)
                    .async()
                    .subscribe({ processDeletePassengerResponse(it) }) {
                        viewState.showDeleteInternetErrorDialogAndUnblockScreen()
                    }
                    .unsubscribeOnDestroy()
        }
    }

    private fun processDeletePassengerResponse(passengerResponse: DeletePassengerResponse) {
        // Handled like the create and save responses, except that success returns only the
        // passenger id.
        when (passengerResponse.error) {
            AddOrChangePassengerError.NotAuthorized -> {}
            AddOrChangePassengerError.BadInput, AddOrChangePassengerError.UNKNOWN -> {
                passengerResponse.error?.let { viewState.showDataErrorDialogAndUnblockScreen(it.message) }
            }
            else -> {
                onDeletePassengerSucceed()
            }
        }
    }

    fun onCreatePassengerSelected() {
        requestCreatePassenger()
    }

    fun onSavePassengerSelected() {
        requestSavePassenger()
    }

    fun onDeletePassengerSelected() {
        requestDeletePassenger()
    }

    fun onExitSelected() {
        // With isPytonRule and a passport id, the caller gets a cancel result carrying the
        // passenger instead of a plain close.
        if (isPytonRule && currentPassportId != null) {
            viewState.setCancelResult(updatingPassenger, isNewPassenger)
        } else {
            viewState.goBack()
        }
    }

    fun onHomeClicked() {
        viewState.hideKeyboard()
        viewState.goBack()
    }

    /**
     * With no initial person, leaving warns only if any data was entered. Otherwise it warns when
     * the person differs from the starting one by equals.
     */
    fun onBackPressed(initialPerson: PersonData?) {
        if (initialPerson == null) {
            if (PersonUtils.isAnyPassengerDataEntered(updatingPassenger)) {
                viewState.showActionWarningDialog()
            } else {
                viewState.goBack()
            }
        } else {
            if (initialPerson != updatingPassenger) {
                viewState.showActionWarningDialog()
            } else if (isPytonRule && currentPassportId != null) {
                viewState.setCancelResult(updatingPassenger, isNewPassenger)
            } else {
                viewState.goBack()
            }
        }
    }

    private fun onBonusCardAirlineSucceed(airlineList: List<BonusCardAirlineBean>?) {
        // A null list leaves the stored time unchanged, so the load is retried on a later attach.
        if (airlineList != null) {
            PreferenceManager.INSTANCE.put("key_preference_date_last_request_bonus_airlines_list", System.currentTimeMillis())
            // The list is cleared and refilled in place so the reference already held by the view
            // stays valid.
            airlinesBonusCards.clear()
            airlinesBonusCards.addAll(airlineList)

            viewState.updateAirlines()
            viewState.updateListItems()
        }
    }

    private fun onAddPassengerSucceed() {
        viewState.removeProgressAndUnblockScreen()

        returnNewPassenger()
    }

    private fun onChangePassengerSucceed() {
        viewState.removeProgressAndUnblockScreen()

        viewState.sendResultBack(updatingPassenger, isNewPassenger)
    }

    private fun onDeletePassengerSucceed() {
        viewState.removeProgressAndUnblockScreen()

        viewState.sendResultBack(updatingPassenger?.id, isNewPassenger)
    }

    /**
     * Add versus edit decides the toolbar title and the delete button. Notebook versus new decides
     * whether saving calls the server.
     */
    private enum class Mode {
        ADD_PASSENGER_TO_NOTEBOOK,
        EDIT_PASSENGER_IN_NOTEBOOK,
        ADD_NEW_PASSENGER,
        EDIT_NEW_PASSENGER
    }
}
