/*
 * Holds a fixed set of values: a view model, a list, a passenger result, a location state, four
 * flags, ten callbacks and two integers. It exposes them as a function of a Composer and a changed
 * mask. Invoking it passes every stored value to searchScreenLambda8, in declaration order,
 * followed by those two arguments.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.Composer
import com.evtetec.presentation.viewModel.main.FlightSearchViewModel
import com.evtetec.presentation.viewModel.main.LocationState
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult

/**
 * Fields are stored as given and never reassigned; what the flags and indices mean is decided by
 * searchScreenLambda8.
 */
class SearchScreenLambda8(
    private val model: FlightSearchViewModel,
    private val list: List<*>,
    private val result: PassengersResult,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val flag3: Boolean,
    private val state: LocationState,
    private val flag4: Boolean,
    private val onSelect1: (Any?) -> Unit,
    private val onSelect2: (Any?) -> Unit,
    private val onSelect3: (Any?) -> Unit,
    private val onSelect4: (Any?) -> Unit,
    private val onAction1: () -> Unit,
    private val onAction2: () -> Unit,
    private val onAction3: () -> Unit,
    private val onAction4: () -> Unit,
    private val onSelect5: (Any?) -> Unit,
    private val onAction5: () -> Unit,
    private val onAction6: () -> Unit,
    private val onSelect6: (Any?) -> Unit,
    private val index1: Int,
    private val index2: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The argument order must match searchScreenLambda8's parameters exactly. Many parameters
        // share a type: four Booleans, several (Any?) -> Unit and () -> Unit callbacks, and two
        // Ints. A swap would still compile but send values to the wrong slots.
        searchScreenLambda8(
            model,
            list,
            result,
            flag1,
            flag2,
            flag3,
            state,
            flag4,
            onSelect1,
            onSelect2,
            onSelect3,
            onSelect4,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            onSelect5,
            onAction5,
            onAction6,
            onSelect6,
            index1,
            index2,
            composer,
            changed
        )
    }
}
