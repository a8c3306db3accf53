/*
 * Shows a support web page in a WebView within the main activity. newInstance stores the URL in
 * the arguments, onCreateView hides the bottom navigation through the activity-scoped
 * MainActivityViewModel, and onViewCreated configures and loads the page while a progress bar
 * tracks loading. When the view is destroyed, an empty result under "requestKey" is posted to the
 * parent fragment manager so a listener there can react to the screen closing.
 */
package com.evtetec.android.main.account.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.activityViewModels

import com.evtetec.android.basepages.BaseEdgeToEdgeFragment
import com.evtetec.android.databinding.FragmentSupportWebViewBinding
import com.evtetec.android.main.MainActivity
import com.evtetec.core.utils.ViewExt
import com.evtetec.presentation.viewModel.main.MainActivityViewModel

class SupportWebViewFragment : BaseEdgeToEdgeFragment() {

    /**
     * Scoped to the activity, so this is the same instance MainActivity and other fragments see.
     */
    private val mainViewModel:
            MainActivityViewModel by activityViewModels()
    private lateinit var binding: FragmentSupportWebViewBinding

    companion object {


        private const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(
            url: String
        ): SupportWebViewFragment = SupportWebViewFragment().apply {
            // Arguments survive fragment recreation, so onViewCreated can always read the URL back
            // from here.
            arguments = Bundle().apply {
                putString(ARG_URL, url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupportWebViewBinding.inflate(inflater, container, false)
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity as MainActivity
        mainViewModel.onBottomNavVisibilityChanged(false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing URL leaves the WebView empty; nothing is loaded.
        val url = arguments?.getString(ARG_URL)

        binding.supportWebview.settings.javaScriptEnabled = true
        binding.supportWebview.settings.domStorageEnabled = true

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to another app.
        binding.supportWebview.webViewClient = WebViewClient()
        setupWebView(binding)

        if (url != null) {
            binding.supportWebview.loadUrl(url)
        }
        ViewExt.applyBottomInsetToPadding(view)

    }

    private fun setupWebView(binding: FragmentSupportWebViewBinding) { //ЗАГРУЗКА ВЕБВЬЮ
        binding.supportWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The progress bar hides, and the WebView is set visible, only once progress
                // reaches exactly 100; any lower value shows the bar again.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                    binding.supportWebview.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view destruction, so the listener is notified each time this screen's view
        // goes away.
        parentFragmentManager.setFragmentResult(
            "requestKey",
            Bundle.EMPTY
        )
    }
}
