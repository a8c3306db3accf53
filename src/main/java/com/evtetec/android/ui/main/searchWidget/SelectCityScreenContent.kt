/*
 * Renders a city picker for the air-ticket search: a title bar with a close button, a search field
 * bound to a shared query, and a body chosen by the current search state. Typed text goes only
 * into the caller's query state, and this function reads the search state to pick a branch;
 * nothing here starts a search. Idle shows a view-model flow of cities without the excluded code,
 * Loading a spinner, Success the caller's search results or a no-results note, and Error a retry
 * row. A tap on a city in either list fires a source-specific callback, hides the keyboard, then
 * fires onCitySelected.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchUiState

/**
 * Stateless apart from the idle-list subscription: the query, search state, list scroll state and
 * focus requester all come from the caller, so the same screen state survives recomposition and
 * can be driven from outside. The caller must attach focusRequester to nothing else, since the
 * text field below claims it.
 */
@Composable
internal fun SelectCityScreenContent(
    padding: PaddingValues,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    hasError: Boolean,
    excludedCityCode: String?,
    listState: LazyListState,
    onCitySelectedFromList: (City) -> Unit,
    onCitySelected: (City) -> Unit,
    citiesFromSearch: List<City>,
    title: String,
    onBackClick: () -> Unit,
    query: MutableState<String>,
    searchState: State<SearchUiState>,
    searchCityAviaViewModel: SearchCityAviaViewModel,
    onCitySelectedFromSearch: (City) -> Unit,
) {
    // Padding is applied before background, so the white fill covers only the area inside the
    // insets passed in as padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
            )

            // The keyboard is hidden before onBackClick runs, so it is already dismissed when the
            // caller closes or navigates away from the screen.
            IconButton(
                onClick = {
                    keyboardController?.hide()
                    onBackClick()
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cross),
                    contentDescription = "Close",
                    tint = Color.Black,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(bottom = 24.dp),
            thickness = 1.dp,
            color = Color(0x25455426)
        )

        // The field writes each edit straight into query and reads it back as its value. When
        // hasError is true, the text is red in both focused and unfocused states, and the
        // placeholder stays grey.
        OutlinedTextField(
            value = query.value,
            onValueChange = {
                query.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState: FocusState ->
                    if (focusState.isFocused && keyboardController != null) {
                        // The keyboard opens whenever the field gains focus, for example when the
                        // caller requests focus through focusRequester. With a null controller,
                        // the focus change is ignored.
                        keyboardController.show()
                    }
                },
            placeholder = {
                Text(
                    text = stringResource(R.string.search_avia_title),
                    color = Color(0xFFAAACBA)
                )
            },
            leadingIcon = {
                Icon(
                    painterResource(R.drawable.ic_point),
                    contentDescription = null,
                    tint = Color(0xFF1947E5),
                    modifier = Modifier.background(
                        Color(0xFFECEFF8),
                        shape = RoundedCornerShape(22.dp)
                    ).padding(4.dp)
                )
            },
            trailingIcon = {
                QueryTrailingIcon(query)
            },
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = if (hasError) Color.Red else Color.Black,
                unfocusedTextColor = if (hasError) Color.Red else Color.Black,
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Exactly one branch renders per state, so switching state replaces the whole body below
        // the field. Both list branches pass the same listState, so a scroll offset from one list
        // carries over when the other replaces it.
        when (searchState.value) {
            is SearchUiState.Idle -> {
                // Keying remember on excludedCityCode keeps the same flow across recompositions
                // and asks the view model for a new one only when the code changes, for example
                // from "A" to "B". Until the flow's first emission the list is empty.
                val displayCities by remember(excludedCityCode) {
                    searchCityAviaViewModel.filteredIdleCities(excludedCityCode)
                }.collectAsState(initial = emptyList())

                // An empty idle list renders nothing at all, with no placeholder text, unlike the
                // Success branch.
                if (displayCities.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // On tap, onCitySelectedFromList runs first, then the keyboard hides, then
                        // onCitySelected, so a caller can record where the choice came from before
                        // handling the choice itself.
                        items(
                            items = displayCities
                        ) { city ->
                            CityItem(
                                city = city,
                                onClick = {
                                    onCitySelectedFromList(city)
                                    keyboardController?.hide()
                                    onCitySelected(city)
                                }
                            )
                        }
                    }
                }
            }

            is SearchUiState.Loading -> {
                // The spinner fills the remaining space and sits centred in it, replacing any
                // list.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            is SearchUiState.Success -> {
                // The branch reads the citiesFromSearch parameter, not data inside the Success
                // state, so what it shows depends on the caller passing the matching list. An
                // empty list gives the no-results text.
                if (citiesFromSearch.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The text sits at the top start of the box, indented 16dp to match the
                        // search field's horizontal padding.
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(stringResource(R.string.search_avia_no_results_found), color = Color.Gray)
                        }
                    }
                } else {
                    // Same click order as the idle list, except that onCitySelectedFromSearch is
                    // the first callback.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        items(
                            items = citiesFromSearch
                        ) { city ->
                            CityItem(
                                city = city,
                                onClick = {
                                    onCitySelectedFromSearch(city)
                                    keyboardController?.hide()
                                    onCitySelected(city)
                                }
                            )
                        }
                    }
                }
            }

            is SearchUiState.Error -> {
                // Shown for any Error state. The message takes all width left over by the 24dp
                // retry button, through weight(1f).
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.search_avia_no_internet_connection),
                        modifier = Modifier.weight(1f),
                        color = Color.Gray,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start
                    )
                    // Retry only calls the view model, and this screen changes only when
                    // searchState changes as a result.
                    IconButton(
                        onClick = { searchCityAviaViewModel.retry() },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.replay),
                            contentDescription = "Replay",
                            tint = Color(0xFF3B492E),
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
    }
}
