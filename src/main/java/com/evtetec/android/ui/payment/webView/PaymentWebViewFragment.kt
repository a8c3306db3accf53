/*
 * Runs a payment confirmation page (3-D Secure, SBP or SberBNPL) inside a Secure3DWebView and
 * passes what the page reports back to a screen-scoped PaymentWebViewViewModel. Input comes from
 * the activity-scoped PaymentViewModel's paymentWebViewData. The fragment copies it into the
 * screen view model and starts the flow. That view model emits PaymentWebViewUIModel states, and
 * onViewStateChange turns each one into a web view load, a progress change, an error dialog or
 * navigation. Listener callbacks send md, cres, redirects and page events back to the view model,
 * and paymentTYPData is written to the shared view model before each move to the result screen.
 */
package com.evtetec.android.ui.payment.webView

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule
import com.evtetec.android.databinding.FragmentPaymentWebViewBinding
import com.evtetec.android.main.buy.utils.Secure3DWebView
import com.evtetec.android.ui.base.BaseFragment
import com.evtetec.android.ui.core.dialog.showDialog
import com.evtetec.android.ui.extension.observe
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.utils.ViewExt
import com.evtetec.domain.models.payment.PaymentTYPData
import com.evtetec.domain.models.payment.ProcessingCategory
import com.evtetec.presentation.viewModel.BaseViewModel
import com.evtetec.presentation.viewModel.payment.PaymentViewModel
import com.evtetec.presentation.viewModel.payment.PaymentWebViewUIModel
import com.evtetec.presentation.viewModel.payment.PaymentWebViewViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentWebViewFragment : BaseFragment<FragmentPaymentWebViewBinding, BaseViewModel>() {

    /**
     * Copied from the latest paymentWebViewData and used only to build PaymentTYPData when an SSL
     * error ends the flow.
     */
    private var isBooking = false
    /**
     * Set true only by LoadSBPData and cleared by Load, Load3dsData, LoadWithPost and
     * LoadSberBNPLData. LoadNav and LoadURL leave it as it was, and it decides how
     * shouldOverrideUrlLoading treats a URL.
     */
    private var isSbpMethod = false
    private var isSbpStarted = false
    /**
     * Stays null until paymentWebViewData arrives. Only Card makes onAuthorizationSucceed stop the
     * page load.
     */
    private var paymentMethod: ProcessingCategory? = null
    override fun getViewBinding() = FragmentPaymentWebViewBinding.inflate(layoutInflater)
    val viewModel: PaymentWebViewViewModel by viewModel()


    /**
     * Activity scope lets this fragment and the result screen share paymentWebViewData and
     * paymentTYPData.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Adds the observer only when none is attached, so a recreated view does not stack a
        // second observer that would handle each state twice.
        if (!viewModel.view.hasObservers()) {
            observe(viewModel.view, ::onViewStateChange)
        }

        // Every emission restarts the flow. isBooking and paymentMethod are stored after
        // startWebViewFlow, so anything the start triggers synchronously still sees the previous
        // values.
        paymentViewModel.paymentWebViewData.observe(viewLifecycleOwner) {
            viewModel.setPaymentWebViewData(it)
            viewModel.startWebViewFlow()
            this.isBooking = it.isBooking
            this.paymentMethod = it.currentPaymentMethod
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // System back and the toolbar arrow both open the same confirmation dialog. The callback
        // is tied to the view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }

        ViewExt.applyTopInsetToMargin(binding.toolbar)
        binding.webView.also { wb ->
            wb.isFocusable = true
            wb.isFocusableInTouchMode = true
            wb.settings.javaScriptEnabled = true
            wb.listener = object : Secure3DWebView.Listener {

                // md and cres are stored first so they are in place when startFinish3DsCreditCard
                // runs. Non-card methods keep loading the page.
                override fun onAuthorizationSucceed(md: String, cres: String) {

                    if (paymentMethod == ProcessingCategory.Card)
                        binding.webView.stopLoading()

                    viewModel.setMd(md)
                    viewModel.setCres(cres)
                    viewModel.startFinish3DsCreditCard()

                }

                // Any SSL error ends the payment as ERROR_PAYMENT instead of continuing the page.
                // The result data is written before navigating so the result screen can read it.
                override fun onReceivedSslError(error: SslError) {
                    error?.let {
                        paymentViewModel.paymentTYPData.value =
                            PaymentTYPData(
                                TYPStatus.ERROR_PAYMENT,
                                isBooking
                            )
                        navigateToTYP()
                    }
                }


                // For SBP every overridden URL opens an external activity and marks SBP as
                // started. Otherwise the URL is handed to the view model to decide where to go.
                override fun shouldOverrideUrlLoading(url: Uri, cres: String?) {
                    if (isSbpMethod) {
                        isSbpStarted = true
                        viewModel.isSbpStarted()

                        // SBP payment continues in an external app
                        requireActivity().startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                url
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        viewModel.redirectToUrl(url.toString())
                    }
                }

                // A null URL reaches the view model as an empty string.
                override fun onShouldInterceptRequest(url: String?, cres: String?) {
                    viewModel.onShouldInterceptRequest(url.orEmpty())
                }

                override fun onFinishLoading(url: String?, cres: String?) {
                    viewModel.onFinishLoading(url.orEmpty())
                }

                // A blank cRes is ignored. Otherwise it finishes the card flow just as
                // onAuthorizationSucceed does, but without md or stopping the load.
                override fun setCRes(cRes: String) {
                    if (cRes.isNotBlank()) {
                        viewModel.setCres(cRes)
                        viewModel.startFinish3DsCreditCard()
                    }
                }
            }
        }


        DataForAnalyticsPaymentModule.sendOpenScreenWebView()
    }

    /**
     * Forwarded on every resume, including when the user comes back from the external app opened
     * for SBP.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun navigateToTYP() {
        findNavController().navigate(R.id.action_paymentWebViewFragment_to_paymentTYPFragment)
    }


    /**
     * Redelivered states are dropped so a replayed state does not reload the page, reopen a dialog
     * or navigate a second time.
     */
    fun onViewStateChange(result: PaymentWebViewUIModel) {
        if (result.isRedelivered) {
            return
        }

        when (result) {

            is PaymentWebViewUIModel.Load -> {
                binding.progress.visibility = View.GONE
                handleLoading(false)
                isSbpMethod = false
                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.load(result.actionUrl, result.md, result.paReq, result.termUrl)
                    binding.webView.isVisible = true
                }
            }

            is PaymentWebViewUIModel.LoadNav -> {
                binding.progress.visibility = View.GONE
                handleLoading(false)

                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.loadNav(result.actionUrl, result.md, result.cReq)
                    binding.webView.isVisible = true
                }
            }

            is PaymentWebViewUIModel.Load3dsData -> {
                isSbpMethod = false
                binding.progress.visibility = View.GONE
                handleLoading(false)
                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.loadDataFor3DS2(result.threeDSV2Data, result.mdOrder, result.callback)
                    binding.webView.isVisible = true
                }
            }

            is PaymentWebViewUIModel.LoadWithPost -> {
                isSbpMethod = false
                binding.progress.visibility = View.GONE
                handleLoading(false)
                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.loadWithPost3DsV2(result.actionUrl, result.md, result.creq, result.termUrl)
                    binding.webView.isVisible = true
                }
            }

            is PaymentWebViewUIModel.Loading -> {
                handleLoading(true)
                binding.progress.progress = 1f
                binding.progress.visibility = View.VISIBLE
            }

            is PaymentWebViewUIModel.LoadSBPData -> {
                isSbpMethod = true

                binding.progress.visibility = View.GONE
                handleLoading(false)

                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.loadForSBP(result.navigationUrl)
                    binding.webView.isVisible = true
                }

            }

            is PaymentWebViewUIModel.LoadSberBNPLData -> {
                isSbpMethod = false

                binding.progress.visibility = View.GONE
                handleLoading(false)

                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.loadForSberBNPL(result.navigationUrl)
                    binding.webView.isVisible = true
                }
            }

            is PaymentWebViewUIModel.ShowErrorDialog -> {
                sendInternetConnectionError()
                handleLoading(false)
                showDialog(
                    message = getString(R.string.message_error_internet),
                    positiveButton = getString(R.string.button_retry),
                    positiveClickListener = viewModel::onRetryClick,
                    negativeButton = getString(R.string.button_cancel),
                    negativeClickListener = viewModel::onCancelClick
                )
            }

            is PaymentWebViewUIModel.NavigateToTYP -> {
                handleLoading(false)
                paymentViewModel.paymentTYPData.value = result.data
                navigateToTYP()
            }

            is PaymentWebViewUIModel.LoadURL -> {
                binding.progress.visibility = View.GONE
                handleLoading(false)

                binding.webView.also {
                    it.setTermUrl(result.termUrl)
                    it.loadNewUrl(result.url)
                    binding.webView.isVisible = true

                }
            }

            is PaymentWebViewUIModel.StopLoadingWebView -> {
                binding.webView.stopLoading()
            }

        }
    }

    /**
     * The dialog cannot be dismissed without choosing. OK calls startFinish3Ds(true), and cancel
     * only closes the dialog and leaves the page running.
     */
    private fun onBackPressed() {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.dialog_title_warning)
            .setMessage(R.string.message_pay_3ds_cancel)
            .setPositiveButton(R.string.button_ok) { _, _ ->
                viewModel.startFinish3Ds(true)
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Sent each time the connection error dialog is shown, just before it appears.
     */
    private fun sendInternetConnectionError() {
        DataForAnalyticsPaymentModule.sendOrderPaymentWebViewInternetConnection()
    }

}
