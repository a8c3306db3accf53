/*
 * Turns incoming intents into screen launches. handleIntent reads ACTION_VIEW URIs, records UTM
 * marks and an app-open report, then tries the makeorder, offers, search-query and personal/orders
 * patterns in that order, stopping at the first that matches. Any other intent that carries extras
 * goes straight to handleDeepLink. Apart from the confirm-fare case, the URI branches start no
 * activity themselves: they pack a marker key into a Bundle and reuse handleDeepLink, which picks
 * the first matching marker and launches one activity with FLAG_ACTIVITY_SINGLE_TOP. Some routes
 * also switch the injected BottomNavigationView tab or show a dialog, and any exception along the
 * whole path is swallowed by handleIntent.
 */
package com.evtetec.android.common

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evtetec.android.R
import com.evtetec.android.analytic.galvenor.UtmMarks
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.account.orders.OrderHotelActivity
import com.evtetec.android.main.flights.deepLinks.DeepLinkConfirmFareActivity
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.orders.FlightsThankYouPageActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.hotels.SearchHotelsActivity
import com.evtetec.android.network.requests.params.FlightsOrderParams
import com.evtetec.android.network.requests.params.HotelListParams
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yandex.metrica.YandexMetrica

/**
 * Обработчик глубоких ссылок (Deep Links).
 *
 * <p>Класс отвечает за обработку интентов с URI перехода (ACTION_VIEW) и внутренних deeplink-команд.
 *
 * <p>Поддерживаемые типы ссылок:
 * <ul>
 *   <li>Поисковая выдача авиабилетов (/avia/offers/...)</li>
 *   <li>Оформление заказа авиабилетов (/avia/makeorder/...)</li>
 *   <li>Поиск авиабилетов по параметру search</li>
 *   <li>Список заказов (/personal/orders)</li>
 *   <li>Детали заказа (/personal/orders/{id})</li>
 *   <li>UTM-метки</li>
 * </ul>
 */
