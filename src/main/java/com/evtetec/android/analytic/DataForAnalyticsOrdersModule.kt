/*
 * Sends analytics events for the order list screen through SessionManager.sendAppMetricaAnalytics.
 * Each method builds a new HashMap with screenName OrderList and an eventType of openScreen for a
 * shown screen or interaction for a user action, plus event-specific values where needed. No state
 * is kept between calls; the item click reads the passed Order and the tab click maps the nested
 * OrdersTab enum to an event name.
 */
package com.evtetec.android.analytic

import com.evtetec.android.common.utils.SessionManager
import com.evtetec.domain.models.orderList.Order

object DataForAnalyticsOrdersModule {

    fun sendOrdersOpenScreen() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы",
            HashMap<String, Any>().apply {
                this.put("eventType", "openScreen")
                this.put("screenName", "OrderList")
            }
        )
    }

    /**
     * An order whose type is, say, "bus" yields no event; the params are built and then dropped.
     */
    fun sendOrdersItemClick(order: Order) {
        // Values are typed nullable, so this map accepts null order fields as entries.
        val params = HashMap<String, Any?>().apply {
            this.put("order_number", order.orderNumber)
            this.put("order_status", order.status.toString())
            this.put("eventType", "interaction")
            this.put("screenName", "OrderList")
            this.put("order_type", order.orderType)
        }
        // Only known order types are reported
        when (order.orderType) {
            "avia", "hotel", "train" -> SessionManager.sendAppMetricaAnalytics(
                "ЛК. Заказы. Клик на заказ",
                params
            )
        }
    }

    fun sendOrdersSearchClick() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Клик на Поиск",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }

    fun sendOrdersSortClick() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Клик на Сортировку",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }

    /**
     * The caller's string is sent as is under key context; it is not checked, so an empty string
     * is sent too.
     */
    fun sendOrdersSortApplyClick(context: String) {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Применить сортировку",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
                this.put("context", context)
            }
        )
    }

    fun sendOrdersTabClick(tab: OrdersTab) {
        // The when is an exhaustive expression over the enum, so adding an OrdersTab constant
        // fails compilation until it is given an event name here.
        val eventName = when (tab) {
            OrdersTab.Current -> "ЛК. Заказы. Клик на Активные"
            OrdersTab.Canceled -> "ЛК. Заказы. Клик на Отмененные"
            OrdersTab.Archived -> "ЛК. Заказы. Клик на Прошлые"
        }

        SessionManager.sendAppMetricaAnalytics(
            eventName,
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }

    /**
     * Sent as openScreen because it marks the error state being shown; the retry event below is
     * the matching interaction.
     */
    fun sendOrdersInternetErrorStateOpenScreen() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Ошибка загрузки",
            HashMap<String, Any>().apply {
                this.put("eventType", "openScreen")
                this.put("screenName", "OrderList")
            }
        )
    }

    fun sendOrdersInternetErrorStateRetryClick() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Ошибка загрузки. Повторить",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }

    fun sendOrdersEmptyStateSearchClick() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Клик на К поиску",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }

    /**
     * Same params as the other interactions; only the event name tells a refresh apart.
     */
    fun sendOrdersPullToRefresh() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Обновление списка",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }

    fun sendOrdersOpenWebClick() {
        SessionManager.sendAppMetricaAnalytics(
            "ЛК. Заказы. Открыть заказ на сайте",
            HashMap<String, Any>().apply {
                this.put("eventType", "interaction")
                this.put("screenName", "OrderList")
            }
        )
    }


    /**
     * Tabs of the order list; each constant maps to exactly one event name in sendOrdersTabClick.
     */
    enum class OrdersTab {
        Current, Canceled, Archived
    }
}
