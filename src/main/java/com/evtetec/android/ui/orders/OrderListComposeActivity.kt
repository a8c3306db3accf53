package com.evtetec.android.ui.orders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.evtetec.android.R
import com.evtetec.android.analytic.DataForAnalyticsOrdersModule
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.common.utils.RequestAndResultCodes
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.account.orders.OrderHotelActivity
import com.evtetec.android.main.beans.LikeAppData
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.network.requests.params.FlightsOrderParams
import com.evtetec.android.ui.orders.ui.theme.backgroundColor
import com.evtetec.android.ui.orders.ui.theme.backgroundLightColor
import com.evtetec.domain.models.orderList.Order
import com.evtetec.presentation.viewModel.orderList.OrderListUIModel.OrderType
import com.evtetec.presentation.viewModel.orderList.OrderListViewModel
import com.evtetec.presentation.viewModel.orderList.SortType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity that shows the orders list through the Compose OrdersScreen and turns its UI callbacks
 * into navigation, view model calls or analytics events.
 */
class OrderListComposeActivity : ComponentActivity() {
    /**
     * Koin supplies this view model, scoped to the activity, so the Compose screen and the
     * lifecycle callbacks below share one instance.
     */
    private val viewModel: OrderListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first style applies to the status bar and the second to the navigation bar; both are
        // dark styles, so system bar icons stay light.
        enableEdgeToEdge(
            SystemBarStyle.dark(backgroundLightColor.toArgb()),
            SystemBarStyle.dark(backgroundColor.toArgb())
        )
        // Content draws behind the system bars, so the Compose screen must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Most callbacks only send analytics; order clicks, the train-site button and retry also
        // navigate or reach the view model.
        setContent {
            OrdersScreen(
                viewModel = viewModel,
                onBackPress = { finish() },
                onOrderClick = { navigateToOrder(it) },
                onSearchOpen = { sendSearchClick() },
                onSortOpen = { sendSortClick() },
                onTrainSiteOpen = { openSearchScreen() },
                onSortApply = { sendSortApplyClick(it) },
                onStateScreenShown = { sendOpenInternetErrorState() },
                onSearchClick = ::onRetryClick,
                onPullToRefreshAnalytics = { sendPullToRefresh() },
                onTabSelectAnalytics = { sendTabClick(it) }
            )
        }

