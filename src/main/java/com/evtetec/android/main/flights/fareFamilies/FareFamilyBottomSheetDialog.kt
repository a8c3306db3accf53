/*
 * Bottom sheet that shows a fare-family title and turns the description into one bullet row per
 * item. newInstance stores both texts in the arguments, and onCreate reads them back.
 * onViewCreated then adds a FareFamilyDescriptionMarkdownTextView to the container for each piece
 * of the description.
 */
package com.evtetec.android.main.flights.fareFamilies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.android.databinding.DialogBottomFfInfoBinding
import com.evtetec.android.kotlinGlobalClasses.getMarkdownBoldSpannableString
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FareFamilyBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: DialogBottomFfInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    private val binding get() = _binding!!
    private var title: String? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(EXTRA_FF_INFO_TITLE)
        description = arguments?.getString(EXTRA_FF_INFO_DESCRIPTION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomFfInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        description?.let {
            getListFromMarkdownText(it).forEach { text ->
                addDescriptionTextToContainer(FareFamilyDescriptionMarkdownTextView(
                    requireContext(),
                    text
                ))
            }
        }
    }

    private fun addDescriptionTextToContainer(view: FareFamilyDescriptionMarkdownTextView) {
        binding.descriptionTvContainer.addView(view)
    }

    /**
     * Splits on "- ", drops pieces of four characters or fewer, and cuts the last two characters
     * from any piece that contains "\r\n". For example, "- Bag 23kg\r\n- Meals" gives "", "Bag
     * 23kg\r\n" and "Meals", which become "Bag 23kg" and "Meals". Bold markdown is then turned
     * into spans.
     */
    private fun getListFromMarkdownText(text: String) =
        text
            .split("- ")
            .filter { it.length > 4 }
            .map {
                it
                        .take(if (it.contains("\r\n")) it.length - 2 else it.length)
                .getMarkdownBoldSpannableString()
            }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }

    companion object {
        private const val EXTRA_FF_INFO_TITLE = "extra_ff_info_title"
        private const val EXTRA_FF_INFO_DESCRIPTION = "extra_ff_info_description"

        fun newInstance(title: String, description: String) =
            FareFamilyBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_FF_INFO_TITLE, title)
                    putCharSequence(EXTRA_FF_INFO_DESCRIPTION, description)
                }
            }
    }
}
