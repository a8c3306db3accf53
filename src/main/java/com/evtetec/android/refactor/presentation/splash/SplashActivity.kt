/*
 * Splash screen that starts analytics, a database update and a version check through its Moxy
 * presenter, then forwards to MainActivity. The presenter comes from SplashGraph; a Koin view
 * model authorizes a stored session, and its uiState decides whether the session is kept or
 * cleared. showViewCanRun's dialog continues through startAuth on every choice, and every route to
 * MainActivity goes through resendDeepLink.
 */
package com.evtetec.android.refactor.presentation.splash

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.android.R
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.databinding.SplashAcBinding
import com.evtetec.android.main.MainActivity
import com.evtetec.android.refactor.core.moxy.activity.BaseDIMoxyActivity
import com.evtetec.android.refactor.presentation.splash.di.SplashGraph
import com.evtetec.presentation.viewModel.splash.SplashScreenUIModel
import com.evtetec.presentation.viewModel.splash.SplashViewModel
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseDIMoxyActivity<SplashGraph>(), SplashView {

    private lateinit var binding: SplashAcBinding

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    @ProvidePresenter
    fun provideSplashPresenter(): SplashPresenter {
        // Moxy reaches this through the presenters binder's providePresenter, so the instance is
        // the one injected into SplashGraph.
        return graph.splashPresenter
    }

    override fun createGraph(): SplashGraph {
        return SplashGraph()
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_ac
    }

    override fun onInitView() {
        super.onInitView()
        // Binds to the views already under the content root instead of inflating the layout again.
        binding = SplashAcBinding.bind(findViewById(android.R.id.content))
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts when it
            // returns, so navigation is not triggered in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when (it) {
                        SplashScreenUIModel.None -> {}
                        SplashScreenUIModel.OpenMain -> {
                            SessionManager.saveIsAuthorized(true)
                            resendDeepLink()
                        }
                        // Logout wipes stored session data before forwarding, so MainActivity
                        // starts signed out.
                        SplashScreenUIModel.Logout -> {
                            SessionManager.saveIsAuthorized(false)
                            SessionManager.clearData()
                            resendDeepLink()
                        }
                    }
                }
            }
        }
        // Posted to the root view's queue, so these calls run after onInitView has finished
        // setting up the views.
        binding.root.post {
            YandexMetrica.reportAppOpen(this)
            presenter.sendSplashScreenAnalytics()
            presenter.updateDatabase()
            presenter.validateVersion()
        }
    }

    override fun showViewCannotRun(message: String) {
        binding.splashAcBlockFrame.visibility = View.VISIBLE
        binding.splashAcText.text = message
        binding.splashAcButtonUpdateVersion.setOnClickListener {
            CommonUtils.updateAppFromMarket(this)
        }
    }

    override fun showViewCanRun(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.update_title_in_alert)
            .setMessage(message)
            .setPositiveButton(R.string.update_button_in_alert) { _, _ ->
                startAuth()
                // startAuth runs before the store opens, so the flow still continues if the user
                // leaves for the market.
                CommonUtils.updateAppFromMarket(this)
            }
            .setNegativeButton(R.string.cancel_button_in_alert) { _, _ ->
                startAuth()
            }
            .setOnCancelListener {
                // Dismissing the dialog by back or an outside tap also continues the flow, so the
                // splash does not stay on the alert.
                startAuth()
            }
        builder.create().show()
    }

    override fun startAuth() {
        // With stored credentials the view model authorizes and uiState later drives navigation;
        // otherwise the app goes straight to MainActivity.
        if (SessionManager.hasDataForAuth())
            viewModel.authorize()
        else
            resendDeepLink()
    }

    private val viewModel: SplashViewModel by viewModel()

    private fun resendDeepLink() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack, delivering this
        // intent to it instead of adding a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = getIntent().action
        intent.data = getIntent().data
        val extras = getIntent().extras
        // Null extras become an empty Bundle, so nothing extra is copied.
        intent.putExtras(extras ?: Bundle())
        // An ACTION_VIEW launch is treated as an app link and opens without a transition
        // animation.
        val isAppLinks = getIntent().action == Intent.ACTION_VIEW
        if (isAppLinks) {
            @Suppress("deprecation")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish()

    }
}
