/*
 * Constant screen identifiers for analytics. They cover app start, payment, and the hotel flow
 * from main screen through search, offers, order, confirmation and thank-you page, plus checkout
 * and the Avia confirmation and thank-you screens.
 */
package com.evtetec.core.analytics

object ScreenName {
    const val START_APP = "StartApp"
    const val MY_ANYWAY = "MyAnyway"
    const val ORDER_PAY = "OrderPay"
    const val MAIN_HOTELS = "MainHotels"
    const val SEARCH_RESULTS_HOTELS = "SearchResultsHotels"
    const val OFFERS_HOTELS = "OffersHotels"
    const val MAKE_ORDER_HOTELS = "MakeOrderHotels"
    const val CONFIRMATION_HOTELS = "ConfirmationHotels"
    const val THANK_YOU_PAGE_HOTELS = "ThankYouPageHotels"
    const val MAKE_ORDER_CHECKOUT = "MakeOrderCheckout"
    const val CONFIRMATION_AVIA = "ConfirmationAvia"
    const val THANK_YOU_PAGE_AVIA = "ThankYouPageAvia"
}
