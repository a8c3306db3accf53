/*
 * Base edge-to-edge fragment typed by its ViewBinding and BaseViewModel: the subclass builds the
 * binding, whose root becomes the fragment's view, and after view creation that view is passed to
 * ViewExt.applyBottomInsetToPadding. Protected, overridable helpers show or dismiss a loading
 * dialog, show error messages in a snackbar on the binding root, and hide the soft keyboard.
 */
package com.evtetec.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.evtetec.android.basepages.BaseEdgeToEdgeFragment
import com.evtetec.android.ui.core.dialog.dismissLoadingDialog
import com.evtetec.android.ui.core.dialog.showLoadingDialog
import com.evtetec.android.ui.extension.showSnackBar
import com.evtetec.core.utils.ViewExt
import com.evtetec.presentation.viewModel.BaseViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding, ViewModel: BaseViewModel> : BaseEdgeToEdgeFragment() {

  lateinit var binding: VB
    protected set

  abstract fun getViewBinding(): VB

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // The view returned by super is discarded, and binding must be assigned here before any helper
    // reads it, since reading a lateinit before assignment throws.
    binding = getViewBinding()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observerEvents()
    ViewExt.applyBottomInsetToPadding(view)
  }

  private fun observerEvents() {
  }

  open protected fun handleLoading(isLoading: Boolean, message: String? = null) {
    if (isLoading) showLoadingDialog(message = message)
    else dismissLoadingDialog()
  }

  open protected fun handleErrorMessage(message: String?) {
    // Null or blank messages are ignored entirely, so any open loading dialog stays shown.
    if (!message.isNullOrBlank()) {
      dismissLoadingDialog()
      showSnackBar(binding.root, message)
    }
  }

  open protected fun hideKeyboard() {
    // Returns without hiding anything when the activity has no content view.
    val view = requireActivity().findViewById<View>(android.R.id.content) ?: return
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

}
