/*
 * Wraps TicketInputField as a column-scoped composable, passing label, value, icon and click
 * handler through unchanged; the ColumnScope receiver is unused.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class PassengersTypeContent(
    private val label: String,
    private val value: String,
    private val icon: @Composable () -> Unit,
    private val onClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        TicketInputField(label, value, icon, onClick)
    }
}
