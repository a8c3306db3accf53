/*
 * Manages an order list screen's state. It shows cached orders first and then fetches from the
 * server, or does a full server fetch when the cache is empty or on refresh. processOrders splits
 * each loaded list into three private current, archived and canceled lists. showOrdersByType reads
 * them, filters by the search query, sorts and publishes the result through orderListView.
 * currentRequest records which kind of load ran last so onRetryClick can repeat it. The exception
 * handler turns a failure into ShowError, rebuilding the visible list from lastSuccessfulOrders.
 */
package com.evtetec.presentation.viewModel.orderList

import android.util.Log
import com.evtetec.core.utils.TimeProvider
import com.evtetec.domain.interactor.orderList.ClearOrderListUseCase
import com.evtetec.domain.interactor.orderList.GetCachedOrderListUseCase
import com.evtetec.domain.interactor.orderList.GetFullOrderListUseCase
import com.evtetec.domain.interactor.orderList.GetOrderListUseCase
import com.evtetec.domain.models.orderList.Order
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OrderListViewModel(
    contextProvider: CoroutineContextProvider,
    timeProvider: TimeProvider,
    private val getOrderListUseCase: GetOrderListUseCase,
    private val getFullOrderListUseCase: GetFullOrderListUseCase,
    private val getCachedOrderListUseCase: GetCachedOrderListUseCase,
    private val clearOrderListUseCase: ClearOrderListUseCase,
) : BaseViewModel(contextProvider) {

    /**
     * Starts as Loading and is then replaced by LoadingFromServer, ShowOrders or ShowError.
     */
    private val _orderListView: MutableStateFlow<OrderListUIModel> =
        MutableStateFlow(OrderListUIModel.Loading)
    val orderListView: StateFlow<OrderListUIModel> = _orderListView.asStateFlow()


    /**
     * These three lists hold whole partitions presorted by first date; search and sort build new
     * lists from them and never change them.
     */
    private var _originalCurrentOrders: List<Order> = emptyList()
    private var _originalArchivedOrders: List<Order> = emptyList()
    private var _originalCanceledOrders: List<Order> = emptyList()
    /**
     * Only processOrders sets this and clearOriginalLists leaves it alone, so the error handler
     * can still show the last good data after the partitions were cleared.
     */
    private var lastSuccessfulOrders: List<Order> = emptyList()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _currentOrderType = MutableStateFlow(OrderListUIModel.OrderType.CURRENT)
    val currentOrderType = _currentOrderType.asStateFlow()

    /**
     * Changed through applySort; both showOrdersByType and getOrdersToShow read it.
     */
    internal var currentSortType = SortType.FIRST_DATE


    private val _isInternetAvailable = MutableStateFlow(true)
    val isInternetAvailable = _isInternetAvailable.asStateFlow()


    /**
     * Read once at construction, so isCurrent keeps comparing against this day for as long as the
     * ViewModel lives.
     */
    private val currentDay = timeProvider.getCurrentDayMidnightUtc()

    /**
     * True while a full server fetch is running; showOrdersByType then publishes
     * LoadingFromServer, so search or sort changes made mid-fetch show no old list.
     */
    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()

    /**
     * Set just before each load starts, so a retry after a failure repeats the request that
     * failed.
     */
    private var currentRequest: CurrentRequest = CurrentRequest.Orders

    fun onOrdersChanged() {
        refreshOrderList()
    }

    fun getOrderList() {
        launchCoroutineIO {
            // The cached list is shown at once when it has data, and each cache emission then runs
            // a remote load; this collector is suspended until that load's flow ends.
            getCachedOrderListUseCase(Unit).collect { listOrder ->
                if (listOrder.isNotEmpty()) {
                    clearOriginalLists()
                    processOrders(listOrder)
                    // Passes false so updating from the cache keeps the user's scroll position.
                    showOrdersByType(_currentOrderType.value, false)
                }
                getRemoteOrderList(isCachedEmpty = listOrder.isEmpty())
            }
        }
    }

   /**
    * An empty cache needs the full fetch, which shows LoadingFromServer; a filled cache takes the
    * regular request while the cached list stays on screen.
    */
   private suspend fun getRemoteOrderList(isCachedEmpty: Boolean) {
        if (isCachedEmpty) {
            loadFromServer()
            return
        }
        currentRequest = CurrentRequest.Orders

        getOrderListUseCase(Unit).collect { listOrder ->
            clearOriginalLists()
            processOrders(listOrder)
            // A success clears the offline flag that the error handler sets.
            _isInternetAvailable.value = true
            showOrdersByType(_currentOrderType.value, false)
        }
    }

    private suspend fun loadFromServer() {
        _orderListView.value = OrderListUIModel.LoadingFromServer
        currentRequest = CurrentRequest.FullOrders
        // Set before the request and cleared on the first emission, or cleared by the error
        // handler if the fetch fails.
        _isLoading.value = true

        getFullOrderListUseCase(Unit).collect { listOrder ->
            clearOriginalLists()
            processOrders(listOrder)
            _isInternetAvailable.value = true
            _isLoading.value = false
            showOrdersByType(_currentOrderType.value, true)
        }
    }

    fun refreshOrderList() {
        // Ignores a refresh while one is already in progress.
        if (_isRefreshing.value) return

        currentRequest = CurrentRequest.FullOrders

        launchCoroutineIO {
            _isRefreshing.value = true
            try {
                _orderListView.value = OrderListUIModel.LoadingFromServer
                _isLoading.value = true
                // Stored orders are cleared first; the full fetch runs inside this collect, so it
                // runs again for each emission of the clear flow.
                clearOrderListUseCase(Unit).collect {
                    getFullOrderListUseCase(Unit).collect { listOrder ->
                        clearOriginalLists()
                        processOrders(listOrder)
                        _isLoading.value = false
                        _isInternetAvailable.value = true
                        showOrdersByType(_currentOrderType.value, true)
                    }
                }
            } finally {
                // Runs on success, failure and cancellation, so a later refresh is never blocked.
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Canceled status is checked before dates, so a canceled order with a future date lands only
     * in the canceled list. A null first date sorts as 0, which puts the order last.
     */
    private fun processOrders(orderList: List<Order>) {
        lastSuccessfulOrders = orderList
        val canceledOrder = orderList.filter { it.isCanceled }
            .sortedByDescending { it.firstDateUnix ?: 0 }
        val nonCanceledOrder = orderList.filter { !it.isCanceled }

        val (current, archived) = nonCanceledOrder.partition { isCurrent(it) }
        val sortedCurrent = current.sortedByDescending { it.firstDateUnix ?: 0 }
        val sortedArchived = archived.sortedByDescending { it.firstDateUnix ?: 0 }
        _originalCanceledOrders = canceledOrder
        _originalCurrentOrders = sortedCurrent
        _originalArchivedOrders = sortedArchived
    }

    private fun isCurrent(order: Order): Boolean {
        // With currentDay = 1000: first 900 and last 1100 is current because it spans today; first
        // 900 and last 950 is archived; a null first date is current; a null last date falls back
        // to first, so first 900 alone is archived.
        val first = order.firstDateUnix ?: return true
        val last = order.lastDateUnix ?: first
        return !(first < currentDay && last < currentDay)
    }

    fun showOrdersByType(type: OrderListUIModel.OrderType, isScrollToTop: Boolean = true) {
        _currentOrderType.value = type

        val baseList = when (type) {
            OrderListUIModel.OrderType.CURRENT -> _originalCurrentOrders
            OrderListUIModel.OrderType.ARCHIVED -> _originalArchivedOrders
            OrderListUIModel.OrderType.CANCELED -> _originalCanceledOrders
        }

        val filteredList = filterOrders(baseList, _searchQuery.value)

        // FIRST_DATE gives the same order as the presorted lists; DATE_CREATED reorders the list,
        // with null creation dates last.
        val sortedList = when (currentSortType) {
            SortType.FIRST_DATE -> filteredList.sortedByDescending { it.firstDateUnix ?: 0 }
            SortType.DATE_CREATED -> filteredList.sortedByDescending { it.dateCreatedUnix ?: 0 }
        }

        // While a full fetch runs, the list built above is dropped and the loading state stays.
        if (isLoading.value) {
            _orderListView.value = OrderListUIModel.LoadingFromServer
            return
        }

        // isOrdersEmpty checks the unfiltered partitions, so the UI can tell "no orders at all"
        // from "no search matches".
        _orderListView.value = OrderListUIModel.ShowOrders(sortedList, isOrdersEmpty(), isScrollToTop)
    }

    fun onSearchQueryChanged(newQuery: String) {
        val trimmedQuery = newQuery.trim()
        val currentQuery = _searchQuery.value.trim()

        // Changes that differ only in outer whitespace are ignored, which avoids resorting the
        // list and scrolling it to the top.
        if (trimmedQuery == currentQuery) return

        _searchQuery.value = trimmedQuery
        showOrdersByType(_currentOrderType.value)
    }

    private fun filterOrders(originalList: List<Order>, query: String): List<Order> {
        // Queries shorter than two characters show the whole list; "A1" keeps orders whose number
        // or route contains it in any case, and null fields never match.
        if (query.length < 2) return originalList

        return originalList.filter { order ->
            order.orderNumber?.contains(query, ignoreCase = true) == true ||
                    order.route?.contains(query, ignoreCase = true) == true
        }
    }

    private fun clearOriginalLists() {
        _originalCurrentOrders = emptyList()
        _originalArchivedOrders = emptyList()
        _originalCanceledOrders = emptyList()
    }

    internal fun applySort(type: SortType) {
        currentSortType = type
        showOrdersByType(_currentOrderType.value)
    }

    /**
     * Repeats the cache-first load or the full refresh, whichever was started last.
     */
    fun onRetryClick() {
        when (currentRequest) {
            CurrentRequest.Orders -> getOrderList()
            CurrentRequest.FullOrders -> refreshOrderList()
        }
    }

    private fun isOrdersEmpty(): Boolean {
        return _originalCurrentOrders.isEmpty() && _originalCanceledOrders.isEmpty() &&
                _originalArchivedOrders.isEmpty()
    }

    override val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // The dialog flag and the list shown both depend on whether any load has ever
                // succeeded; with none, an empty list is sent.
                val isHasOrdersInCache = lastSuccessfulOrders.isNotEmpty()

                val isErrorDialog = isHasOrdersInCache

                val ordersToShow = if (isHasOrdersInCache) {
                    getOrdersToShow(lastSuccessfulOrders)
                } else {
                    emptyList()
                }

                _orderListView.value =
                    OrderListUIModel.ShowError(isErrorDialog, ordersToShow, true)
                // Also clears isLoading, because the fetch that would have cleared it failed.
                _isInternetAvailable.value = false
                _isLoading.value = false
                Log.e("ViewModelError", "Error fetching orders", exception)
            }
        }

    /**
     * Repeats the processOrders split, search and sort on the raw list without writing the
     * partitions, since clearDatabase or refresh may already have emptied them.
     */
    private fun getOrdersToShow(lastSuccessOrders: List<Order>): List<Order> {
        val canceledOrdersRaw = lastSuccessOrders.filter { it.isCanceled }
            .sortedByDescending { it.firstDateUnix ?: 0 }

        val nonCanceledOrders = lastSuccessOrders.filter { !it.isCanceled }

        val currentRaw = nonCanceledOrders.filter { isCurrent(it) }
        val archivedRaw = nonCanceledOrders.filter { !isCurrent(it) }

        val currentOrders = currentRaw.sortedByDescending { it.firstDateUnix ?: 0 }
        val archivedOrders = archivedRaw.sortedByDescending { it.firstDateUnix ?: 0 }

        val baseList = when (_currentOrderType.value) {
            OrderListUIModel.OrderType.CURRENT -> currentOrders
            OrderListUIModel.OrderType.ARCHIVED -> archivedOrders
            OrderListUIModel.OrderType.CANCELED -> canceledOrdersRaw
        }

        val filteredList = filterOrders(baseList, _searchQuery.value)

        return when (currentSortType) {
            SortType.FIRST_DATE -> filteredList.sortedByDescending { it.firstDateUnix ?: 0 }
            SortType.DATE_CREATED -> filteredList.sortedByDescending { it.dateCreatedUnix ?: 0 }
        }
    }


    /**
     * Clears stored orders and partitions, resets the view to Loading and reloads through
     * getOrderList; the full fetch runs only if the cache then comes back empty.
     */
    fun clearDatabase() {
        launchCoroutineIO {
            clearOrderListUseCase(Unit).collect {
                clearOriginalLists()
                _orderListView.value = OrderListUIModel.Loading
                getOrderList()
            }
        }
    }
}
