/*
 * Shows a full-height modal bottom sheet where the user sets how many adults, children and infants
 * travel and picks economy or business class, then hands the choice back through onApply.
 * Passenger counts and button limits come from PassengersViewModel: the sheet reads its state flow
 * and sends Increase, Decrease and SelectClass intents, so the counts themselves are kept in the
 * view model. The class choice is also mirrored in a local flag that drives the two radio buttons.
 * The apply button builds a PassengersResult from the latest view model state, and dismissing the
 * sheet only calls onDismiss. The file-level opt-in permits the experimental Material 3 bottom
 * sheet APIs used here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.viewModel.searchWidget.PassengerType
import com.evtetec.presentation.viewModel.searchWidget.PassengersIntent
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import com.evtetec.presentation.viewModel.searchWidget.PassengersViewModel

/**
 * Pressing apply only calls onApply with the result and nothing here hides the sheet, so closing
 * it is left to what the caller does in onApply or onDismiss.
 */
@Composable
fun PassengersBottomSheet(
    viewModel: PassengersViewModel,
    onApply: (PassengersResult) -> Unit,
    onDismiss: () -> Unit
) {
    // Each emission from the view model recomposes the sheet. That re-reads the counts and calls
    // isMinusEnabled and isPlusEnabled again, so the stepper buttons stay in step with the counts.
    val state by viewModel.state.collectAsState()

    // The remember initializer runs only when the sheet first enters composition, so the flag is
    // seeded once from state and then changes only in the radio handlers below. Any class other
    // than ECONOMY starts as false, which selects the business radio: for example BUSINESS gives
    // false.
    var isEconomy by remember { mutableStateOf(state.travelClass == SearchTravelClass.ECONOMY) }

    // Skipping the partially expanded state makes the sheet open straight to full height with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A scrim tap, a swipe down or the back gesture only forwards to onDismiss; intents already
    // sent to the view model are not rolled back here.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            Text(
                text = stringResource(R.string.search_avia_pass_class),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp, horizontal = 20.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // Each tap builds a fresh intent for its passenger type, and any limit on the
                // counts is enforced through the enabled flags from the view model, not in this
                // composable.
                PassengerRow(
                    title = stringResource(R.string.search_avia_adults),
                    subtitle = stringResource(R.string.search_avia_age_12),
                    count = state.adults,
                    onMinus = { viewModel.onIntent(PassengersIntent.Decrease(PassengerType.ADULT)) },
                    onPlus = { viewModel.onIntent(PassengersIntent.Increase(PassengerType.ADULT)) },
                    minusEnabled = viewModel.isMinusEnabled(PassengerType.ADULT),
                    plusEnabled = viewModel.isPlusEnabled(PassengerType.ADULT)
                )

                PassengerRow(
                    title = stringResource(R.string.search_avia_children),
                    subtitle = stringResource(R.string.search_avia_age_2_11),
                    count = state.children,
                    onMinus = { viewModel.onIntent(PassengersIntent.Decrease(PassengerType.CHILD)) },
                    onPlus = { viewModel.onIntent(PassengersIntent.Increase(PassengerType.CHILD)) },
                    minusEnabled = viewModel.isMinusEnabled(PassengerType.CHILD),
                    plusEnabled = viewModel.isPlusEnabled(PassengerType.CHILD)
                )

                PassengerRow(
                    title = stringResource(R.string.search_avia_infant),
                    subtitle = stringResource(R.string.search_avia_age_under_2),
                    count = state.infants,
                    onMinus = { viewModel.onIntent(PassengersIntent.Decrease(PassengerType.INFANT)) },
                    onPlus = { viewModel.onIntent(PassengersIntent.Increase(PassengerType.INFANT)) },
                    minusEnabled = viewModel.isMinusEnabled(PassengerType.INFANT),
                    plusEnabled = viewModel.isPlusEnabled(PassengerType.INFANT)
                )

                Divider(modifier = Modifier.padding(vertical = 16.dp))

                Column {
                    // The whole row and the radio button run the same two steps, so tapping either
                    // the label or the circle selects the class. The local flag is set first so
                    // the radio redraws without waiting for the view model state to come back.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                isEconomy = true
                                viewModel.onIntent(PassengersIntent.SelectClass(SearchTravelClass.ECONOMY))
                            },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The negative offset moves the drawn radio 14 dp left without changing
                        // its measured size. The text gets the same offset so the gap between them
                        // stays the same.
                        RadioButton(
                            selected = isEconomy,
                            onClick = {
                                isEconomy = true
                                viewModel.onIntent(PassengersIntent.SelectClass(SearchTravelClass.ECONOMY))
                            },
                            modifier = Modifier.offset(x = (-14).dp),
                            colors = RadioButtonDefaults.colors(selectedColor = Color(0xFFE64B71))
                        )
                        Text(
                            text = stringResource(R.string.search_avia_economy),
                            modifier = Modifier.offset(x = (-14).dp),
                            fontSize = 16.sp,
                        )
                    }

                    // The radio here is selected when the flag is false, so exactly one of the two
                    // radios is on at any moment.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                isEconomy = false
                                viewModel.onIntent(PassengersIntent.SelectClass(SearchTravelClass.BUSINESS))
                            },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = !isEconomy,
                            onClick = {
                                isEconomy = false
                                viewModel.onIntent(PassengersIntent.SelectClass(SearchTravelClass.BUSINESS))
                            },
                            modifier = Modifier.offset(x = (-14).dp),
                            colors = RadioButtonDefaults.colors(selectedColor = Color(0xFFE64B71))
                        )
                        Text(
                            text = stringResource(R.string.search_avia_business),
                            modifier = Modifier.offset(x = (-14).dp),
                            fontSize = 16.sp,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            HorizontalDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)) {
                Spacer(modifier = Modifier.height(20.dp))
                // The delegated state is read when the button is clicked, not when the lambda is
                // created, so the result holds the latest counts. The class comes from
                // state.travelClass rather than the local flag, so it depends on SelectClass
                // having already updated the view model.
                Button(
                    onClick = {
                        onApply(
                            PassengersResult(
                                adults = state.adults,
                                children = state.children,
                                infants = state.infants,
                                travelClass = state.travelClass
                            )
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE64B71)),
                ) {
                    Text(
                        text = stringResource(R.string.search_avia_apply_and_close),
                        color = Color.White,
                        fontSize = 16.sp,
                    )
                }

                // Bottom spacing below the button.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * A stateless stepper row: it only shows the count and the enabled flags it is given and reports
 * taps through the two callbacks, so the caller owns every rule about the count's range.
 */
@Composable
fun PassengerRow(
    title: String,
    subtitle: String,
    count: Int,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    minusEnabled: Boolean,
    plusEnabled: Boolean,
) {
    // SpaceBetween pushes the title and subtitle to the left edge and the minus, count and plus
    // group to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(text = title, fontWeight = FontWeight.Medium)
            Text(text = subtitle, color = Color.Gray)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // When disabled the button ignores taps. The tint below turns light grey at the same
            // time, so the minus icon looks disabled as well. The clip rounds the ripple to 6 dp
            // corners.
            IconButton(
                onClick = onMinus,
                modifier = Modifier
                    .size(28.dp)
                    .clip(RoundedCornerShape(6.dp)),
                enabled = minusEnabled
            ) {
                Icon(painter = painterResource(R.drawable.minus_passenger_btn), tint = if (minusEnabled) Color(0xFF86EDD8) else Color.LightGray, contentDescription = "")
            }
            // The fixed 24 dp width keeps the plus button in place when the count gains a digit,
            // for example going from 9 to 10.
            Text(
                text = "$count",
                modifier = Modifier.width(24.dp),
                textAlign = TextAlign.Center
            )
            IconButton(
                onClick = onPlus,
                modifier = Modifier
                    .size(28.dp)
                    .clip(RoundedCornerShape(6.dp)),
                enabled = plusEnabled
            ) {
                // An unspecified tint draws the drawable in its own colours with no colour filter,
                // so unlike the minus icon this icon looks the same whether or not plusEnabled is
                // true.
                Icon(painter = painterResource(R.drawable.plus_passenger_btn), tint = Color.Unspecified, contentDescription = "")
            }
        }
    }
}
