/*
 * Passenger detail screen that acts as the passive view for NotebookDetailPresenter, which is
 * initialised from the launch intent extras. Lifecycle hooks (view and toolbar init, extras, saved
 * state, view updates) are forwarded to the presenter. The presenter then calls back to draw the
 * passenger list, show dialogs and progress, and finish. Dialog buttons come back by tag through
 * onDialogButtonClick. The screen closes with RESULT_OK carrying either the edited passenger or a
 * deleted passenger id, or with RESULT_CANCELED carrying the passenger under the edit key.
 */
package com.evtetec.android.refactor.presentation.notebook.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.android.basepages.ProgressMode
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.views.ProgressButton
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.PersonDetailsAcBinding
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.main.account.notebook.refactor.PassengerDetailsListItemsBuilder
import com.evtetec.android.main.person.PersonListItemsBuilder
import com.evtetec.android.refactor.core.moxy.activity.BaseDIMoxyActivity
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.presentation.notebook.notebookdetail.NotebookDetailView
import com.evtetec.android.refactor.presentation.notebook.notebookdetail.data.NotebookDetailInitParams
import com.evtetec.android.refactor.presentation.notebook.notebookdetail.di.NotebookDetailGraph
import com.evtetec.core.common.utils.PreferenceManager
import com.evtetec.core.utils.ViewExt
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class NotebookDetailsActivity :
    BaseDIMoxyActivity<NotebookDetailGraph>(),
    NotebookDetailView {

    /**
     * Dialog tags route button clicks in onDialogButtonClick. The extra keys are shared by the
     * launch intent and by the result intents built below.
     */
    companion object {
        private const val DIALOG_TAG_SAVE_PASSENGER = "dialog_tag_save_passenger"
        private const val DIALOG_TAG_CREATE_PASSENGER = "dialog_tag_create_passenger"
        private const val DIALOG_TAG_CONFIRM_DELETE_PASSENGER = "dialog_tag_confirm_delete_passenger"
        private const val DIALOG_TAG_ACCEPT_EXIT = "dialog_tag_accept_exit"
        /**
         * Written only into the cancel result by setCancelResult, in place of
         * EXTRAS_KEY_PASSENGER.
         */
        const val EXTARS_KEY_PYTON_EDIT = "extra_key_pyton_edit"
        const val EXTARS_KEY_REGULA_START_SCAN = "extra_key_regula_start_scan"
        const val REQUEST_CODE = 400
        /* intent key for passenger. PersonData class object */
        const val EXTRAS_KEY_PASSENGER = "extras_key_passenger"

        const val EXTRAS_KEY_PASSENGER_PASSPORT_ID = "extras_key_passenger_passport_id"

        /**
         * Read at launch, and also written into every result intent.
         */
        const val EXTRAS_KEY_IS_NEW_PASSENGER = "extras_key_is_new_passenger"

        const val EXTRAS_KEY_IS_PYTON = "extras_key_is_pyton"

        /* intent key for delete passenger id */
        const val EXTRAS_KEY_DELETED_PASSENGER_ID = "extras_key_deleted_passenger_id"
    }

    /**
     * Null until provideDrawBuilder runs. providePersonParamList, updateListItems and
     * updateAirlines all read it, so the presenter must call provideDrawBuilder first.
     */
    private var passengerDetailsItemBuilder: PassengerDetailsListItemsBuilder? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * Set by providePersonParamList. Until then scrollToPosition does nothing and updateListItems
     * receives a null recycler.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Inflated in onCreate before super.onCreate. Any access before that throws, because the
     * property is lateinit.
     */
    private lateinit var binding: PersonDetailsAcBinding

    @InjectPresenter
    lateinit var presenter: NotebookDetailPresenter

    override fun createGraph(): NotebookDetailGraph {
        return NotebookDetailGraph()
    }

    /**
     * Moxy reaches this through the binder's providePresenter. The graph's presenter is
     * initialised and then that same instance is returned. The passenger extra becomes null when
     * absent and throws if it is not a PersonData. The three flags default to false, and the
     * passport id may be null.
     */
    @ProvidePresenter
    fun provideNotebookDetailPresenter(): NotebookDetailPresenter {
        graph.notebookDetailPresenter.init(
            NotebookDetailInitParams(
               if (getSerializableExtraUnsafe(EXTRAS_KEY_PASSENGER) != null)
                   getSerializableExtraUnsafe(EXTRAS_KEY_PASSENGER) as PersonData
               else null,
               getBooleanExtra(EXTRAS_KEY_IS_NEW_PASSENGER, false),
               getBooleanExtra(EXTRAS_KEY_IS_PYTON, false),
               getBooleanExtra(EXTARS_KEY_REGULA_START_SCAN, false),
               intent.getStringExtra(EXTRAS_KEY_PASSENGER_PASSPORT_ID),
            )
        )
        return graph.notebookDetailPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PersonDetailsAcBinding.inflate(layoutInflater)
        // Called after binding exists, so that base-class code reached from here can already use
        // it.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewExt.applyBottomInsetToPadding(binding.root)
    }

    /**
     * Base setup runs first, then the presenter, then the scan button wiring.
     */
    override fun onInitView() {
        super.onInitView()
        presenter.onInitView()
        initButtonScan()
    }

    private fun initButtonScan() {
        // Missing preference defaults to false, which hides the whole scan layout.
        val mRegulaAvailable =
            PreferenceManager.INSTANCE.getBoolean("key_preference_regula_avaliable", false)

        if (mRegulaAvailable) {
            binding.btnScanRegula.setOnClickListener { scanDocumentWithRegula() }
            binding.btnScanRegula.setOnCompleteLoadListener(object :
                ProgressButton.OnCompleteLoadListener {
                override fun onCompleteLoad() {
                }
            })
            binding.regulaLayout.visibility = View.VISIBLE
        } else {
            binding.regulaLayout.visibility = View.GONE
        }
    }

    override fun scanDocumentWithRegula() {
    }

    /**
     * Uses the same tag as showErrorRegulaDialog. onDialogButtonClick has no branch for it, so its
     * button reaches only the base handler.
     */
    override fun showScanDialog() {
        showCustomTextDialog(
            R.string.text_regula_dialog_description,
            R.string.text_regula_dialog_title,
            R.string.button_ok,
            "232")
    }

    fun showErrorRegulaDialog() {
        showActionWarningDialog(R.string.text_regula_error_dialog, R.string.button_ok,
            "232")
    }

    /**
     * Shows progress on the scan button only, not the screen-blocking progress used by
     * showProgressAndBlockScreen.
     */
    override fun showProgress() {
        binding.btnScanRegula.startProgress()
    }

    override fun loadDataFromExtras() {
        super.loadDataFromExtras()
        presenter.onLoadDataFromExtras()
    }

    override fun loadDataFromSaveInstanceState(savedInstanceState: Bundle) {
        super.loadDataFromSaveInstanceState(savedInstanceState)
        presenter.onLoadDataFromSaveInstanceState(savedInstanceState)
    }

    override fun providePassenger(savedInstanceState: Bundle?) {
        // With no saved state the presenter gets null. Otherwise it gets the passenger stored by
        // savePassenger under the same key. A value of any other type throws on the cast.
        presenter.onPassengerProvided(savedInstanceState
            ?.getSerializable(EXTRAS_KEY_PASSENGER) as PersonData?)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its state into outState, for example through savePassenger below.
        presenter.onSaveInstanceState(outState)
    }

    override fun savePassenger(outState: Bundle?, updatingPassenger: PersonData?) {
        // With a null bundle nothing is stored.
        outState?.putSerializable(EXTRAS_KEY_PASSENGER, updatingPassenger)
    }

    override fun onInitToolbar(): PseudoToolBar {
        // Default title. presenter.onInitToolbar may replace it through setToolbarTitle, because
        // it runs afterwards.
        binding.personDetailsAcToolbar.setTitle(R.string.title_policy_holder)
        binding.personDetailsAcToolbar
            .initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this)

        binding.personDetailsAcToolbar.addStringButton(
            PseudoToolBar.ToolbarStringButtonType.SAVE, {
                presenter.onSaveButtonClicked()
            }
        )
        presenter.onInitToolbar()
        return binding.personDetailsAcToolbar
    }

    override fun setToolbarTitle(titleRes: Int) {
        binding.personDetailsAcToolbar.setTitle(titleRes)
    }


    override fun hideKeyboard() {
        CommonUtils.hideKeyboard(this)
    }

    override fun showToastMessage(messageId: Int) {
        showToast(messageId)
    }

    override fun savePassengerDataIfElementsNotBlocked() {
        // Saving runs only when the base-class check checkElementsNotBlocked passes. Otherwise the
        // request is dropped.
        if(checkElementsNotBlocked()) presenter.savePassengerData()
    }

    /**
     * This overload and the next differ only in the type of the first parameter. A call with a
     * bare null literal would be ambiguous, so callers must pass a typed value.
     */
    override fun sendResultBack(updatingPassenger: PersonData?, isNewPassenger: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRAS_KEY_PASSENGER, updatingPassenger)
        intent.putExtra(EXTRAS_KEY_IS_NEW_PASSENGER, isNewPassenger)
        returnResult(intent)
    }

    /**
     * Deletion result: puts the passenger id under the deleted-id key instead of a passenger
     * object.
     */
    override fun sendResultBack(passengerId: String?, isNewPassenger: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRAS_KEY_DELETED_PASSENGER_ID, passengerId)
        intent.putExtra(EXTRAS_KEY_IS_NEW_PASSENGER, isNewPassenger)
        returnResult(intent)
    }

    private fun returnResult(data: Intent) {
        // RESULT_OK is set before finish so the caller receives the data.
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showProgressAndBlockScreen(progressMode: ProgressMode) {
        setProgressAndBlockScreen(progressMode)
    }

    override fun dispatchDeleteButton() {
        // Looked up with findViewById rather than binding. If the id is missing from the layout,
        // setOnClickListener fails on null.
        findViewById<View>(R.id.person_details_ac_text_remove)
            .setOnClickListener {
                presenter.onDeleteClicked()
            }
    }

    override fun showDeleteConfirmDialogIfElementsNotBlocked() {
        if(checkElementsNotBlocked()) {
            // OK is tagged as the delete confirmation and leads to onDeletePassengerSelected. The
            // cancel tag matches no branch in onDialogButtonClick.
            showActionWarningDialog(R.string.message_passenger_delete_accept, R.string.button_ok,
                DIALOG_TAG_CONFIRM_DELETE_PASSENGER, R.string.button_cancel,
                "dialog_tag_no_action")
        }
    }

    override fun showDataErrorDialogAndUnblockScreen(messageResId: Int) {
        super.showDataErrorDialogAndUnblockScreen(messageResId,
            "dialog_tag_no_action")
    }

    override fun showCreateInternetErrorDialogAndUnblockScreen() {
        // The create tag maps to onCreatePassengerSelected in onDialogButtonClick. The no-action
        // tag maps to nothing.
        super.showInternetErrorDialogAndUnblockScreen(
            DIALOG_TAG_CREATE_PASSENGER, "dialog_tag_no_action")
    }

    override fun showSaveInternetErrorDialogAndUnblockScreen() {
        super.showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_SAVE_PASSENGER,
            "dialog_tag_no_action")
    }

    override fun showDeleteInternetErrorDialogAndUnblockScreen() {
        // Reuses the confirm-delete tag, so this dialog's action button leads back to
        // onDeletePassengerSelected.
        super.showInternetErrorDialogAndUnblockScreen(
            DIALOG_TAG_CONFIRM_DELETE_PASSENGER, "dialog_tag_no_action")
    }

    override fun provideDrawBuilder(
        updatingPassenger: PersonData?,
        airlines: ArrayList<BonusCardAirlineBean>,
        isShowAddButtonPassport: Boolean,
        isShowAddFields: Boolean,
        isShowAlertMessage: Boolean,
        currentPassportId: String?
    ) {
        // Builds a new list builder on each call, replacing any earlier one. Its listener sends
        // person edits and scroll requests back to the presenter.
        passengerDetailsItemBuilder = PassengerDetailsListItemsBuilder(
            this,
            updatingPassenger,
            airlines,
            object : PersonListItemsBuilder.OnUpdatePersonDataListener {
                override fun onUpdatePerson(person: PersonData, needRefreshList: Boolean) {
                   presenter.onUpdatePerson(person, needRefreshList)
                }
                override fun onScrollToNewItem(itemPosition: Int) {
                    presenter.onScrollToNewItem(itemPosition)
                }
            },
            isShowAddButtonPassport,
            isShowAddFields,
            isShowAlertMessage,
            currentPassportId)
    }

    override fun providePersonParamList() {
        // The recycler takes whichever builder is held at this moment, so provideDrawBuilder must
        // come first.
        mRecyclerView = RecycleViewHelper.RecyclerBuilder()
            .setActivity(this)
            .setHasFixedSize(false)
            .setLayoutResId(R.id.person_details_ac_recycler_view)
            .setItemBuilder(passengerDetailsItemBuilder)
            .build()
    }

    override fun scrollToPosition(itemPosition: Int) {
        mRecyclerView?.smoothScrollToPosition(itemPosition)
    }

    override fun hideDeleteButton() {
        findViewById<View>(R.id.person_details_ac_container_remove).visibility = View.GONE
    }

    override fun updateViewFromSource() {
        super.updateViewFromSource()
        presenter.onUpdateViewFromSource()
    }

    override fun updateListItems() {
        // When no builder exists, the items passed are null.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, passengerDetailsItemBuilder
            ?.items)
    }

    override fun onDialogButtonClick(tag: String, extra: Bundle?) {
        // The base handler runs first. Tags not matched below, such as the no-action tag and
        // "232", stop there.
        super.onDialogButtonClick(tag, extra)
        when (tag) {
            DIALOG_TAG_SAVE_PASSENGER -> presenter.onSavePassengerSelected()
            DIALOG_TAG_CREATE_PASSENGER -> presenter.onCreatePassengerSelected()
            DIALOG_TAG_CONFIRM_DELETE_PASSENGER -> presenter.onDeletePassengerSelected()
            DIALOG_TAG_ACCEPT_EXIT ->  presenter.onExitSelected()
        }
    }

    override fun setCancelResult(updatingPassenger: PersonData?, isNewPassenger: Boolean) {
        val intent = Intent()
        // The passenger goes under EXTARS_KEY_PYTON_EDIT rather than EXTRAS_KEY_PASSENGER, so the
        // caller must read that key on a canceled result.
        intent.putExtra(EXTARS_KEY_PYTON_EDIT, updatingPassenger)
        intent.putExtra(EXTRAS_KEY_IS_NEW_PASSENGER, isNewPassenger)
        returnCancelResult(intent)
    }

    private fun returnCancelResult(data: Intent) {
        setResult(RESULT_CANCELED, data)
        finish()
    }

    override fun onHomeButtonClick() {
        presenter.onHomeClicked()
    }

    override fun onBackPressed() {
        // Does not call super. The presenter decides and leaves through goBack. It receives the
        // passenger from the launch intent, not the edited one, and null when there is none.
        presenter.onBackPressed(
            getSerializableExtraUnsafe(EXTRAS_KEY_PASSENGER) as PersonData?)
    }

    /**
     * Continue is tagged as the exit confirmation and leads to presenter.onExitSelected.
     */
    override fun showActionWarningDialog() {
        showActionWarningDialog(R.string.message_passenger_discard_accept,
            R.string.button_continue,
            DIALOG_TAG_ACCEPT_EXIT, R.string.button_cancel,
            "dialog_tag_no_action")
    }

    override fun goBack() {
        // Calls super directly, so a presenter-driven exit skips the onBackPressed override above
        // and does not loop back into the presenter.
        super.onBackPressed()
    }

    override fun removeProgressAndUnblockScreen() {
        super.removeProgressAndUnblockScreen()
    }

    override fun updateAirlines() {
        // Does nothing if provideDrawBuilder has not run yet.
        passengerDetailsItemBuilder?.notifyAirlinesLoaded()
    }

    override fun getLayoutId(): Int {
        return R.layout.person_details_ac
    }
}
