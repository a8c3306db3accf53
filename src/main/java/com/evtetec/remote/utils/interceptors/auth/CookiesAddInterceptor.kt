/*
 * Adds stored cookies and device headers to every outgoing request. On each call, getCookies reads
 * the shared DefaultCookieStore, strips double quotes from each cookie, and joins them with
 * semicolons into one cookie header. DeviceInfo values fill the other headers. Because the store
 * is read per request, cookies saved after earlier responses show up in later requests.
 */
package com.evtetec.remote.utils.interceptors.auth

import com.evtetec.remote.models.DeviceInfo
import com.evtetec.remote.utils.DefaultCookieStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val KEY_HEADER_COOKIE = "cookie"

private const val COOKIES_DELIMITER = ";"

/**
 * Добавляет в запросы хранившиеся ранее куки.
 */
class CookiesAddInterceptor @Inject constructor(
    private val cookiesStore: DefaultCookieStore,
    private val deviceInfo: DeviceInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up with both values.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(KEY_HEADER_COOKIE, getCookies())
                .addHeader("User-Agent", deviceInfo.appInfo)
                .addHeader("Awad-App-Version", deviceInfo.appVersion)
                .addHeader("Awad-Platform", deviceInfo.platform)
                .addHeader("Awad-OS-Version", deviceInfo.osVersion)
                .addHeader("Awad-Device-Brand", deviceInfo.deviceBrand)
                .addHeader("Awad-Device-Model", deviceInfo.deviceModel)
                .addHeader("Awad-Client-Type", deviceInfo.partner)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept-Language", deviceInfo.language)
                .build()
        )
    }

    /**
     * Получает значения ранее хранимых кук.
     *
     * @return В цикле составляется строка кук, в формате
     *
     *  `cookie1=value1;cookie2=value2;`
     */
    private fun getCookies(): String {
        val cookies = StringBuilder()

        // For example, cookies printed as a=1 and b="2" become a=1;b=2; with the trailing
        // delimiter kept. An empty store yields an empty cookie header.
        cookiesStore.stringCookies.forEach { cookie ->
            cookies.append(cookie.toString().replace("\"", "")).append(COOKIES_DELIMITER)
        }

        return cookies.toString()
    }
}
