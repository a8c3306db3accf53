/*
 * Shows a full-height modal bottom sheet where the user picks one of two order-list sort types,
 * and passes that choice back through a callback. SortOptionsDialog wraps SortDialogContent in the
 * sheet. SortDialogContent keeps the pending choice in saveable local state, starting from the
 * type argument. Each RadioButtonOption row only changes that local state. The caller receives the
 * choice only when Apply is pressed; dismissing the sheet calls onDismissRequest instead.
 */
package com.evtetec.android.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtetec.android.R
import com.evtetec.android.ui.orders.ui.theme.actionButtonBackground
import com.evtetec.android.ui.orders.ui.theme.backgroundDividerColor
import com.evtetec.android.ui.orders.ui.theme.backgroundLightColor
import com.evtetec.presentation.viewModel.orderList.SortType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SortOptionsDialog(
    onDismissRequest: () -> Unit,
    onApplyClick: (SortType) -> Unit,
    type: SortType = SortType.FIRST_DATE
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height rather than
    // stopping at a half-expanded state first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        ),
        containerColor = backgroundLightColor
    ) {
        SortDialogContent(onDismissRequest, onApplyClick, type)
    }
}

@Composable
internal fun SortDialogContent(
    onDismissRequest: () -> Unit,
    onApplyClick: (SortType) -> Unit,
    type: SortType = SortType.FIRST_DATE
) {
    // rememberSaveable keeps the pending choice across recompositions and configuration changes.
    // The type argument only sets the starting value on first composition, so a different type
    // passed later while the sheet is shown does not change the selection.
    var selectedOption by rememberSaveable { mutableStateOf(type) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundLightColor)
            .padding(16.dp)
    ) {
        // A row shows as selected only when selectedOption equals its own SortType. If type is any
        // other SortType value, neither row starts selected until one is tapped.
        RadioButtonOption(
            text = stringResource(R.string.order_list_sort_dialog_first_date),
            selected = selectedOption == SortType.FIRST_DATE,
            onClick = { selectedOption = SortType.FIRST_DATE }
        )
        HorizontalDivider(
            thickness = 0.5.dp,
            color = backgroundDividerColor
        )
        RadioButtonOption(
            text = stringResource(R.string.order_list_sort_dialog_date_created),
            selected = selectedOption == SortType.DATE_CREATED,
            onClick = { selectedOption = SortType.DATE_CREATED }
        )
        HorizontalDivider(
            thickness = 0.5.dp,
            color = backgroundDividerColor
        )
        // Adds a 16dp gap between the last divider and the Apply button.
        Spacer(modifier = Modifier.height(16.dp))

        // Sends whatever option is selected at the moment of the tap. Taps on the rows before this
        // never reach the caller.
        Button(
            onClick = { onApplyClick(selectedOption) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = actionButtonBackground
            )
        ) {
            TextBody2(text = stringResource(R.string.order_list_dialog_apply_options))
        }
    }
}

@Composable
private fun RadioButtonOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the 8dp vertical padding is part of the
    // touch area, and a tap on the text selects the option too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the radio button leaves free, which keeps the
        // button at the row's end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp
        )
        // The whole row handles clicks, so the radio button itself has no click handler
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(0xFF4C9AFF),
                unselectedColor = Color(0xFF8F8F8F)
            )
        )
    }
}

@Preview
@Composable
fun SortDialogPreview() {
    // Uses the default FIRST_DATE type and no-op callbacks, so the preview starts with the first
    // option selected.
    SortOptionsDialog(onDismissRequest = {}, onApplyClick = {})
}
