/*
 * String constants naming screens, from app start through flight search, fare families, ordering,
 * ancillaries, checkout and confirmation to orders, support and payment, each a fixed identifier
 * string.
 */
package com.evtetec.android.common.utils

object ScreenName {
    const val START_APP = "StartApp"
    const val SEARCH_RESULTS_AVIA = "SearchResultsAvia"
    const val THANK_YOU_PAGE_AVIA = "ThankYouPageAvia"
    const val CONFIRMATION_AVIA = "ConfirmationAvia"
    const val MAIN_AVIA = "MainAvia"
    const val MAKE_ORDER_AVIA = "MakeOrderAvia"
    const val FARE_FAMILIES_AVIA = "FareFamiliesAvia"
    const val MAKE_ORDER_ANCILLARY = "MakeOrderAncillary"
    const val MAKE_ORDER_CHECKOUT = "MakeOrderCheckout"
    const val ORDER_LIST = "OrderList"
    const val ORDER_DETAILS = "OrderDetails"
    const val SUPPORT = "Support"
    const val MY_ANYWAY = "MyAnyway"
    const val ORDER_PAY = "OrderPay"
}