        // The callback is tied to this activity's lifecycle and simply finishes it, with no other
        // back handling.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // This runs on every onCreate, so the event is sent again each time the activity is
        // recreated.
        sendOpenScreenAnalytics()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including the first one after onCreate and the return
        // from an order detail screen.
        viewModel.getOrderList()
    }


    /**
     * The screen is chosen by the orderType string; a null or unrecognised type opens nothing.
     */
    internal fun navigateToOrder(orderItem: Order) {
        val orderId = orderItem.orderId
        val orderNumber = orderItem.orderNumber

        // The click is logged before the type check, so orders that open nothing are still
        // counted.
        sendOrderItemClick(orderItem)

        orderItem.orderType?.let { type ->
            when (type) {
                "hotel" -> {
                    val intent = Intent(this, OrderHotelActivity::class.java)
                        .putExtra("extra_hotel_order_id", orderId)
                    // The detail screen's result comes back through onActivityResult, where one
                    // result code triggers a refresh.
                    startActivityForResult(intent, RequestAndResultCodes.ORDER_DETAILS)
                }

                "avia" -> {
                    val params = FlightsOrderParams()
                    params.addOrderId(orderId)
                    val intent = Intent(this, FlightsOrderActivity::class.java)
                    // The flight screen gets the order id inside FlightsOrderParams and the order
                    // number as a separate extra.
                    intent.putExtra("extras_key_flight_order_params", params)
                    intent.putExtra("extras_key_flight_order_number", orderNumber)
                    LikeAppData.newSuccessOperation()
                    startActivityForResult(intent, RequestAndResultCodes.FLIGHTS_ORDER_INFO)
                }

                "train" -> if (!orderId.isNullOrBlank()) {
                    showOpenTrainDialog(orderId)
                }
            }
        }
    }

    private fun showOpenTrainDialog(orderId: String) {
        AlertDialog.Builder(this@OrderListComposeActivity)
            .setTitle(R.string.order_list_web_dialog_title)
            .setMessage(R.string.order_list_web_dialog_message)
            .setPositiveButton(R.string.order_list_web_dialog_ok_button) { dialog, _ ->
                sendOpenWeb()
                var host = Environment.getHost()!!
                // The host may carry a subdomain placeholder
                if (host.contains(SUB_DOMAIN_PARAM)) {
                    host = host.replace(SUB_DOMAIN_PARAM, RU_SUB_DOMAIN)
                }
                // The result has the form host + "/personal/orders/" + orderId + "/" + email +
                // "/", with the account email as the last path segment.
                host += WEB_TRAIN_ORDER_SUB_PATH + orderId + "/" + SessionManager.getEmail() + "/"
                // A VIEW intent passes the URL to whichever app handles it, usually a browser.
                startActivity(
                    Intent(ACTION_VIEW, Uri.parse(host))
                )
                dialog.dismiss()
            }
            .setNegativeButton(R.string.order_list_web_dialog_cancel_button) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so a REQUEST_CODE_DELETE_ORDER
        // result from either detail screen refreshes the list.
        if (resultCode == REQUEST_CODE_DELETE_ORDER) {
            viewModel.refreshOrderList()
        }
    }

    /*Analytics*/
    private fun sendOpenScreenAnalytics() {
        DataForAnalyticsOrdersModule.sendOrdersOpenScreen()
    }

    private fun sendOrderItemClick(orderItem: Order) {
        DataForAnalyticsOrdersModule.sendOrdersItemClick(orderItem)
    }

    internal fun sendSortClick() {
        DataForAnalyticsOrdersModule.sendOrdersSortClick()
    }

    internal fun sendSortApplyClick(sortType: SortType) {
        // The `when` is exhaustive, so adding a SortType will not compile until it is given an
        // analytics value here.
        val sortValue = when (sortType) {
            SortType.FIRST_DATE -> "eventDate"
            SortType.DATE_CREATED -> "createDate"
        }
        DataForAnalyticsOrdersModule.sendOrdersSortApplyClick(sortValue)
    }

    internal fun sendSearchClick() {
        DataForAnalyticsOrdersModule.sendOrdersSearchClick()
    }

    /**
     * The caller receives RESULT_CODE_NAVIGATE_TO_SEARCH with no data intent and decides where to
     * go.
     */
    internal fun openSearchScreen() {
        DataForAnalyticsOrdersModule.sendOrdersEmptyStateSearchClick()
        setResult(RESULT_CODE_NAVIGATE_TO_SEARCH)
        finish()
    }


    internal fun sendOpenInternetErrorState() {
        DataForAnalyticsOrdersModule.sendOrdersInternetErrorStateOpenScreen()
    }

    internal fun onRetryClick() {
        // The analytics event is sent before the view model retries, so it is logged even if the
        // retry fails again.
        sendOpenInternetErrorStateRetryClick()
        viewModel.onRetryClick()
    }

    private fun sendOpenInternetErrorStateRetryClick() {
        DataForAnalyticsOrdersModule.sendOrdersInternetErrorStateRetryClick()
    }

    internal fun sendTabClick(type: OrderType) {
        // The `when` is exhaustive over OrderType, so a new tab type must be mapped here before
        // the code compiles.
        val tab = when (type) {
            OrderType.CURRENT -> DataForAnalyticsOrdersModule.OrdersTab.Current
            OrderType.ARCHIVED -> DataForAnalyticsOrdersModule.OrdersTab.Archived
            OrderType.CANCELED -> DataForAnalyticsOrdersModule.OrdersTab.Canceled
        }
        DataForAnalyticsOrdersModule.sendOrdersTabClick(tab)
    }

    private fun sendOpenWeb() {
        DataForAnalyticsOrdersModule.sendOrdersOpenWebClick()
    }

    internal fun sendPullToRefresh() {
        DataForAnalyticsOrdersModule.sendOrdersPullToRefresh()
    }

    companion object {
        const val REQUEST_CODE = 1323
        const val REQUEST_CODE_DELETE_ORDER = 1111
        const val RESULT_CODE_NAVIGATE_TO_SEARCH = 100
        const val EXTRA_KEY_ROUTE_TO_ORDER_LIST = "extra_key_route_to_order_list"
        /**
         * The train order id and the email are added after this path to form the web URL.
         */
        private const val WEB_TRAIN_ORDER_SUB_PATH = "/personal/orders/"
        private const val RU_SUB_DOMAIN = "www."
        /**
         * This placeholder is matched as literal text by contains and replace, not used as a
         * format string.
         */
        private const val SUB_DOMAIN_PARAM = "%s."
        /**
         * This holds the same value as the platform's Intent.ACTION_VIEW action.
         */
        private const val ACTION_VIEW = "android.intent.action.VIEW"
    }
}
