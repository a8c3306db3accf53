/*
 * Dialog that shows one fare family's header and bullet description, and lets the user either
 * select that fare or close. The caller constructs it and calls showDialog. Its show() runs
 * onCreate, which inflates the binding, so the listeners set afterwards find it ready. The
 * callback receives true on select and false on either close control, and each control also
 * dismisses the dialog.
 */
package com.evtetec.android.main.flights.fareFamilies

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.evtetec.android.R
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.databinding.DialogFareFamilyBinding
import com.evtetec.android.kotlinGlobalClasses.getMarkdownBoldSpannableString
import com.evtetec.core.utils.ViewExt
import java.util.Locale

class FareFamilyDialog(context: Context, private val header: String, private val text: String, private val isCurrentFare: Boolean) : Dialog(context) {

    lateinit var binding : DialogFareFamilyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFareFamilyBinding.inflate(layoutInflater)
        // The no-title feature must be requested before setContentView, or the framework throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        ViewExt.applyBottomInsetToPadding(binding.root)
        window?.setWindowParams()
        setTexts()
    }

    fun showDialog(body: (Boolean) -> Unit) {
        show()

        binding.closeButton.setOnClickListener {
            body(false)
            dismiss()
        }

        binding.closeButtonLayout.setOnClickListener {
            body(false)
            dismiss()
        }

        // When this is already the current fare, the select button is greyed, disabled and
        // labelled as already selected.
        if (!isCurrentFare) enableSelectButton()
        else disableSelectButton()

        binding.selectButton.text =
            if (isCurrentFare) context.getString(R.string.button_already_selected)
            else context.getString(R.string.button_select)

        binding.selectButton.setOnClickListener {
            body(true)
            dismiss()
        }
    }

    private fun Window.setWindowParams() {
        // The background is transparent and the window spans the full width at content height. The
        // attributes are copied, changed and assigned back so that the window applies them.
        setBackgroundDrawable(ColorDrawable(0))
        WindowManager.LayoutParams().apply {
            copyFrom(attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = this
        }
    }

    private fun enableSelectButton() {
        binding.selectButton.apply {
            setBackgroundResource(R.drawable.bg_blue_radius_2)
            setTextColor(Color.WHITE)
            isEnabled = true
        }
    }

    private fun disableSelectButton() {
        binding.selectButton.apply {
            setTextColor(ContextCompat.getColor(context, R.color.gray_button_disabled))
            setBackgroundResource(R.drawable.bg_gray_radius_2)
            isEnabled = false
        }
    }

    private fun setTexts() {
        binding.headerTv.text = header
        Environment.getLanguage()
        // The close label is upper-cased using the device's default locale.
        binding.closeButton.text = binding.closeButton.context.getString(R.string.button_close).uppercase(Locale.getDefault())
        getListFromMarkdownText(text).forEach {
            addDescriptionTextToContainer(FareFamilyDescriptionMarkdownTextView(context, it))
        }
    }

    private fun addDescriptionTextToContainer(view: FareFamilyDescriptionMarkdownTextView) {
        binding.descriptionTvContainer.addView(view)
    }

    /**
     * Uses the same splitting as the bottom sheet. Pieces between "- " markers are kept, those of
     * four characters or fewer are dropped, and the last two characters are cut from any piece
     * containing "\r\n".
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
}