class DeepLinkHandler(
    private val context: Context,
    private val bottomNav: BottomNavigationView
) {

    /**
     * Обрабатывает входящий интент.
     * @param intent Входящий {@link Intent}.
     */
    fun handleIntent(intent: Intent) {
        // Every helper below is called from inside this try, so an exception from URI parsing,
        // analytics or startActivity ends handling silently at that point.
        try {
            val action: String? = intent.action
            val data: Uri? = intent.data
            // Only view intents that carry a URI take this route. A view intent without data, like
            // any other action, falls to the extras branch instead.
            if (Intent.ACTION_VIEW == action && data != null) {
                // Пакет UTM-меток для маркетинга
                UtmMarks.setUtmMarks(data.toString())
                CommonUtils.logD("Test", "Uri - $data")
                // Сбор статистики через YandexMetrica
                YandexMetrica.reportAppOpen(data.toString())

                // Оформление заказа авиабилетов
                val pathSegments = data.pathSegments
                // The full URI text serves as the analytics referer and also as the fallback
                // substring match for the orders route.
                val uriString = data.toString()

                // contains tests membership anywhere in the path, not order: /avia/makeorder/abc
                // passes, and so would /makeorder/x/avia.
                if (pathSegments.contains("avia") && pathSegments.contains("makeorder")) {
                    // The hash is the segment right after "makeorder", so /avia/makeorder/abc123
                    // gives "abc123". If "makeorder" is the last segment, pathSegments[i + 1]
                    // throws IndexOutOfBoundsException, and the outer catch ends handling.
                    var hashForRestartSearch: String? = null
                    // Проходим по сегментам URI и ищем следующий сегмент после "makeorder"
                    for (i in pathSegments.indices) {
                        if ("makeorder" == pathSegments[i]) {
                            hashForRestartSearch = pathSegments[i + 1]
                            break
                        }
                    }
                    // When SessionManager.getIsPhysic() is true, only the fare-confirmation route
                    // is tried and the method returns either way. Otherwise control falls through
                    // to restarting the search with the same hash.
                    hashForRestartSearch?.let { hash ->
                        if (SessionManager.getIsPhysic()) {
                            val requestId = data.getQueryParameter("RequestId")
                            val fareId = data.getQueryParameter("FareId")
                            val segmentId = data.getQueryParameter("SegmentId")
                            val segmentIdArray = ArrayList<String>()

                            if (segmentId != null) {
                                // SegmentId is semicolon-separated: "s1;s2;" becomes ["s1", "s2"],
                                // because only trailing empty entries are dropped. An inner empty
                                // entry, as in "s1;;s2", is kept.
                                val splitted = segmentId.split(";")
                                // dropLastWhile { it.isEmpty() } - удаляет пустые строки в конце
                                segmentIdArray.addAll(splitted.dropLastWhile { it.isEmpty() })
                            }

                            // All three query parameters are required. If any is missing, the
                            // method returns without launching anything and without falling back
                            // to the search restart.
                            if (requestId != null && fareId != null && segmentIdArray.size > 0) {
                                // SINGLE_TOP reuses an instance already on top of the stack, and
                                // NO_HISTORY keeps the confirm screen out of the back stack once
                                // the user leaves it.
                                val intent =
                                    Intent(context, DeepLinkConfirmFareActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                intent.putExtra(
                                    "extra_key_synonym_id",
                                    requestId
                                )
                                intent.putExtra(
                                    "extra_key_fare_id_synonym",
                                    fareId
                                )
                                intent.putExtra("extra_key_variant_ids", segmentIdArray)
                                intent.putExtra(
                                    "extra_key_route_to_restart_search",
                                    hash
                                )

                                // Отправляем аналитику по переходу из dept-ссылки
                                val params: HashMap<String, Any> = LinkedHashMap()
                                // A LinkedHashMap keeps the parameters in insertion order even
                                // though the variable is typed as HashMap.
                                params.put("referer", uriString)
                                params.put("eventType", "openScreen")
                                params.put("screenName", "StartApp")
                                SessionManager.sendAppMetricaAnalytics(
                                    "Открытие диплинка. Авиа. Оформление заказа",
                                    params
                                )

                                context.startActivity(intent)
                                return
                            } else {
                                return
                            }
                        }
                        // Перезапускаем поиск с хэшем
                        startSearchFlightsActivityAfterMain(hash, uriString)
                    }
                    // Once both "avia" and "makeorder" are present, no later pattern is tried,
                    // even when no hash was found.
                    return
                }

                // Поисковая выдача авиабилетов (результаты поиска)
                if (pathSegments.contains("avia") && pathSegments.contains("offers")) {
                    // Same lookup as for makeorder: /avia/offers/xyz restarts the search with
                    // "xyz".
                    var hashForRestartSearch: String? = null
                    for (i in pathSegments.indices) {
                        if ("offers" == pathSegments[i]) {
                            hashForRestartSearch = pathSegments[i + 1]
                            break
                        }
                    }
                    hashForRestartSearch?.let { hash ->
                        startSearchFlightsActivityAfterMain(hash, uriString)
                    }
                    return
                }

                // Поиск по ключу search
                val searchKey = data.getQueryParameter("search")
                // A present but empty value, as in "?search=", does not return here, so the URI
                // goes on to the orders check.
                if (searchKey != null) {
                    if (searchKey.isNotEmpty()) {
                        // The parameter is read a second time here, and it yields the same value
                        // that was checked above.
                        startSearchFlightsActivityAfterMain(
                            data.getQueryParameter("search"),
                            uriString
                        )
                        return
                    }
                }

                // Список заказов
                if (pathSegments.contains("personal") && pathSegments.contains("orders")
                    || uriString.contains("personal") && uriString.contains("orders")
                ) {
                    // Пытаемся извлечь номер заказа из URL (/personal/orders/{id})
                    val orderId = parseOrderPath(data)
                    // The text fallback also matches a URI whose query merely contains both words.
                    // parseOrderPath accepts only a numeric segment after "orders":
                    // /personal/orders/12345 opens order "12345", while /personal/orders or
                    // /personal/orders/abc opens the list.
                    if (orderId != null) {
                        startOrderActivityAfterMain(orderId)
                    } else {
                        startOrderListActivityAfterMain()
                    }
                    // A URI that matches no pattern ends here with only the UTM marks and the
                    // app-open report recorded.
                    return
                }
            } else {
                // Обработка внутренних deeplink-команд через Bundle (например, из пуш-уведомлений)
                val extras = intent.extras
                // Extras that arrive without a view URI use the same marker keys that the URI
                // branches build, so both sources share one dispatcher.
                if (extras != null) {
                    handleDeepLink(extras)
                }
            }
        } catch (ignored: Exception) {
            // Игнорируем ошибки парсинга или навигации
        }
    }

    /**
     * Запускает поиск авиабилетов с восстановлением параметров из хэша.
     *
     * @param hash      Хэш параметров поиска.
     * @param initialUri Исходный Uri для аналитики.
     */
    private fun startSearchFlightsActivityAfterMain(hash: String?, initialUri: String) {
        // Отправляем аналитику перехода
        val params: HashMap<String, Any> = LinkedHashMap()
        // The payload has the same shape as the confirm-fare event, and only the event title
        // differs.
        params.put("referer", initialUri)
        params.put("eventType", "openScreen")
        params.put("screenName", "StartApp")
        SessionManager.sendAppMetricaAnalytics(
            "Открытие диплинка. Авиа. Результаты поиска",
            params
        )

        // Готовим Bundle для обработки через handleDeepLink
        val bundle = Bundle()
        // If the hash is null, the key is still present, so handleDeepLink routes to
        // handleSearchDeepLink, which then returns without a launch.
        bundle.putString("extra_key_route_to_restart_search", hash)
        handleDeepLink(bundle)
    }

    /**
     * Запускает список заказов.
     */
    private fun startOrderListActivityAfterMain() {
        val bundle = Bundle()
        // The int value is never read. handleDeepLink tests only whether the key is present.
        bundle.putInt("extra_key_route_to_order_list", 0)
        handleDeepLink(bundle)
    }

    /**
     * Запускает экран детального просмотра заказа.
     * @param orderNumber Номер заказа.
     */
    private fun startOrderActivityAfterMain(orderNumber: String?) {
        val bundle = Bundle()
        // The marker value is unused, and the order number travels with it so that
        // handleOrderDeepLink can open that order.
        bundle.putInt("extra_key_route_to_order", 0)
        bundle.putString("extras_key_flight_order_number", orderNumber)
        handleDeepLink(bundle)
    }

    /**
     * Главный обработчик внутренних deeplink-команд из Bundle.
     * Использует маркеры (ключи) для определения того, куда нужно перейти.
     *
     * @param extras Bundle с параметрами интента.
     */
    private fun handleDeepLink(extras: Bundle) {
        // Быстрая проверка на пуш из Exponea
        if (extras.containsKey("exponea_push_key")) {
            // The push key takes precedence over every marker, and the whole bundle goes to the
            // flight order screen.
            handleOrderDeepLink(extras)
            return
        }

        // Унифицированный список проверок по ключам маркеров
        when {
            // Only the first matching key in this order wins, so a bundle carrying several markers
            // follows the first one. A bundle with none of them does nothing.
            extras.containsKey("extra_key_route_to_restart_search") -> {
                handleSearchDeepLink(extras)
            }

            extras.containsKey("extra_key_route_to_order_list") -> {
                handleOrderListDeepLink()
            }

            extras.containsKey("extra_key_route_to_order") -> {
                handleOrderDeepLink(extras)
            }

            extras.containsKey("extra_hotel_restart_search") -> {
                handleHotelSearchDeepLink(extras)
            }

            extras.containsKey("extras_key_flight_order_params") -> {
                handleFlightThankYouDeepLink(extras)
            }

            extras.containsKey("extra_hotel_cart_id") -> {
                handleHotelOrderDeepLink(extras)
            }
        }
    }

    private fun handleOrderDeepLink(bundle: Bundle) {
        // When both values are present, the order number decides the branch and the params string
        // is kept as it arrived.
        val orderNumber = bundle.getString("extras_key_flight_order_number")
        val orderParams = bundle.getString("extras_key_flight_order_params")

        val intent = Intent(context, FlightsOrderActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // All incoming extras are copied first, and the puts below then override or add to them.
        intent.putExtras(bundle)

        if (orderNumber != null) {
            // Если есть номер заказа, открываем по нему
            intent.putExtra("extras_key_flight_order_number", orderNumber)
            // Given a number but no params string, a FlightsOrderParams holding only that number
            // is built, so the order screen always receives a params extra.
            if (orderParams == null) {
                val params = FlightsOrderParams()
                params.setOrderNumber(orderNumber)
                intent.putExtra("extras_key_flight_order_params", params)
            }
            context.startActivity(intent)
        } else if (orderParams != null) {
            // Если есть параметры, открываем по ним
            intent.putExtra("extras_key_flight_order_params", orderParams)
            // With neither a number nor params, no activity is started.
            context.startActivity(intent)
        }
    }

    private fun handleSearchDeepLink(bundle: Bundle) {
        val restartSearchHash =
            bundle.getString("extra_key_route_to_restart_search")

        // A missing hash launches nothing.
        if (restartSearchHash == null) {
            return
        }

        // Создаем локальные параметры поиска из хэша
        val params = SearchFlightsNewRequestParams(restartSearchHash)
        // The hash is turned into SearchFlightsNewRequestParams and passed as the search params
        // extra.
        val intent = Intent(context, SearchFlightsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("extras_key_search_params", params)
        context.startActivity(intent)
    }

    private fun handleOrderListDeepLink() {
        // Переход на экран со списком заказов
        val intent = Intent(context, OrderListComposeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    /**
     * A missing value, or one that is not HotelListParams, makes the safe cast yield null and
     * return before any launch.
     */
    private fun handleHotelSearchDeepLink(bundle: Bundle) {
        // Извлекаем параметры поиска отелей (приходят как Serializable)
        val hotelSearchParams =
            bundle.getSerializable("extra_hotel_restart_search") as? HotelListParams
                ?: return

        // Запускаем активити поиска отелей с доведенными данными
        val intent = Intent(context, SearchHotelsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("extra_hotel_list_params", hotelSearchParams)
        context.startActivity(intent)
    }

    /**
     * The tab is switched to action_my_awad before the thank-you screen starts, and the extras are
     * forwarded unchanged.
     */
    private fun handleFlightThankYouDeepLink(bundle: Bundle) {
        // Переключаем вкладку нижней навигации
        bottomNav.selectedItemId = R.id.action_my_awad
        val intent = Intent(context, FlightsThankYouPageActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtras(bundle)
        context.startActivity(intent)

        // The dialog is shown after startActivity has been called, and only when SessionManager
        // reports no data for authorisation.
        if (!SessionManager.hasDataForAuth()) showUnAuthDialog()
    }

    /**
     * Unlike the hotel search route, this one also selects the action_avia tab before it opens the
     * hotel order screen with all extras.
     */
    private fun handleHotelOrderDeepLink(bundle: Bundle) {
        // Переключаем на вкладку "Авиа"
        bottomNav.selectedItemId = R.id.action_avia

        // Запускаем экран просмотра заказа на отель
        val intent = Intent(context, OrderHotelActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun showUnAuthDialog() {
        // The dialog is built on the injected context, with a title, a message and a single OK
        // button that only dismisses it.
        val builder = AlertDialog.Builder(context)

        builder.setTitle(context.getString(R.string.dialog_unauth_title))
        builder.setMessage(context.getString(R.string.dialog_unauth_message))

        // Set positive button listener (the action)
        builder.setPositiveButton(
            context.getString(R.string.button_ok)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun parseOrderPath(uri: Uri): String? {
        // uri.getPathSegments() на Java в Android - это List<String>
        val segments = uri.pathSegments

        // Only the first "orders" segment counts. If it is missing, null is returned, so a match
        // on the URI text alone still leads to the order list.
        val index = segments.indexOf("orders")
        if (index == -1) return null

        // берем следующий сегмент
        val orderId = segments.getOrNull(index + 1)

        // проверяем, что это цифры
        return if (orderId != null && orderId.all { it.isDigit() }) {
            // Every character must be a digit, so "12345" is accepted and "12a" gives null.
            orderId
        } else {
            null
        }
    }
}
