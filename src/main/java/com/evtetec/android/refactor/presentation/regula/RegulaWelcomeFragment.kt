/*
 * Shows a welcome screen with two buttons that forward clicks to RegulaWelcomePresenter, which
 * Moxy obtains through the DI graph via provideRegulaWelcomePresenter. The presenter drives the
 * view commands, and the fragment answers them by telling the activity-scoped
 * MainActivityViewModel whether the bottom navigation is visible. The view binding is created in
 * onCreateView, and every later callback reads it, so none of them may run before it.
 */
package com.evtetec.android.refactor.presentation.regula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.evtetec.android.R
import com.evtetec.android.common.views.PseudoToolBar
import com.evtetec.android.databinding.RegulaWelcomeFragmentBinding
import com.evtetec.android.main.MainActivity
import com.evtetec.android.refactor.core.moxy.fragment.BaseDIMoxyFragment
import com.evtetec.android.refactor.core.navigation.ProfileRouter
import com.evtetec.android.refactor.presentation.regula.di.RegulaWelcomeGraph
import com.evtetec.presentation.viewModel.main.MainActivityViewModel
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class RegulaWelcomeFragment : BaseDIMoxyFragment<RegulaWelcomeGraph>(), RegulaWelcomeView {

    private lateinit var binding: RegulaWelcomeFragmentBinding

    @InjectPresenter
    lateinit var presenter: RegulaWelcomePresenter

    private var router: ProfileRouter? = null

    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = RegulaWelcomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each button only delegates to the presenter, which shows the bottom bar again before
            // navigating.
            btnTryRegula.setOnClickListener { presenter.onTryRegulaBtnClick() }
            btnCancelRegula.setOnClickListener { presenter.onCancelRegulaBtnClick() }
        }
    }

    override fun createGraph(): RegulaWelcomeGraph {
        return RegulaWelcomeGraph()
    }

    @ProvidePresenter
    fun provideRegulaWelcomePresenter(): RegulaWelcomePresenter {
        // Moxy calls this when it first needs the presenter, so the instance comes from the graph
        // with its injected router rather than from a plain constructor.
        return graph.regulaWelcomePresenter
    }

    override fun onInitToolbar(view: View): PseudoToolBar? {
        binding.regulaWelcomeToolbar.run {
            // The home button is set to the cancel type and bound to the host activity.
            initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, activity)
            setBackgroundColor(resources.getColor(R.color.white))
        }
        return binding.regulaWelcomeToolbar
    }

    override fun onInitView(view: View) {
        with(binding) {
            btnTryRegula.setOnClickListener { presenter.onTryRegulaBtnClick() }
            btnCancelRegula.setOnClickListener { presenter.onCancelRegulaBtnClick() }
        }
    }

    override fun hideBottomBar() {
        activity as MainActivity?
        mainViewModel.onBottomNavVisibilityChanged(false)
    }

    override fun showBottomBar() {
        activity as MainActivity?
        mainViewModel.onBottomNavVisibilityChanged(true)
    }

    override fun onBackPress(): Boolean {
        // The presenter hides the bottom bar on first attach, so leaving by back press restores it
        // before the base class handles the press.
        showBottomBar()
        return super.onBackPress()
    }

    override fun getLayoutRes(): Int = R.layout.regula_welcome_fragment

    companion object {
        const val TAG: String = "RegulaWelcom\u0435Fragment"

        /**
         * Stores the router on the new instance before returning it.
         */
        fun newInstance(router: ProfileRouter): RegulaWelcomeFragment {
            return RegulaWelcomeFragment().apply {
                this.router = router
            }
        }
    }
}
