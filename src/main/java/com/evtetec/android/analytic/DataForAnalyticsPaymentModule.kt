/*
 * Builds payment-flow analytics events and sends them through
 * SessionManager.sendAppMetricaAnalytics. It serves three flows, chosen by the shared isHotel and
 * isBooking flags: hotels, booking, and flights for any other case. Each method starts a fresh
 * parameter map and merges in maps read at call time from AnalyticsPaymentModule,
 * DataForAnalyticsHotelsModule, GTMSearchAvia and FlightsAdditionalServicesPresenter. It then sets
 * screenName and eventType and pairs the map with a flow-specific screen title. Since putAll
 * overwrites equal keys, the merge order decides which source wins, so callers must set the flags
 * and fill those source maps before calling.
 */
package com.evtetec.android.analytic

import android.util.Log
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.flights.makeOrder.additionalServices.presenter.FlightsAdditionalServicesPresenter
import com.evtetec.core.analytics.AnalyticsPaymentModule
import com.evtetec.core.beans.payment.TYPStatus

/**
 * A singleton, so both flags are process-wide state shared by every method and every caller until
 * someone changes them.
 */
object DataForAnalyticsPaymentModule {

    /**
     * Nothing here resets these flags, so a value set for one order carries over into later events
     * until a caller changes it. In most methods isHotel is tested first, so a hotel event wins
     * when both flags are true.
     */
    var isBooking = false
    var isHotel = false

