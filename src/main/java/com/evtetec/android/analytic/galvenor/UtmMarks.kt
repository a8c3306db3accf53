/*
 * Extracts the five standard UTM parameters from a string, stores them as one percent-encoded
 * JSON-like object and passes a non-blank result to the shared cookie store as a temporary cookie.
 */
package com.evtetec.android.analytic.galvenor

import android.util.Log

import com.evtetec.remote.utils.DefaultCookieStore

import java.net.URLEncoder

object UtmMarks {

    private var utmMarksFormated = ""

    fun setUtmMarks(utm: String?) {
        utmMarksFormated = encodeUtmParams(utm)
        Log.d("UTM", utmMarksFormated)
        // A null, blank or UTM-free input still replaces the stored value with an empty string,
        // but adds no cookie.
        if (utmMarksFormated.isNotBlank()) {
            DefaultCookieStore.mInstance.addTempCookies(utmMarksFormated)
        }
    }

    fun getFormattedUtmMarks(): String {
        return utmMarksFormated
    }

    private fun encodeUtmParams(input: String?): String {
        if (input.isNullOrBlank()) return ""
        // Извлекаем значения параметров UTM из строки
        val params = mapOf(
            "utm_source" to extractUtmValueFromUrl(input, "utm_source"),
            "utm_medium" to extractUtmValueFromUrl(input, "utm_medium"),
            "utm_campaign" to extractUtmValueFromUrl(input, "utm_campaign"),
            "utm_term" to extractUtmValueFromUrl(input, "utm_term"),
            "utm_content" to extractUtmValueFromUrl(input, "utm_content")
        ).filterValues { it != null }

        // Проверка на пустую карту
        if (params.isEmpty()) return ""

        // Кодируем параметры и формируем строку для печенья
        val encodedParams = params.entries.joinToString("%2C") { (key, value) ->
            "%22${
                URLEncoder.encode(
                    key,
                    "UTF-8"
                )
            }%22%3A%22${URLEncoder.encode(value, "UTF-8")}%22"
        }
        return "{$encodedParams}"
    }

    private fun extractUtmValueFromUrl(input: String, paramName: String): String? {
        // Only the first occurrence is taken, capturing up to the next ampersand or whitespace.
        val regex = """$paramName=([^&\s]+)""".toRegex()
        return regex.find(input)?.groups?.get(1)?.value
    }
}
