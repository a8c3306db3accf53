/*
 * Saves cookies from every response's Set-Cookie headers into DefaultCookieStore, keyed by the
 * request's host. Each header is parsed on its own, so a header that HttpCookie.parse rejects is
 * skipped without failing the call or losing the other headers.
 */
package com.evtetec.remote.utils.interceptors.auth

import com.evtetec.remote.utils.DefaultCookieStore
import java.net.HttpCookie
import java.net.URI
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val KEY_HEADER_COOKIE = "Set-Cookie"

/**
 * Сохраняет полученные куки.
 */
class CookiesReceiveInterceptor @Inject constructor(private val cookiesStore: DefaultCookieStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val host = chain.request().url.host
        val response = chain.proceed(chain.request())

        if (response.headers(KEY_HEADER_COOKIE).isNotEmpty()) {
            for (header in response.headers(KEY_HEADER_COOKIE)) {
                val cookies = try {
                    HttpCookie.parse(header)
                } catch (e: IllegalArgumentException) {
                    emptyList<HttpCookie>()
                }
                for (cookie in cookies) {
                    // URI.create(host) builds a URI from the bare host text, for example
                    // example.com, with no scheme or path.
                    cookiesStore.add(URI.create(host), cookie)
                }
            }
        }

        return response
    }
}
