/*
 * Screen for editing a policy holder. It reads an optional PersonData from the intent extras,
 * hands it to PolicyHolderPresenter, lists the person's fields in a RecyclerView and returns the
 * edited person as the activity result. Moxy gets the presenter from
 * provideNotebookDetailPresenter. When onInitView runs, the presenter calls back
 * provideDrawBuilder, providePersonParamList and updateListItems in that order, so the item
 * builder exists before the list uses it. Saving goes from the toolbar button to presenter
 * validation and ends in returnResult or a message.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.views.ProgressButton
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.PersonDetailsAcBinding
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper
import com.evtetec.android.main.additionalServices.policyHolder.PolicyHolderListItemsBuilder
import com.evtetec.android.main.person.PersonListItemsBuilder
import com.evtetec.android.refactor.core.moxy.activity.BaseDIMoxyActivity
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.presentation.notebook.policyholder.data.PolicyHolderInitParams
import com.evtetec.android.refactor.presentation.notebook.policyholder.di.PolicyHolderGraph
import com.evtetec.core.common.utils.PreferenceManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class PolicyHolderAc : BaseDIMoxyActivity<PolicyHolderGraph>(), PolicyHolderView {

    @InjectPresenter
    lateinit var presenter: PolicyHolderPresenter

    /**
     * Created in provideDrawBuilder. updateListItems dereferences it with !!, so
     * provideDrawBuilder must have run before it.
     */
    private var mBuilder: PolicyHolderListItemsBuilder? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var binding: PersonDetailsAcBinding

    override fun createGraph(): PolicyHolderGraph {
        return PolicyHolderGraph()
    }

    @ProvidePresenter
    fun provideNotebookDetailPresenter(): PolicyHolderPresenter {

        // If the extra is missing, policyHolder is null and the presenter starts with no person.
        val policyHolder: PersonData? = if (getSerializableExtraUnsafe(EXTRAS_KEY_POLICY_HOLDER) != null) {
            getSerializableExtraUnsafe(EXTRAS_KEY_POLICY_HOLDER) as PersonData
        } else {
            null
        }

        // The graph's presenter receives the person before it is returned to Moxy. That way its
        // later onInitView draws this person.
        graph.policyHolderPresenter.init(PolicyHolderInitParams(policyHolder))


        return graph.policyHolderPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, and setContentView then attaches its
        // root.
        binding = PersonDetailsAcBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInitToolbar(): PseudoToolBar {
        binding.personDetailsAcToolbar.setTitle(R.string.title_policy_holder)
        binding.personDetailsAcToolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this)

        // The save button hides the keyboard first. It passes the click to the presenter only when
        // checkElementsNotBlocked returns true.
        binding.personDetailsAcToolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, View.OnClickListener {
            CommonUtils.hideKeyboard(this)
            if (checkElementsNotBlocked()) {
                presenter.onSaveBtnClick()
            }
        })
        return binding.personDetailsAcToolbar
    }

    override fun onInitView() {
        super.onInitView()
        // The remove container is hidden on this screen.
        binding.personDetailsAcContainerRemove.visibility = View.GONE
        initButtonScan()
        presenter.onInitView()
    }

    private fun initButtonScan() {
        // The scan area appears only when this preference is true. When the key is unset, the
        // default of false hides it.
        val isRegulaAvailable = PreferenceManager.INSTANCE.getBoolean("key_preference_regula_avaliable", false)
        if (isRegulaAvailable) {
            binding.btnScanRegula.setOnClickListener { scanDocumentWithRegula() }
            binding.btnScanRegula.setOnCompleteLoadListener(object : ProgressButton.OnCompleteLoadListener {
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

    override fun showMessage(message: Int) {
        showToast(message)
    }

    fun showErrorRegulaDialog() {
        // The last argument, the string "232", is passed through to the dialog helper unchanged.
        showActionWarningDialog(R.string.text_regula_error_dialog, R.string.button_ok, "232")
    }

    override fun showProgress() {
        binding.btnScanRegula.startProgress()
    }

    /**
     * The result goes back under the same key that the input was read from, and it may hold null.
     * After RESULT_OK is set, the screen finishes.
     */
    override fun returnResult(policyHolder: PersonData?) {
        val intent = Intent()
        intent.putExtra(EXTRAS_KEY_POLICY_HOLDER, policyHolder)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showScanDialog() {
        showCustomTextDialog(R.string.text_regula_dialog_description, R.string.text_regula_dialog_title, R.string.button_ok, "232")
    }

    override fun provideDrawBuilder(policyHolder: PersonData?) {

        // Each field edit reaches presenter.onUpdatePerson, which stores the person and refreshes
        // the list only when needRefreshList is true.
        mBuilder = PolicyHolderListItemsBuilder(this, policyHolder,
                object : PersonListItemsBuilder.OnUpdatePersonDataListener {
                    override fun onUpdatePerson(person: PersonData, needRefreshList: Boolean) {
                        presenter.onUpdatePerson(person, needRefreshList)
                    }
                    override fun onScrollToNewItem(itemPosition: Int) {

                    }
                },true)
    }

    override fun providePersonParamList() {
        // Builds the RecyclerView found by this view id and uses mBuilder as its item source. For
        // that reason mBuilder must already be set.
        mRecyclerView = RecycleViewHelper.RecyclerBuilder()
                .setActivity(this)
                .setLayoutResId(R.id.person_details_ac_recycler_view)
                .setItemBuilder(mBuilder)
                .build()
    }

    override fun updateListItems() {
        // Hides the keyboard, then pushes the builder's current items into the list.
        CommonUtils.hideKeyboard(this)
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, mBuilder!!.items)
    }

    override fun onHomeButtonClick() {
        CommonUtils.hideKeyboard(this)
        super.onHomeButtonClick()
    }

    override fun getLayoutId(): Int = R.layout.person_details_ac

    companion object {
        const val EXTRAS_KEY_POLICY_HOLDER = "extras_key_policy_holder"
        const val REQUEST_CODE = 850
    }
}
