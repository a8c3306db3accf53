/*
 * Adds all cookies held in the injected DefaultCookieStore to each outgoing OkHttp request as one
 * cookie header, then passes the request on down the chain.
 */
package com.evtetec.android.refactor.interceptors.auth

import com.evtetec.remote.utils.DefaultCookieStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val KEY_HEADER_COOKIE = "cookie"

private const val COOKIES_DELIMITER = ";"

class CookiesAddInterceptor @Inject constructor(private val cookiesStore: DefaultCookieStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookies = getCookies()
        // addHeader appends rather than replaces, so any cookie header already on the request is
        // kept beside this one.
        val newRequest = chain.request()
            .newBuilder()
            .addHeader(KEY_HEADER_COOKIE, cookies)
            .build()
        return chain.proceed(newRequest)
    }

    private fun getCookies(): String {
        val cookiesBuilder = StringBuilder()
        // Each cookie's toString() text is followed by a semicolon, with no space and a trailing
        // one left, so texts a=1 and b=2 give "a=1;b=2;".
        cookiesStore.cookies.forEach { cookie ->
            cookiesBuilder.append(cookie.toString()).append(COOKIES_DELIMITER)
        }
        return cookiesBuilder.toString()
    }
}
