/*
 * Shows a toolbar and a list of legal documents, and opens the tapped document's URL with an
 * ACTION_VIEW intent. newInstance stores the router, onCreateView inflates the binding, and
 * onViewCreated then builds the presenter and the progress dialog before it sets up the toolbar
 * and the list. A tap travels from the adapter row to the presenter and back to onItemSelected
 * here, which asks the presenter for the matching URL.
 */
package com.evtetec.android.main.legalDocuments

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.evtetec.android.R
import com.evtetec.android.basepages.BaseFragment
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.FragmentLegalDocumentsBinding
import com.evtetec.android.refactor.core.navigation.ProfileRouter

class LegalDocumentsFragment : BaseFragment(), Body.View {
    private lateinit var presenter: Body.Presenter
    private lateinit var progress: ProgressDialog
    private lateinit var binding: FragmentLegalDocumentsBinding
    private lateinit var router: ProfileRouter

    companion object {
        const val TAG = "LegalDocsFrag"

        fun newInstance(router: ProfileRouter): LegalDocumentsFragment {
            return LegalDocumentsFragment().apply { this.router = router }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegalDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setRecViewParams, which reads the lateinit presenter to get its
        // adapter.
        presenter = LegalDocumentsPresenter(this)
        progress = ProgressDialog(activity).apply { setTitle(getString(R.string.message_loading)) }
        setToolbarParams()
        setRecViewParams()
    }




    private fun setToolbarParams() {
        binding.toolbar.apply {
            setTitle(getString(R.string.title_legal_documents))
            initHomeButton(
                PseudoToolBar.HomeButtonType.ARROW,activity
            )
        }
    }

    private fun setRecViewParams() {
        binding.documentsRecView.apply {
            layoutManager = LinearLayoutManager(activity)
            // This requires the fragment to be attached; activity!! throws if activity is null.
            adapter = presenter.getLegalDocumentsRecViewAdapter(activity!!.baseContext)
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.hide()
    }

    override fun onItemSelected(position: Int) {
        // The URL comes from the repository's position table, so list positions must line up with
        // the header order.
        val url = presenter.getLegalDocumentsUrlByListPosition(position)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }
}
