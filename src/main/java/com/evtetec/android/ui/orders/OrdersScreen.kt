/*
 * Lays out the orders screen from OrderListViewModel. OrdersScreen collects four state flows, and
 * the current OrderListUIModel chooses what the list area shows. User actions go to the view model
 * (search text, tab, refresh, sort) and to the host's callbacks. OrdersList and OrdersStateContent
 * are the two bodies that area can show, and titleResId gives each order type its tab label.
 */
package com.evtetec.android.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R
import com.evtetec.android.ui.orders.ui.theme.actionButtonBackground
import com.evtetec.android.ui.orders.ui.theme.backgroundColor
import com.evtetec.android.ui.orders.ui.theme.backgroundLightColor
import com.evtetec.android.ui.orders.ui.theme.orderListSubtitleTextColor
import com.evtetec.domain.models.orderList.Order
import com.evtetec.presentation.viewModel.orderList.OrderListUIModel
import com.evtetec.presentation.viewModel.orderList.OrderListUIModel.OrderType
import com.evtetec.presentation.viewModel.orderList.OrderListViewModel
import com.evtetec.presentation.viewModel.orderList.SortType

/**
 * Orders list: tabs by order type, search by number or route, sorting and pull to refresh. The
 * list itself is loaded by the host (OrderListComposeActivity.onResume); this screen only shows
 * the view model's state and reports the user's actions. onSearchClick is the retry action of the
 * internet error state and snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OrdersScreen(
    viewModel: OrderListViewModel,
    onBackPress: () -> Unit,
    onOrderClick: (Order) -> Unit,
    onSearchOpen: () -> Unit,
    onSortOpen: () -> Unit,
    onTrainSiteOpen: () -> Unit,
    onSortApply: (SortType) -> Unit,
    onStateScreenShown: () -> Unit,
    onSearchClick: () -> Unit,
    onPullToRefreshAnalytics: () -> Unit,
    onTabSelectAnalytics: (OrderType) -> Unit
) {
    // Each flow recomposes the screen when it emits: state picks the body below, currentType the
    // selected tab, isRefreshing the pull indicator.
    val state by viewModel.orderListView.collectAsState()
    val currentType by viewModel.currentOrderType.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()

    // The saved search UI is seeded from the view model only once: the bar starts open if a query
    // is already set. Later changes to searchQuery do not update query, so the two stay in step
    // only because the handlers below write both.
    var isSearchVisible by rememberSaveable { mutableStateOf(searchQuery.isNotEmpty()) }
    var query by rememberSaveable { mutableStateOf(searchQuery) }
    // The flag is saveable, so an open sort dialog stays open across configuration changes.
    var isSortDialogVisible by rememberSaveable { mutableStateOf(false) }

    val snackBarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // These strings are resolved during composition because the snackbar is shown from a
    // coroutine, where stringResource cannot be called.
    val snackBarErrorMessage = stringResource(R.string.message_error_internet)
    val snackBarActionButton = stringResource(R.string.button_retry)

    Scaffold(
        containerColor = backgroundColor,
        snackbarHost = { SnackbarHost(snackBarHostState) },
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchVisible) {
                        // Every keystroke updates both the local text and the view model's query;
                        // filtering the orders is left to the view model.
                        TextField(
                            value = query,
                            onValueChange = {
                                query = it
                                viewModel.onSearchQueryChanged(it)
                            },
                            placeholder = { Text(stringResource(R.string.order_list_search_hint)) },
                            singleLine = true,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = backgroundLightColor,
                                unfocusedContainerColor = backgroundLightColor,
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White
                            )
                        )
                    } else {
                        Text(stringResource(R.string.order_list_title))
                    }
                },
                navigationIcon = { OrdersScreenBackButton(onBackPress) },
                actions = {
                    IconButton(onClick = {
                        // Closing the search clears the query, so the full list comes back.
                        if (isSearchVisible) {
                            query = ""
                            viewModel.onSearchQueryChanged("")
                        } else {
                            // The host is told only when the search opens; closing it reports
                            // nothing except the cleared query.
                            onSearchOpen()
                        }
                        isSearchVisible = !isSearchVisible
                    }) {
                        Icon(Icons.Default.Search, contentDescription = null)
                    }
                    IconButton(onClick = {
                        onSortOpen()
                        isSortDialogVisible = true
                    }) {
                        Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = backgroundLightColor,
                    titleContentColor = Color.White,
                    navigationIconContentColor = Color.White,
                    actionIconContentColor = Color.White
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // The selected index is the enum ordinal, so the tabs must be emitted in
            // OrderType.entries order, as below, for the indicator to sit under the selected tab.
            TabRow(
                selectedTabIndex = currentType.ordinal,
                containerColor = backgroundLightColor,
                contentColor = Color.White
            ) {
                // A tap reports the type to the host before asking the view model to switch,
                // including a tap on the tab already selected.
                OrderType.entries.forEach { type ->
                    Tab(
                        selected = type == currentType,
                        onClick = {
                            onTabSelectAnalytics(type)
                            viewModel.showOrdersByType(type)
                        },
                        text = { Text(stringResource(type.titleResId())) }
                    )
                }
            }

            // Pull to refresh wraps every body, including loading and state screens. isRefreshing
            // comes from the view model, so the indicator stays until the view model clears it.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    onPullToRefreshAnalytics()
                    viewModel.refreshOrderList()
                },
                modifier = Modifier.fillMaxSize()
            ) {
                // The delegated state is bound to a local val so that the is-checks below
                // smart-cast model.
                when (val model = state) {
                    // Both loading states show the same centred spinner in place of any list.
                    OrderListUIModel.Loading, OrderListUIModel.LoadingFromServer -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = actionButtonBackground)
                        }
                    }

                    is OrderListUIModel.ShowOrders -> {
                        // An empty result is not an error: it shows a state screen whose button
                        // calls onTrainSiteOpen.
                        if (model.ordersIsEmpty) {
                            OrdersStateContent(
                                title = stringResource(R.string.order_list_empty_title),
                                description = null,
                                button = stringResource(R.string.order_list_empty_button),
                                onButtonClick = onTrainSiteOpen
                            )
                        } else {
                            OrdersList(model.orders, listState, onOrderClick)
                        }
                        // Keyed on model, so the effect runs again whenever a different ShowOrders
                        // value arrives and not on plain recomposition. It scrolls only when the
                        // model sets isScrollToTop; otherwise the list keeps its position.
                        LaunchedEffect(model) {
                            if (model.isScrollToTop) listState.scrollToItem(0)
                        }
                    }

                    // With orders to show, the list stays and the error comes as a snackbar;
                    // without them the error state replaces the list.
                    is OrderListUIModel.ShowError -> {
                        if (model.isCached) {
                            OrdersList(model.orders, listState, onOrderClick)
                            // Keyed on the error model, so the snackbar is started once per error
                            // value rather than on every recomposition.
                            LaunchedEffect(model) {
                                showInternetErrorSnackbar(
                                    snackBarHostState,
                                    snackBarErrorMessage,
                                    snackBarActionButton,
                                    onSearchClick
                                )
                            }
                        } else {
                            // onStateScreenShown fires once for each new error model that has no
                            // cached orders.
                            LaunchedEffect(model) {
                                onStateScreenShown()
                            }
                            OrdersStateContent(
                                title = stringResource(R.string.message_error_internet_title),
                                description = stringResource(R.string.message_error_internet_description),
                                button = stringResource(R.string.button_retry),
                                onButtonClick = onSearchClick
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog opens on the view model's current sort. Apply updates the view model, then
    // reports the choice to the host, then closes the dialog. Dismissing leaves the sort
    // unchanged.
    if (isSortDialogVisible) {
        SortOptionsDialog(
            onDismissRequest = { isSortDialogVisible = false },
            onApplyClick = {
                viewModel.applySort(it)
                onSortApply(it)
                isSortDialogVisible = false
            },
            type = viewModel.currentSortType
        )
    }
}

@Composable
private fun OrdersList(
    orders: List<Order>,
    listState: LazyListState,
    onOrderClick: (Order) -> Unit
) {
    // The same listState serves every branch that shows the list. The position therefore carries
    // over between ShowOrders and a cached ShowError, and the scroll-to-top effect acts on this
    // list.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Without item keys, rows are tracked by position, so after a reload the list state keeps
        // an index rather than a particular order. Each row's click lambda is bound to its own
        // order.
        items(orders) { order ->
            ListItem(order, { onOrderClick(order) })
        }
    }
}

/**
 * Empty and error states. The column scrolls so that pull to refresh also works on them.
 */
@Composable
private fun OrdersStateContent(
    title: String,
    description: String?,
    button: String,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
        // A null description also drops its 8dp spacer, so only the 24dp spacer separates the
        // title from the button.
        if (description != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description,
                color = orderListSubtitleTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(containerColor = actionButtonBackground)
        ) {
            Text(text = button, color = Color.White, fontSize = 16.sp)
        }
    }
}

/**
 * The when has no else, so adding an OrderType fails to compile here until it gets a tab label.
 */
private fun OrderType.titleResId(): Int = when (this) {
    OrderType.CURRENT -> R.string.order_list_tab_current
    OrderType.ARCHIVED -> R.string.order_list_tab_archived
    OrderType.CANCELED -> R.string.order_list_tab_canceled
}
