/*
 * View contract for the sort screen, whose commands default to one-shot delivery: a missed
 * updateView is replayed once on attach and then discarded.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting

import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface FilterAviaSortView : MvpView {
    fun updateView(variant: SortVariant)
}
