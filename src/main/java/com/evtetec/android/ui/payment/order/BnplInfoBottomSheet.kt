/*
 * Shows a bottom sheet that explains one buy-now-pay-later option. The factory stores the
 * category's pay-system tag name in the fragment arguments, and onCreate reads it back.
 * onViewCreated maps that name to a ProcessingCategory and fills the title and the two description
 * texts from HTML strings. Links in the description log an analytics event and then open
 * externally. The view binding exists only between onCreateView and onDestroyView.
 */
package com.evtetec.android.ui.payment.order

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.text.parseAsHtml

import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule
import com.evtetec.android.databinding.DialogBottomBnplInfoBinding
import com.evtetec.core.utils.setUrlHandler
import com.evtetec.domain.models.payment.ProcessingCategory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BnplInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {

        private const val BNPL_INFO_BOTTOM_SHEET_CATEGORY: String =
            "bnpl_info_bottom_sheet_category"

        /**
         * A null category or a null tag stores a null string, which onCreate turns into an empty
         * string.
         */
        fun newInstance(processingCategory: ProcessingCategory?) =
            BnplInfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(BNPL_INFO_BOTTOM_SHEET_CATEGORY, processingCategory?.paySystemTag?.name)
                }
            }
    }

    private var _binding: DialogBottomBnplInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: DialogBottomBnplInfoBinding get() = _binding!!
    private var category:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getString(BNPL_INFO_BOTTOM_SHEET_CATEGORY).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomBnplInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Only the Podeli and SberBNPL results set texts; any other result leaves the layout's
            // own texts in place.
            with(ProcessingCategory.fromCalculatePrice(category)){
                when (this) {
                    ProcessingCategory.Podeli -> {
                        title.text = getString(R.string.podeli).parseAsHtml()
                        description.text = getString(R.string.podeli_info_description).parseAsHtml()
                        descriptionInfo.text = getString(R.string.podeli_info_description_info).parseAsHtml()
                    }

                    ProcessingCategory.SberBNPL -> {
                        title.text = getString(R.string.sber_bnpl).parseAsHtml()
                        description.text = getString(R.string.bnpl_info_description).parseAsHtml()
                        descriptionInfo.text = getString(R.string.bnpl_info_description_info).parseAsHtml()
                    }

                    else -> Unit
                }
            }
            description.apply {
                // This is set before the cast below because a TextView with a movement method
                // keeps its text as a Spannable, so the cast finds spans to attach the URL handler
                // to.
                movementMethod = LinkMovementMethod.getInstance()
                (text as? Spannable)?.setUrlHandler { url ->
                    DataForAnalyticsPaymentModule.sendBNPLLinkClick()
                    // Each link click first logs an analytics event, then hands the URL to
                    // whatever activity handles ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    requireActivity().startActivity(intent)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
