/*
 * Moxy view state for FilterContainerView; with no view methods, it records no commands.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container

import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterContainerView$$State` : MvpViewState<FilterContainerView>(), FilterContainerView
