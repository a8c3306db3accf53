/*
 * Shows a logout confirmation dialog whose views follow a view model's state. onCreateDialog
 * inflates the binding, collects uiState while the fragment is at least STARTED, and wires the
 * confirm and cancel buttons. On a Success state it clears SessionManager data, dismisses the
 * dialog, then runs the caller's callback. newInstance is where that callback gets set, and
 * onCreate relies on it being set.
 */
package com.evtetec.android.ui.auth

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.databinding.DialogLogoutBinding
import com.evtetec.presentation.viewModel.auth.LogoutDialogUIModel
import com.evtetec.presentation.viewModel.auth.LogoutDialogViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogoutDialogFragment : DialogFragment() {
    private var _binding: DialogLogoutBinding? = null
    /**
     * Throws if read before onCreateDialog inflates _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: LogoutDialogViewModel by viewModel()

    /**
     * Kept only as a field, not in the arguments Bundle, so it is null after the system recreates
     * the fragment.
     */
    var onLogoutSuccess: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its callback, so it closes instead of ending
        // the session without telling the screen that opened it.
        if (savedInstanceState != null && onLogoutSuccess == null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogLogoutBinding.inflate(layoutInflater)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again from uiState
            // when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when (it) {
                        is LogoutDialogUIModel.None -> showContent()
                        is LogoutDialogUIModel.Loading -> showLoader()
                        is LogoutDialogUIModel.Success -> {
                            SessionManager.clearData()
                            dismiss()
                            // Runs after dismiss, so the caller is notified only once the session
                            // data is cleared and the dialog is closing.
                            onLogoutSuccess?.invoke()
                        }
                    }
                }
            }
        }
        binding.button1.setOnClickListener {
            viewModel.logout()
        }
        binding.button2.setOnClickListener {
            dismiss()
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    /**
     * showContent and showLoader each make one of the two views visible and hide the other.
     */
    private fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.progressLoading.visibility = View.GONE
    }

    private fun showLoader() {
        binding.progressLoading.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(onLogoutSuccess: () -> Unit): LogoutDialogFragment =
            LogoutDialogFragment().apply {
                this.onLogoutSuccess = onLogoutSuccess
                arguments = Bundle()
            }
    }
}
