/*
 * Collects constants for the support screen. These are three action codes, the app version and
 * store link read from App.instance when the object first loads, and fixed help, blog, phone,
 * email and social links.
 */
package com.evtetec.android.main.account.support

import com.evtetec.android.App

object SupportFragmentUtils {

    const val CALL_NUMBER = 1
    const val SEND_EMAIL = 2
    const val OPEN_URL = 3
    /**
     * This is read once, at the first access of the object, so App.instance must already be
     * available by then.
     */
    val appVersion: String = App.instance.getDeviceData().appVersion

    val URL_MARKET = "market://details?id=${App.instance.packageName}"
    const val URL_FAQ = "https://www.company.example/help/?utm_source=mobile_android&utm_medium=organic&utm_campaign=mobile_support&utm_content=faq"
    const val URL_BLOG = "https://www.company.example/blog/"
    const val supportCallFromRussia = "8 800 000 00 00"
    const val supportCallAbroad = "+7 000 000 00 00"
    const val emailSupportMobile = "mobile.support@company.example"
    const val emailSupport = "info@company.example"
    const val vkUrl = "https://vk.com/examplecompany"
    const val telegtamUrl = "https://t.me/examplecompany"
    const val dzenUrl = "https://dzen.ru/examplecompany"
}
