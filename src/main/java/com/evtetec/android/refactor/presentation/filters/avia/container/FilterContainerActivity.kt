/*
 * Hosts the avia filter screens in a single activity. Its graph supplies a presenter that opens
 * the main filter screen when created, and router commands reach the screen container only between
 * onResumeFragments and onPause.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evtetec.android.R
import com.evtetec.android.refactor.core.moxy.activity.BaseDIMoxyActivity
import com.evtetec.android.refactor.presentation.filters.avia.container.di.FilterContainerGraph
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.AppNavigator

class FilterContainerActivity : BaseDIMoxyActivity<FilterContainerGraph>(), FilterContainerView {
    companion object {
        const val REQUEST_CODE_FILTERS = 11321

        fun makeIntent(context: Context): Intent {
            val activity: Activity = FilterContainerActivity()
            return Intent(context, FilterContainerActivity::class.java)
        }
    }

    @InjectPresenter
    lateinit var presenter: FilterContainerPresenter

    /**
     * Moxy calls this only when it needs a new presenter, so init() and the opening of the main
     * filter screen run once per presenter, not on every configuration change.
     */
    @ProvidePresenter
    fun providePresenter(): FilterContainerPresenter {
        graph.presenter.init()
        return graph.presenter
    }

    /**
     * Created on first use, once the activity exists, and tied to R.id.screen_container.
     */
    private val navigator: AppNavigator by lazy { AppNavigator(this, R.id.screen_container) }

    override fun createGraph(): FilterContainerGraph = FilterContainerGraph()

    /**
     * Attaching in onResumeFragments means fragment transactions are already allowed; commands
     * issued while no navigator was attached wait in the holder until this runs.
     */
    override fun onResumeFragments() {
        presenter.setNavigator(navigator)
        super.onResumeFragments()
    }

    override fun onPause() {
        presenter.removeNavigator()
        super.onPause()
    }

    override fun getLayoutId(): Int = R.layout.activity_filters_container
}