    /**
     * Sends the payment screen's open event. Hotels get only shortParams here, while the
     * confirmation and later events use fullParams.
     */
    fun sendOpenScreenPaymentOptions(){
        val params = mutableMapOf<String, Any>()
        val screenName: String
        if (isHotel) {
            params.putAll(DataForAnalyticsHotelsModule.shortParams)
            with(params) {
                put("screenName", "MakeOrderHotels")
            }
            screenName = "Отели. Оплата заказа"
        } else if (isBooking) {
            // The booking flow reports order number and order type, but no insurance or search
            // data, on this screen.
            params.putAll(AnalyticsPaymentModule.orderNumber)
            params.putAll(AnalyticsPaymentModule.orderType)
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа"
        } else {
            // If reading or merging GTMSearchAvia.values throws NullPointerException,
            // clickOnPriceValues is skipped as well. The exception is only logged and the event is
            // still sent without search data.
            try {
                params.putAll(GTMSearchAvia.values)
                params.putAll(GTMSearchAvia.clickOnPriceValues)
            } catch (e:NullPointerException){
                Log.d("GTMSearchAvia", e.toString())
            }
            // Merged after the search values, so on any shared key this map's value replaces
            // theirs.
            params.putAll(FlightsAdditionalServicesPresenter.makingInOrder2Params)
            with(params) {
                // These removals run after every merge, so the keys are dropped no matter which
                // source added them.
                remove("days_before")
                remove("ecommerce")
                remove("search_currency")
                remove("search_results_quantity")
                remove("max_price")
                remove("min_price")
                put("screenName", "MakeOrderCheckout")
            }
            screenName = "Авиа. Оформление заказа3"
        }
        // paymentMethod is merged after the flow branch, so on equal keys its values override the
        // flow data.
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params["eventType"] = "openScreen"
        // mutableMapOf creates a LinkedHashMap, which is a HashMap subclass on the JVM, so this
        // cast succeeds.
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Only two branches exist here, so with isBooking set and isHotel clear, the event takes the
     * flights branch and its flights screen names.
     */
    fun sendOpenScreenConfirmation(){
        val params = mutableMapOf<String, Any>()
        val screenName: String
        if (isHotel) {
            params.putAll(DataForAnalyticsHotelsModule.fullParams)
            with(params) {
                put("screenName", "ConfirmationHotels")
            }
            screenName = "Отели. Подтверждение заказа"
        }else {
            // The four insurance and check-in maps go in before the search data, so GTMSearchAvia
            // and makingInOrder2Params override them on shared keys.
            params.putAll(AnalyticsPaymentModule.cancellationInsurance)
            params.putAll(AnalyticsPaymentModule.durationInsurance)
            params.putAll(AnalyticsPaymentModule.travelInsurance)
            params.putAll(AnalyticsPaymentModule.checkin)
            try {
                params.putAll(GTMSearchAvia.values)
                params.putAll(GTMSearchAvia.clickOnPriceValues)
            } catch (e:NullPointerException){
                Log.d("GTMSearchAvia", e.toString())
            }
            params.putAll(FlightsAdditionalServicesPresenter.makingInOrder2Params)
            with(params) {
                remove("days_before")
                remove("ecommerce")
                remove("search_currency")
                remove("search_results_quantity")
                remove("max_price")
                remove("min_price")
                put("screenName", "ConfirmationAvia")
            }
            screenName = "Авиа. Подтверждение заказа"
        }
        // The currency is set after the flow data, so it replaces a same-key value from that data.
        // paymentMethod and revenue are merged after it and could still overwrite it.
        params["\u0441urrency"] = Currency.getUserSearchCurrencyString()
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params.putAll(AnalyticsPaymentModule.revenue)
        params["eventType"] = "openScreen"
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Sends the open event for the external payment-method screen. The flights branch adds no
     * search or order-making data, only its screenName.
     */
    fun sendOpenScreenWebView(){
        val params = mutableMapOf<String, Any>()
        val screenName: String
        if (isHotel) {
            params.putAll(DataForAnalyticsHotelsModule.fullParams)
            with(params) {
                put("screenName", "ConfirmationHotels")
            }
            screenName = "Отели. Оплата заказа. Открытие сторонних способов"
        } else if (isBooking) {
            params.putAll(AnalyticsPaymentModule.orderType)
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. Открытие сторонних способов"
        } else {
            with(params) {
                put("screenName", "ConfirmationAvia")
            }
            screenName = "Авиа. Оплата заказа. Открытие сторонних способов"
        }
        params["\u0441urrency"] = Currency.getUserSearchCurrencyString()
        // orderNumber is merged for all three flows, after the branch, so it overrides any
        // same-key value from hotel fullParams.
        params.putAll(AnalyticsPaymentModule.orderNumber)
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params.putAll(AnalyticsPaymentModule.revenue)
        params["eventType"] = "openScreen"
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * The screen title depends on both status and flags, while the parameters depend only on the
     * flags. Each status group then picks between the hotel, booking and flights titles.
     */
    fun sendOpenScreenTYP(status: TYPStatus){
        val screenName: String
        val params = mutableMapOf<String, Any>()
        when(status) {
            // Successful payment and successful booking share one title per flow.
            TYPStatus.SUCCESS_PAYMENT, TYPStatus.SUCCESS_BOOKING -> {
                screenName = if (isHotel) {
                    "Отели. Успешный заказ"
                } else if (isBooking) {
                    "ЛК. Оплата заказа. Успешная оплата"
                } else {
                    "Авиа. Успешный заказ"
                }
            }
            // These statuses, including fraud-blocked money and manual mode, are reported with the
            // same in-processing titles as the else branch.
            TYPStatus.IN_PROGRESS, TYPStatus.PAY_IN_PROGRESS, TYPStatus.UNKNOWN_PAYMENT_STATE, TYPStatus.MANUAL_MODE, TYPStatus.MONEY_BLOCKED_FRAUD ->  {
                screenName = if (isHotel) {
                    "Отели. Заказ в обработке"
                } else if (isBooking) {
                    "ЛК. Оплата заказа. Заказ в обработке"
                } else {
                    "Авиа. Заказ в обработке"
                }
            }
            // Any listed error status maps to the error title of the current flow, for example
            // VALIDATION_ERROR with isBooking set and isHotel clear gives the booking
            // payment-error title.
            TYPStatus.ERROR_PAYMENT, TYPStatus.ERROR_BOOKING, TYPStatus.VALIDATION_ERROR, TYPStatus.INTERNAL_SERVICE_ERROR,
            TYPStatus.DUPLICATED_ORDER_ERROR, TYPStatus.CANT_CREATE_RESERVATION, TYPStatus.NOT_CONFIRMED,
            TYPStatus.PRICE_CHANGED, TYPStatus.THREEDS_ERROR, TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH,
            TYPStatus.CANT_BLOCK_MONEY, TYPStatus.ISSUER_FAIL, TYPStatus.AMOUNT_EXCEEDED,
            TYPStatus.WRONG_CARD_DATA, TYPStatus.EXPIRED, TYPStatus.INTERNAL_SERVER_ERROR,
            TYPStatus.INVALID_3DS_AUTHENTICATION, TYPStatus.THREEDS_ISSUER_FAIL, TYPStatus.INVALID_PROMO_CODE,
            TYPStatus.PARTIAL_RESERVATION, TYPStatus.INVALID_REQUEST_RESERVE, TYPStatus.INVALID_REQUEST_PAYMENT,
            TYPStatus.CART_IS_PENDING_FOR_MONEY_GUARANTED, TYPStatus.CART_ALREADY_CANCELED, TYPStatus.TIME_LIMIT_EXPIRED,
            TYPStatus.NY_SILENT_LAG_CLOSED_SALES, TYPStatus.PHONE_NOT_EXISTS_IN_SBERBANK, TYPStatus.INVALID_CARD_NUMBER -> {
                screenName = if (isHotel) {
                        "Отели. Ошибка при создании заказа"
                    } else if (isBooking){
                        "ЛК. Оплата заказа. Ошибка оплаты"
                    } else {
                        "Авиа. Ошибка при создании заказа"
                    }
            }
            else -> {
                // Any status missing from the three lists above falls here and gets the
                // in-processing titles. The else branch also guarantees that screenName is
                // assigned before it is used.
                screenName = if (isHotel) {
                            "Отели. Заказ в обработке"
                        } else if (isBooking){
                            "ЛК. Оплата заказа. Заказ в обработке"
                        } else {
                            "Авиа. Заказ в обработке"
                        }
            }
        }
        // Order number, payment method and currency are set first, so the flow-specific maps
        // merged next can replace them on equal keys.
        params.putAll(AnalyticsPaymentModule.orderNumber)
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params["\u0441urrency"] = Currency.getUserSearchCurrencyString()
        if (isHotel) {
            params.putAll(DataForAnalyticsHotelsModule.fullParams)
            with(params) {
                put("screenName", "ThankYouPageHotels")
            }
        } else {
            params.putAll(AnalyticsPaymentModule.cancellationInsurance)
            params.putAll(AnalyticsPaymentModule.durationInsurance)
            params.putAll(AnalyticsPaymentModule.travelInsurance)
            params.putAll(AnalyticsPaymentModule.checkin)
            // Booking adds orderType on top of the insurance data and skips the flights search
            // data entirely.
            if (isBooking) {
                params.putAll(AnalyticsPaymentModule.orderType)
                params.put("screenName", "OrderPay")
            } else {
                try {
                    params.putAll(GTMSearchAvia.values)
                    params.putAll(GTMSearchAvia.clickOnPriceValues)
                } catch(e: NullPointerException) {
                    Log.d("GTMSearchAvia", e.toString())
                }
                params.putAll(FlightsAdditionalServicesPresenter.makingInOrder2Params)
                with(params) {
                    remove("days_before")
                    remove("ecommerce")
                    remove("search_currency")
                    remove("search_results_quantity")
                    remove("max_price")
                    remove("min_price")
                    put("screenName", "ThankYouPageAvia")
                }
            }
        }
        // error, isFirstCart and revenue are merged last, so they override any earlier value under
        // the same key.
        params.putAll(AnalyticsPaymentModule.error)
        params.putAll(AnalyticsPaymentModule.isFirstCart)
        params.putAll(AnalyticsPaymentModule.revenue)
        params["eventType"] = "openScreen"
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Reports a payment-method change. The map is built for any flow, but nothing is sent for
     * hotels.
     */
    fun sendChangePaymentMethod(){
        val params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        val screenName: String
        // isBooking is tested before isHotel here. This only affects which title is built, since
        // the hotel case is never sent.
        if (isBooking) {
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа.  Выбор Способа оплаты"
        } else {
            with(params) {
                put("screenName", "MakeOrderCheckout")
            }
            screenName = "Авиа. Оформление заказа3. Выбор Способа оплаты"
        }
        params["eventType"] = "interaction"
        if (!isHotel) {
            SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
        }
    }

    /**
     * Both flags default to false, so a plain call sends the click with no event_error key.
     */
    fun sendClickOnPayButton(isTermError: Boolean = false, isCardError: Boolean = false){
        val params = mutableMapOf<String, Any>()
        val screenName: String
        if (isHotel) {
            params.putAll(DataForAnalyticsHotelsModule.fullParams)
            with(params) {
                put("screenName", "MakeOrderHotels")
            }
            screenName = "Отели. Оплата заказа. Клик на Оплатить"
        } else if (isBooking) {
            // Unlike the flights branch, booking adds orderNumber and orderType and reads no
            // search data.
            params.putAll(AnalyticsPaymentModule.cancellationInsurance)
            params.putAll(AnalyticsPaymentModule.durationInsurance)
            params.putAll(AnalyticsPaymentModule.travelInsurance)
            params.putAll(AnalyticsPaymentModule.checkin)
            params.putAll(AnalyticsPaymentModule.orderNumber)
            params.putAll(AnalyticsPaymentModule.orderType)
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. Клик на Оплатить"
        } else {
            params.putAll(AnalyticsPaymentModule.cancellationInsurance)
            params.putAll(AnalyticsPaymentModule.durationInsurance)
            params.putAll(AnalyticsPaymentModule.travelInsurance)
            params.putAll(AnalyticsPaymentModule.checkin)
            try {
                params.putAll(GTMSearchAvia.values)
                params.putAll(GTMSearchAvia.clickOnPriceValues)
            } catch (e:NullPointerException){
                Log.d("GTMSearchAvia", e.toString())
            }
            params.putAll(FlightsAdditionalServicesPresenter.makingInOrder2Params)
            with(params) {
                remove("days_before")
                remove("ecommerce")
                remove("search_currency")
                remove("search_results_quantity")
                remove("max_price")
                remove("min_price")
                put("screenName","MakeOrderCheckout")
            }
            screenName = "Авиа. Оформление заказа3. Клик на Оплатить"
        }
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params.putAll(AnalyticsPaymentModule.revenue)
        if (isCardError) {
            with(params) {
                put("event_error", "incorrectCard")
            }
        }
        // The term check runs after the card check, so when both flags are true event_error ends
        // up as "notAcceptTerms".
        if (isTermError) {
            with(params) {
                put("event_error", "notAcceptTerms")
            }
        }
        params["\u0441urrency"] = Currency.getUserSearchCurrencyString()
        params["eventType"] = "interaction"
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Only the flights flow reports this click. Both the hotel and booking flags return before any
     * map is built.
     */
    fun sendClickOnBackPaymentOrderButton() {
        if (isHotel) {
            return
        }
        if (isBooking) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик Назад",
            params as HashMap<String, Any>
        )
    }

    /**
     * This and the following click methods share one pattern: nothing is sent for booking or
     * hotels, and the flights event carries only eventType and screenName, with no order or
     * payment data.
     */
    fun sendClickOnEnterPromoCodeButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Ввод промокода",
            params as HashMap<String, Any>
        )
    }

    fun sendClickOnApplyPromoCodeButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Применить промокод",
            params as HashMap<String, Any>
        )
    }

