/*
 * Shows a city picker for an air-ticket search. Each change to the typed query goes to
 * SearchCityAviaViewModel, and its search state is turned back into a list of City rows.
 * SelectCityScreen owns the query text, focus requester, list scroll state and keyboard
 * controller, and hands them, with every callback, to SelectCityScreenContent. On entry it asks
 * for dark status bar icons, requests focus and shows the keyboard, and any scroll of the list
 * hides the keyboard again. CityItem draws one row: name, country and a code badge.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.evtetec.android.R
import com.evtetec.domain.models.searchAvia.City
import com.evtetec.presentation.viewModel.main.SearchCityAviaViewModel
import com.evtetec.presentation.viewModel.main.SearchUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * The default title comes from a string resource, resolved during composition. The three selection
 * callbacks are separate, and the two with defaults do nothing unless supplied.
 */
@Composable
fun SelectCityScreen(
    title: String = stringResource(R.string.search_avia_origin),
    searchCityAviaViewModel: SearchCityAviaViewModel,
    onBackClick: () -> Unit,
    onCitySelected: (City) -> Unit,
    excludedCityCode: String? = null,
    onCitySelectedFromList: (City) -> Unit = {},
    onCitySelectedFromSearch: (City) -> Unit = {},
) {

    val activity = LocalActivity.current
    // This effect is keyed on the activity, so it runs again only if the activity changes. A null
    // activity or window leaves the status bar untouched. onDispose resets nothing, so the flag
    // stays set after this screen leaves.
    DisposableEffect(activity) {
        val window = activity?.window
        val insetsController = window?.decorView?.let { decorView ->
            WindowCompat.getInsetsController(window, decorView)
        }
        insetsController?.isAppearanceLightStatusBars = true
        onDispose { }
    }

    // The MutableState itself, not its value, is passed down, so the content can write new text
    // that the effect below then reads.
    val query = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }

    val searchState = searchCityAviaViewModel.searchState.collectAsState()
    // Only the Error state counts as an error. Every other state leaves this false.
    val hasError = searchState.value is SearchUiState.Error

    val keyboardController = LocalSoftwareKeyboardController.current


    // Runs once per entry into composition. It waits 300 ms, requests focus, then waits 50 ms more
    // before showing the keyboard. If the screen leaves earlier, both steps are cancelled.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
        delay(50)
        keyboardController?.show()
    }

    // Restarts on every distinct query value, including the first empty string, so the view model
    // gets "" on first composition. A recomposition with the same text does not call it again.
    LaunchedEffect(query.value) {
        searchCityAviaViewModel.onSearchQueryChanged(query.value)
    }

    val listState = rememberLazyListState()
    // Hide the keyboard while the list is being scrolled
    LaunchedEffect(listState) {
        // snapshotFlow emits only when isScrollInProgress flips. So hide runs once when a scroll
        // starts, and the end of a scroll does nothing.
        snapshotFlow { listState.isScrollInProgress }
            .collectLatest { isScrolling ->
                if (isScrolling) {
                    keyboardController?.hide()
                }
            }
    }

    // Recomputed only when the search state object changes. Airports with a null city are dropped,
    // and a null country becomes "". For example, three results where one lacks a city give two
    // rows, each keeping its own airport code and cityCode.
    val citiesFromSearch = remember(searchState.value) {
        when (val state = searchState.value) {
            is SearchUiState.Success -> state.airports.mapNotNull { airport ->
                airport.city?.let {
                    City(
                        name = it,
                        code = airport.code,
                        cityCode = airport.cityCode,
                        country = airport.country ?: ""
                    )
                }
            }

            else -> emptyList()
        }
    }

    // Only primary is replaced, with gray. All other colours come from the surrounding theme.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = Color.Gray
        )
    ) {
        Scaffold(
            modifier = Modifier.background(Color.White),
            containerColor = Color.White
        ) { innerPadding ->

            SelectCityScreenContent(
                padding = innerPadding,
                focusRequester = focusRequester,
                keyboardController = keyboardController,
                hasError = hasError,
                excludedCityCode = excludedCityCode,
                listState = listState,
                onCitySelectedFromList = onCitySelectedFromList,
                onCitySelected = onCitySelected,
                citiesFromSearch = citiesFromSearch,
                title = title,
                onBackClick = onBackClick,
                query = query,
                searchState = searchState,
                searchCityAviaViewModel = searchCityAviaViewModel,
                onCitySelectedFromSearch = onCitySelectedFromSearch,
            )
        }
    }
}

@Composable
fun CityItem(
    city: City,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weighted inner row takes all width left over by the badge, so the badge never gets
        // squeezed.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Name and country share one line and end in an ellipsis when too long. With fill =
            // false the text stays as narrow as its content. An empty country still leaves "Name,
            // ".
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.Black)) {
                        append("${city.name}, ")
                    }
                    withStyle(style = SpanStyle(color = Color.Gray)) {
                        append(city.country)
                    }
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier.weight(1f, fill = false)
            )
        }

        // A fixed 50 by 30 dp badge after an 8 dp gap. The code text inside is centred by its own
        // align modifier, despite the TopStart content alignment.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .background(Color(0xFFEFEFF1), RoundedCornerShape(6.dp))
                .size(50.dp, 30.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = city.code,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF7A7D85),
                modifier = Modifier.align(Alignment.Center)
            )
        }

    }
}
