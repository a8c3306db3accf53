/*
 * Turns each Logout the use case flow emits into the Success dialog state, ignoring the emitted
 * value.
 */
package com.evtetec.presentation.viewModel.auth

import com.evtetec.domain.models.auth.Logout
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCollector(private val viewModel: LogoutDialogViewModel): FlowCollector<Logout> {
    override suspend fun emit(value: Logout) {
        viewModel._uiState.value = LogoutDialogUIModel.Success
    }
}
