/*
 * Provides Fragment helpers for dialogs: an AlertDialog with one or two buttons, showing any
 * DialogFragment in the child fragment manager, and a single loading dialog that the user cannot
 * cancel. The loading dialog is found again by its fixed tag in childFragmentManager. For that
 * reason, showLoadingDialog and dismissLoadingDialog must be called on the same fragment to reach
 * the same instance.
 */
package com.evtetec.android.ui.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evtetec.android.databinding.LayoutLoadingDialogBinding

private const val LOADING_DIALOG_TAG = "loading_dialog"

fun Fragment.showDialog(
    title: String? = null,
    message: String,
    positiveButton: String,
    positiveClickListener: () -> Unit = {},
    negativeButton: String? = null,
    negativeClickListener: () -> Unit = {}
) {
    // Because the dialog is not cancelable, back press and outside taps don't close it; only a
    // button does.
    val builder = AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveButton) { _, _ -> positiveClickListener() }
    if (negativeButton != null) {
        builder.setNegativeButton(negativeButton) { _, _ -> negativeClickListener() }
    }
    builder.show()
}

fun Fragment.showChildDialogFragment(dialog: DialogFragment) {
    // The tag is the dialog's class name, so two dialogs of the same class share one tag.
    dialog.show(childFragmentManager, dialog.javaClass.simpleName)
}

fun Fragment.showLoadingDialog(message: String? = null) {
    // A call made while the dialog is showing only updates its text. Because showNow commits
    // synchronously, a call right after a show already finds the dialog by tag instead of adding a
    // second one.
    val shown = childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialog
    if (shown != null) {
        shown.setMessage(message)
        return
    }
    LoadingDialog().apply {
        arguments = bundleOf(LoadingDialog.ARG_MESSAGE to message)
        isCancelable = false
    }.showNow(childFragmentManager, LOADING_DIALOG_TAG)
}

/**
 * Does nothing when no dialog carries the tag; state loss is allowed so this can run after the
 * state is saved.
 */
fun Fragment.dismissLoadingDialog() {
    (childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}

class LoadingDialog : DialogFragment() {

    private var binding: LayoutLoadingDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutLoadingDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        setMessage(arguments?.getString(ARG_MESSAGE))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets setMessage skip a view that no longer exists.
        binding = null
    }

    /**
     * Writing the message into the arguments lets onCreateView read it back after the view is
     * recreated. Before the view exists or after it is destroyed, binding is null and only the
     * arguments change. A null or blank message hides the text view.
     */
    fun setMessage(message: String?) {
        arguments = bundleOf(ARG_MESSAGE to message)
        binding?.loadingTextView?.apply {
            text = message
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
