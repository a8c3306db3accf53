/*
 * Lets each request run through the rest of the chain, then saves every cookie from the response's
 * Set-Cookie headers into the shared DefaultCookieStore before returning the response unchanged.
 */
package com.evtetec.android.refactor.interceptors.auth

import com.evtetec.remote.utils.DefaultCookieStore
import java.net.HttpCookie
import java.net.URI
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val KEY_HEADER_COOKIE = "Set-Cookie"

class CookiesReceiveInterceptor @Inject constructor(private val cookiesStore: DefaultCookieStore) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The store key is a URI built from the bare request host, with no scheme, port or path.
        val host = chain.request().url.host
        val response = chain.proceed(chain.request())
        if (response.headers(KEY_HEADER_COOKIE).isNotEmpty()) {
            // One Set-Cookie value may parse into several cookies, and each is added separately.
            response.headers(KEY_HEADER_COOKIE).forEach { setCookie ->
                HttpCookie.parse(setCookie).forEach { parsedCookie ->
                    cookiesStore.add(URI.create(host), parsedCookie)
                }
            }
        }
        return response
    }
}