    /**
     * Same guard order as the other promo clicks, booking then hotel, and both cases return early
     * without sending.
     */
    fun sendClickOnBuyPromoCodeButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Покупка промокода",
            params as HashMap<String, Any>
        )
    }

    /**
     * No card details are added, so the event only records that the card entry was opened.
     */
    fun sendClickOnEnterCardButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Ввод номера карты",
            params as HashMap<String, Any>
        )
    }

    fun sendClickOnSaveCardButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Сохранить карту",
            params as HashMap<String, Any>
        )
    }

    /**
     * The event carries no checked or unchecked state, only the click itself.
     */
    fun sendClickOnTermsCheckBoxButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Принимаю условия",
            params as HashMap<String, Any>
        )
    }

    fun sendClickOnTermDetailsButton(){
        if (isBooking) {
            return
        }
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        params["screenName"] = "MakeOrderCheckout"
        SessionManager.sendAppMetricaAnalytics(
            "Авиа. Оформление заказа3. Клик на Посмотреть условия",
            params as HashMap<String, Any>
        )
    }

    /**
     * Reports the confirm click on the confirmation screen. isBooking is not consulted, so booking
     * orders use the flights branch.
     */
    fun sendClickOnConfirmationButton(){
        val params = mutableMapOf<String, Any>()
        val screenName: String
        if (isHotel) {
            params.putAll(DataForAnalyticsHotelsModule.fullParams)
            with(params) {
                put("screenName", "ConfirmationHotels")
            }
            screenName = "Отели. Подтверждение заказа. Клик на Подтвердить"
        } else {
            try {
                params.putAll(GTMSearchAvia.values)
                params.putAll(GTMSearchAvia.clickOnPriceValues)
            } catch(e:NullPointerException){
                Log.d("GTMSearchAvia", e.toString())
            }
            params.putAll(FlightsAdditionalServicesPresenter.makingInOrder2Params)
            with(params) {
                remove("ecommerce")
                remove("search_currency")
                remove("search_results_quantity")
                remove("max_price")
                remove("min_price")
                put("screenName", "ConfirmationAvia")
            }
            screenName = "Авиа. Подтверждение заказа. Клик на Подтвердить"
        }
        // Order number and payment method are merged after the flow data, so they override it on
        // equal keys.
        params.putAll(AnalyticsPaymentModule.orderNumber)
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params["\u0441urrency"] = Currency.getUserSearchCurrencyString()
        params["eventType"] = "interaction"
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Only the hotel flag stops this event. With isBooking set, the flights confirmation title and
     * screenName are still sent.
     */
    fun sendClickOnBackConfirmationButton() {
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "interaction"
        with(params) {
            put("screenName", "ConfirmationAvia")
        }
        SessionManager.sendAppMetricaAnalytics("Авиа. Подтверждение заказа. Клик Назад", params as HashMap<String, Any>)
    }

    // Для БНПЛ
    fun sendBNPLPeriodClick(){
        // The BNPL methods send nothing for hotels and choose between the booking and flights
        // screens.
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        // Only the period click adds the context map. The info and link clicks carry just the
        // payment method.
        params.putAll(AnalyticsPaymentModule.context)
        params["eventType"] = "interaction"
        val screenName: String
        if (isBooking) {
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. BNPL. Выбор срока"
        } else {
            with(params) {
                put("screenName", "MakeOrderCheckout")
            }
            screenName = "Авиа. Оформление заказа3. BNPL. Выбор срока"
        }
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Reports a tap on the BNPL info control, with the payment method as the only merged data.
     */
    fun sendBNPLInfoClick(){
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params["eventType"] = "interaction"
        val screenName: String
        if (isBooking) {
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. BNPL. Клик на i"
        } else {
            with(params) {
                put("screenName", "MakeOrderCheckout")
            }
            screenName = "Авиа. Оформление заказа3. BNPL. Клик на i"
        }
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * Reports a tap on the BNPL link, built the same way as the info click but with a different
     * title.
     */
    fun sendBNPLLinkClick(){
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsPaymentModule.paymentMethod)
        params["eventType"] = "interaction"
        val screenName: String
        if (isBooking) {
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. BNPL. Клик на ссылку"
        } else {
            with(params) {
                put("screenName", "MakeOrderCheckout")
            }
            screenName = "Авиа. Оформление заказа3. BNPL. Клик на ссылку"
        }
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    // Нет интернета

    fun sendOrderInternetConnectionError(){
        // The no-internet events set event_error to a fixed value and use eventType openScreen, as
        // if an error screen were shown. None of them merge any order or payment data.
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "openScreen"
        params["event_error"] = "NO_INTERNET_CONNECTION"
        val screenName: String
        if (isBooking) {
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. Ошибка оплаты"
        } else {
            with(params) {
                put("screenName", "MakeOrderCheckout")
            }
            // For flights, this reuses the same title as an order-creation error in
            // sendOpenScreenTYP, with the checkout screenName.
            screenName = "Авиа. Ошибка при создании заказа"
        }
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

    /**
     * No booking branch exists here, so any non-hotel call reports the flights confirmation
     * screen.
     */
    fun sendOrderConfirmationInternetConnection(){
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "openScreen"
        params["event_error"] = "NO_INTERNET_CONNECTION"
        with(params) {
            put("screenName", "ConfirmationAvia")
        }
        SessionManager.sendAppMetricaAnalytics("Авиа. Ошибка при создании заказа", params as HashMap<String, Any>)
    }

    /**
     * Booking reports a payment error, and flights reports an order-creation error on the
     * confirmation screenName.
     */
    fun sendOrderPaymentWebViewInternetConnection(){
        if (isHotel) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["eventType"] = "openScreen"
        params["event_error"] = "NO_INTERNET_CONNECTION"
        val screenName: String
        if (isBooking) {
            with(params) {
                put("screenName", "OrderPay")
            }
            screenName = "ЛК. Оплата заказа. Ошибка оплаты"
        } else {
            with(params) {
                put("screenName", "ConfirmationAvia")
            }
            screenName = "Авиа. Ошибка при создании заказа"
        }
        SessionManager.sendAppMetricaAnalytics(screenName, params as HashMap<String, Any>)
    }

}
