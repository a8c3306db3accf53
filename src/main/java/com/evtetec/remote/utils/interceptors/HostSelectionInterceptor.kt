/*
 * Rewrites each request's host to the host of the configured URL. If that URL fails to parse,
 * requests pass through unchanged.
 */
package com.evtetec.remote.utils.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Change host of URL at runtime
 */
class HostSelectionInterceptor(private val host: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        this.host.toHttpUrlOrNull()?.let {
            request = request.newBuilder()
                .url(changeHost(chain, it.host))
                .build()
        }

        return chain.proceed(request)
    }

    /**
     * The string replace changes every match of the old host text, including any in the path or
     * query.
     */
    private fun changeHost(chain: Interceptor.Chain, newHost: String) =
        chain.request().url.toUrl().toString().replace(chain.request().url.host, newHost)
}
