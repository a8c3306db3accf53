/*
 * Reports device facts: uppercased brand and model, a country code read by running the system
 * getprop tool, the language mapped from the default locale, and screen orientation. The companion
 * holds static settings. These are a host template read from PreferenceManager with a production
 * fallback, and fixed payment, booking and insurance-test values. Both language lookups fall back
 * to AwadLanguage.en when the locale's language code matches no enum constant.
 */
package com.evtetec.core.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.evtetec.core.beans.BookingType
import com.evtetec.core.beans.HotelsBookingType
import com.evtetec.core.beans.payment.beans.PaymentType
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class EnvironmentCore {

    @get:SuppressLint("DefaultLocale")
    val deviceBrand: String
        get() = Build.BRAND.uppercase(Locale.getDefault())

    @get:SuppressLint("DefaultLocale")
    val deviceModel: String
        get() = Build.MODEL.uppercase(Locale.getDefault())

    /**
     * Computed on every access, so each read starts a new getprop process.
     */
    val deviceCountryISO: String
        get() = getISOCountryFromDevice()

    private fun getISOCountryFromDevice(): String {
        val prop = "ro.csc.countryiso_code"

        return getProperty(prop)
    }

    private fun getProperty(prop: String): String {
        var lineStr = ""
        try {
            // Merges stderr into stdout, so any error text getprop prints is read like normal
            // output and can become the result.
            val process = ProcessBuilder("/system/bin/getprop", prop)
                .redirectErrorStream(true)
                .start()

            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

            // Keeps the last line of the output
            while (true) {
                val line = bufferedReader.readLine() ?: break
                lineStr = line
            }

            process.destroy()
        } catch (ex: IOException) {
        }

        // Stays empty if the process cannot start, if reading throws IOException, or if getprop
        // prints nothing.
        return lineStr
    }

    val language: AwadLanguage
        get() {
            val locale = Locale.getDefault()
            return getLanguageFromLocale(locale)
        }

    fun getLanguageFromLocale(locale: Locale): AwadLanguage =
        try {
            // valueOf needs an exact constant name, for example "en" maps to AwadLanguage.en. Any
            // code with no matching constant throws and falls back to en.
            AwadLanguage.valueOf(locale.language)
        } catch (_: IllegalArgumentException) {
            AwadLanguage.en
        }

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {

        /**
         * Runs the same lookup as the instance language property, but without needing an
         * EnvironmentCore instance.
         */
        val language: AwadLanguage
            get() = try {
                AwadLanguage.valueOf(Locale.getDefault().language)
            } catch (e: IllegalArgumentException) {
                AwadLanguage.en
            }

        /**
         * The host saved under dev_host by the developer screen, else the production template.
         * The caller must fill its %s placeholder, for example with String.format.
         */
        val host: String
            get() {
                return PreferenceManager.INSTANCE.getString(DEV_HOST, PRODUCTION_HOST)
            }

        /**
         * These getters return constants and read no stored preferences.
         */
        val flightsPaymentType: PaymentType
            get() {
                return PaymentType.REAL_PAYMENT
            }

        val flightsBookingType: BookingType
            get() = BookingType.REAL_BOOKING

        val hotelBookingType: HotelsBookingType
            get() = HotelsBookingType.Normal

        val isInsuranceTest: Boolean
            get() = false

        val isTravelInsuranceTest: Boolean
            get() = false

        /**
         *
         * Flights Bookings part
         */
        private const val DEV_MOCK_PAYMENT_TYPE = "dev_mock_payment_type"
        private const val DEV_MOCK_BOOKING_TYPE = "dev_mock_booking_type"

        private const val DEV_MOCK_INSURANCE_IS_TEST = "dev_mock_insurance_is_test"
        private const val DEV_MOCK_TRAVEL_INSURANCE_IS_TEST = "dev_mock_travel_insurance_is_test"

        /**
         *
         * Host part
         */
        private const val DEV_HOST = "dev_host"
        private const val DEBUG_HOST_QA = "https://%s.www.testing.example"
        private const val DEV_PRODUCTION_HOST = "https://%s.www.service.example"
        private const val PRODUCTION_HOST = "https://%s.service.example"
    }
}
