/*
 * Shows alert dialogs for a fragment and re-shows the pending one after the fragment is recreated.
 * Each show call packs its parameters into a Bundle and keeps it in mLastDialogBundle. That Bundle
 * is written into the saved state, and onViewCreated reads it back and rebuilds the dialog.
 * Pressing a button or cancelling the dialog clears it, so only a dialog still waiting for the
 * user comes back. Button presses reach subclasses through onDialogButtonClick as the tag given
 * when the dialog was shown, together with the optional extra Bundle.
 */
package com.evtetec.android.refactor.core.moxy.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evtetec.android.R
import com.evtetec.android.analytic.GTM
import com.evtetec.android.basepages.DialogsActivity

abstract class
DialogsMoxyFragment : AnalyticMoxyFragment(){
    // The parameter Bundle of the dialog now on screen, or null once the user has answered or
    // cancelled it; the button and cancel handlers reset it.
    private var mLastDialogBundle: Bundle? = null

    private val DIALOG_PARAMS_SAVED_DIALOG = "dialog_params_title"
    // Alert bundles and popup bundles use the same keys, but alerts store the title and button
    // labels as Int resource ids, while popups store them as Strings.
    private val DIALOG_PARAMS_TITLE = "dialog_params_title"
    private val DIALOG_PARAMS_MESSAGE = "dialog_params_message"
    private val DIALOG_PARAMS_ICON = "dialog_params_icon"
    private val DIALOG_PARAMS_POSITIVE_BUTTON = "dialog_params_positive_button"
    private val DIALOG_PARAMS_POSITIVE_TAG = "dialog_params_positive_tag"
    private val DIALOG_PARAMS_CANCEL_BUTTON = "dialog_params_DialogsActivity"
    private val DIALOG_PARAMS_CANCEL_TAG = "dialog_params_cancel_tag"
    private val DIALOG_PARAMS_IS_CANCELABLE = "dialog_params_is_cancelable"
    private val DIALOG_PARAMS_EXTRA = "dialog_params_extra"

    // A button given this tag closes the dialog and clears the saved state, and the base
    // onDialogButtonClick does nothing more with it.
    val DIALOG_TAG_NO_ACTION = "dialog_tag_no_action" //need to close dialog without any action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh start has no saved state, so nothing is restored; after a rotation, the dialog
        // that was open at save time is shown again.
        if (savedInstanceState != null) {
            mLastDialogBundle = savedInstanceState.getBundle(DIALOG_PARAMS_SAVED_DIALOG)
            onRestoreDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // No entry is written when no dialog is pending, so getBundle returns null on restore and
        // nothing is re-shown.
        mLastDialogBundle?.let { outState.putBundle(DIALOG_PARAMS_SAVED_DIALOG, it) }
    }

    private fun onRestoreDialog() {
        mLastDialogBundle?.let {
            // The kind of dialog follows from how the title was stored: an alert bundle holds it
            // as an Int, so getString returns null and the alert path is taken, while a popup
            // title is always a String.
            if (it.getString(DIALOG_PARAMS_TITLE) != null) showPopupDialog(it) else showCustomAlertDialog(it)
        }
    }

    open fun showToast(message: Int) {
        val activity = activity
        // Hosts that are not a DialogsActivity get no toast.
        if (activity is DialogsActivity) {
            activity.showToast(message)
        }
    }

    open fun onDialogButtonClick(tag: String, extra: Bundle?) {
        // Subclasses override this to act on their own tags, and the extra is the Bundle passed
        // when the dialog was shown.
        if (tag == DIALOG_TAG_NO_ACTION) return
    }

    fun showInternetErrorDialog(positiveTag: String) {
        // An OK button only: cancelButton 0 and a null cancelTag leave getBuilder without a
        // negative button.
        showInternetErrorDialog(R.string.button_ok, positiveTag, 0, null)
    }

    fun showInternetErrorDialog(positiveTag: String, cancelTag: String) {
        // Example: showInternetErrorDialog("retry", "cancel") gives a non-cancelable warning with
        // Retry and Cancel buttons, and tapping Retry calls onDialogButtonClick("retry", null).
        showInternetErrorDialog(R.string.button_retry, positiveTag, R.string.button_cancel, cancelTag)
    }

    private fun showInternetErrorDialog(
        positiveButton: Int,
        positiveTag: String,
        cancelButton: Int,
        cancelTag: String?
    ) {
        showCustomAlertDialog(
            R.string.dialog_title_warning,
            R.string.message_error_internet, 0,
            positiveButton, positiveTag,
            cancelButton, cancelTag, false, null
        )
    }

    fun showDataErrorDialog(message: Int, positiveTag: String) {
        showDataErrorDialog(message, positiveTag, null)
    }

    // An error-titled dialog with only OK; bundle comes back as the extra argument of
    // onDialogButtonClick.
    fun showDataErrorDialog(message: Int, positiveTag: String, bundle: Bundle?) {
        showCustomAlertDialog(
            R.string.dialog_title_error,
            message, 0,
            R.string.button_ok, positiveTag,
            0, null, false, bundle
        )
    }

    // Unlike the Int-message overloads below, this one sends no analytics event.
    fun showActionWarningDialog(message: String, positiveButton: Int, positiveTag: String){
        showCustomAlertDialog(
            R.string.dialog_title_warning,
            message, 0,
            positiveButton, positiveTag,
            0, null, false, null
        )
    }

    fun showActionWarningDialog(message: Int, positiveButton: Int, positiveTag: String) {
        showActionWarningDialog(message, positiveButton, positiveTag,0, null)
    }

    fun showActionWarningDialog(
        message: Int, positiveButton: Int,
        positiveTag: String, cancelButton: Int,
        cancelTag: String?
    ) {
        showActionWarningDialog(message, positiveButton, positiveTag, cancelButton, cancelTag, null)
    }

    fun showActionWarningDialog(
        message: Int, positiveButton: Int,
        positiveTag: String, cancelButton: Int,
        cancelTag: String?, bundle: Bundle?
    ) {
        // The Int-message overloads above delegate here, so every one of them logs the resolved
        // title and message before the dialog appears.
        GTM.INSTANCE.getAlLScreensEvents().eventShowErrorDialog(
            "User action error",
            getString(R.string.dialog_title_warning),
            getString(message)
        )
        showCustomAlertDialog(
            R.string.dialog_title_warning,
            message, 0,
            positiveButton, positiveTag,
            cancelButton, cancelTag, false, bundle
        )
    }

    fun showCustomAlertDialog(
        title: Int, message: Int,
        positiveButton: Int, positiveTag: String,
        cancelButton: Int, cancelTag: String?
    ) {
        // Only the message is turned into text here; title and button ids stay numeric and are
        // resolved when the dialog is built.
        val messageText = getString(message)

        showCustomAlertDialog(
            title, messageText, 0,
            positiveButton, positiveTag,
            cancelButton, cancelTag, false, null
        )
    }

    fun showCustomAlertDialog(
        title: Int, message: Int, icon: Int,
        positiveButton: Int, positiveTag: String,
        cancelButton: Int, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ) {
        val messageText = getString(message)

        showCustomAlertDialog(
            title, messageText, icon,
            positiveButton, positiveTag,
            cancelButton, cancelTag,
            isCancelable, extra
        )
    }

    fun showCustomAlertDialog(
        title: Int, message: String, icon: Int,
        positiveButton: Int, positiveTag: String,
        cancelButton: Int, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ) {
        val bundle = setDialogParamsToBundle(
            title, message, icon, positiveButton, positiveTag,
            cancelButton, cancelTag, isCancelable, extra
        )

        // The bundle is recorded before the dialog is shown, so a save that happens while it is
        // open keeps it.
        mLastDialogBundle = bundle
        showCustomAlertDialog(bundle)
    }

    fun showCustomPopupDialog(
        title: String, message: String, icon: Int,
        positiveButton: String, positiveTag: String?,
        cancelButton: String, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ) {
        val bundle = setParamsToPopupDialog(
            title, message, icon, positiveButton, positiveTag,
            cancelButton, cancelTag, isCancelable, extra
        )

        // Same recording step as the alert path, so popups survive recreation too.
        mLastDialogBundle = bundle
        showPopupDialog(bundle)
    }

    private fun setParamsToPopupDialog(
        title: String, message: String, icon: Int,
        positiveButton: String, positiveTag: String?,
        cancelButton: String, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ): Bundle {

        // Every field is stored as text, including the title; onRestoreDialog relies on that to
        // tell a popup from an alert.
        val bundle = Bundle()
        bundle.putString(DIALOG_PARAMS_TITLE, title)
        bundle.putString(DIALOG_PARAMS_MESSAGE, message)
        bundle.putInt(DIALOG_PARAMS_ICON, icon)
        bundle.putString(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton)
        bundle.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveTag)
        bundle.putString(DIALOG_PARAMS_CANCEL_BUTTON, cancelButton)
        bundle.putString(DIALOG_PARAMS_CANCEL_TAG, cancelTag)
        bundle.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, isCancelable)
        bundle.putBundle(DIALOG_PARAMS_EXTRA, extra)

        return bundle
    }

    private fun setDialogParamsToBundle(
        title: Int, message: String, icon: Int,
        positiveButton: Int, positiveTag: String,
        cancelButton: Int, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ): Bundle {

        // Title and button labels go in as resource ids; a 0 means that part is left out when the
        // dialog is built.
        val bundle = Bundle()
        bundle.putInt(DIALOG_PARAMS_TITLE, title)
        bundle.putString(DIALOG_PARAMS_MESSAGE, message)
        bundle.putInt(DIALOG_PARAMS_ICON, icon)
        bundle.putInt(DIALOG_PARAMS_POSITIVE_BUTTON, positiveButton)
        bundle.putString(DIALOG_PARAMS_POSITIVE_TAG, positiveTag)
        bundle.putInt(DIALOG_PARAMS_CANCEL_BUTTON, cancelButton)
        bundle.putString(DIALOG_PARAMS_CANCEL_TAG, cancelTag)
        bundle.putBoolean(DIALOG_PARAMS_IS_CANCELABLE, isCancelable)
        bundle.putBundle(DIALOG_PARAMS_EXTRA, extra)

        return bundle
    }

    // Shows the dialog without setting mLastDialogBundle, so a bundle passed straight in is only
    // re-shown on restore if it was already recorded.
    fun showCustomAlertDialog(bundle: Bundle) {
        val title = bundle.getInt(DIALOG_PARAMS_TITLE, 0)
        // Missing keys fall back to 0 or null, which makes getBuilder leave out the title, icon or
        // button.
        val message = bundle.getString(DIALOG_PARAMS_MESSAGE, "")
        val icon = bundle.getInt(DIALOG_PARAMS_ICON, 0)
        val positiveButton = bundle.getInt(DIALOG_PARAMS_POSITIVE_BUTTON, 0)
        val positiveTag = bundle.getString(DIALOG_PARAMS_POSITIVE_TAG, null)
        val cancelButton = bundle.getInt(DIALOG_PARAMS_CANCEL_BUTTON, 0)
        val cancelTag = bundle.getString(DIALOG_PARAMS_CANCEL_TAG, null)
        val isCancelable = bundle.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false)
        val extra = bundle.getBundle(DIALOG_PARAMS_EXTRA)

        val builder = getBuilder(title, message, icon,
                                 positiveButton, positiveTag,
                                 cancelButton, cancelTag,
                                 isCancelable, extra)
        builder.show()

    }

    private fun showPopupDialog(bundle: Bundle?) {

        // Missing labels become empty, and getPopupBuilder then leaves out the title or button.
        val title = bundle!!.getString(DIALOG_PARAMS_TITLE, "")
        val message = bundle.getString(DIALOG_PARAMS_MESSAGE, "")
        val icon = bundle.getInt(DIALOG_PARAMS_ICON, 0)
        val positiveButton = bundle.getString(DIALOG_PARAMS_POSITIVE_BUTTON, "")
        val positiveTag = bundle.getString(DIALOG_PARAMS_POSITIVE_TAG, null)
        val cancelButton = bundle.getString(DIALOG_PARAMS_CANCEL_BUTTON, "")
        val cancelTag = bundle.getString(DIALOG_PARAMS_CANCEL_TAG, null)
        val isCancelable = bundle.getBoolean(DIALOG_PARAMS_IS_CANCELABLE, false)
        val extra = bundle.getBundle(DIALOG_PARAMS_EXTRA)

        val builder = getPopupBuilder(
            title, message, icon,
            positiveButton, positiveTag,
            cancelButton, cancelTag,
            isCancelable, extra
        )
        builder.show()
    }

    private fun getPopupBuilder(
        title: String, message: String, icon: Int,
        positiveButton: String, positiveTag: String?,
        cancelButton: String, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ): AlertDialog {

        val builder = AlertDialog.Builder(context!!)
        builder.setCancelable(isCancelable)

        // Only a cancelable dialog can be dismissed without a button, so only then is a handler
        // needed to drop the saved bundle.
        if (isCancelable) {
            builder.setOnCancelListener { mLastDialogBundle = null }
        }
        if (title != "") {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        if (icon != 0) {
            builder.setIcon(icon)
        }
        // A button is added only with both a non-empty label and a tag; without either, that
        // button is absent.
        if (positiveButton != "" && positiveTag !== null) {
            builder.setPositiveButton(positiveButton) { dialog, which ->
                mLastDialogBundle = null
                onDialogButtonClick(positiveTag, extra)
            }
        }
        if (cancelButton != "" && cancelTag !== null) {
            builder.setNegativeButton(cancelButton) { dialog, which ->
                mLastDialogBundle = null
                onDialogButtonClick(cancelTag, extra)
            }
        }

        // Returns the built dialog without showing it; showPopupDialog calls show.
        return builder.create()
    }
    private fun getBuilder(
        title: Int, message: String, icon: Int,
        positiveButton: Int, positiveTag: String?,
        cancelButton: Int, cancelTag: String?,
        isCancelable: Boolean, extra: Bundle?
    ): AlertDialog {

        val builder = AlertDialog.Builder(context!!)
        builder.setCancelable(isCancelable)

        // A non-cancelable dialog has no cancel handler, so it stays saved until a button is
        // pressed.
        if (isCancelable) {
            builder.setOnCancelListener { mLastDialogBundle = null }
        }
        if (title != 0) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        if (icon != 0) {
            builder.setIcon(icon)
        }
        // A button needs a non-zero label id and a non-null tag; the internet dialog with
        // cancelButton 0 therefore shows only its positive button.
        if (positiveButton != 0 && positiveTag !== null) {
            builder.setPositiveButton(positiveButton) { dialog, which ->
                mLastDialogBundle = null
                onDialogButtonClick(positiveTag, extra)
            }
        }
        if (cancelButton != 0 && cancelTag !== null) {
            builder.setNegativeButton(cancelButton) { dialog, which ->
                mLastDialogBundle = null
                onDialogButtonClick(cancelTag, extra)
            }
        }

        // The caller, showCustomAlertDialog(bundle), shows what this returns.
        return builder.create()
    }
}
