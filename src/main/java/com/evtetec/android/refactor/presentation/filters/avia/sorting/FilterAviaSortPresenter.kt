/*
 * Presenter for the avia sort screen. On first attach it loads the current sort variant from the
 * avia filter data and shows it. It keeps each variant the user picks in memory, and on apply it
 * writes that pick onto the filter data object and navigates back.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting

import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.core.navigation.FilterRouter
import com.evtetec.android.refactor.domain.filters.avia.AviaFilterDataUseCase
import com.evtetec.android.refactor.domain.filters.avia.SortVariantUseCase
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

@InjectViewState
class FilterAviaSortPresenter @Inject constructor(
    private val sortVariantUseCase: SortVariantUseCase,
    private val aviaFilterDataUseCase: AviaFilterDataUseCase,
    private val router: FilterRouter
) : BasePresenter<FilterAviaSortView>() {
    
    /**
     * Set in onFirstViewAttach, so calling onApplyButtonClick before the first attach would throw
     * for an unset lateinit.
     */
    private lateinit var sortVariant: SortVariant
    
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        sortVariant = aviaFilterDataUseCase.getAviaFilterDataCopy().sortVariant
        viewState.updateView(sortVariant)
    }
    
    fun onSelectSortedVariant(variant: SortVariant) {
        mapOf(
            "sort_type" to variant.name
        )
        sortVariant = variant
        viewState.updateView(variant)
    }
    
    fun onApplyButtonClick() {
        aviaFilterDataUseCase.getAviaFilterDataCopy().also { it.sortVariant = sortVariant }
        onBackPressed()
    }
    
    fun onBackPressed() {
        router.goBack()
    }
}
