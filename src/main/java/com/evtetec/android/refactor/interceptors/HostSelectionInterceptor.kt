package com.evtetec.android.refactor.interceptors

import com.evtetec.android.common.utils.Environment
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {
  /**
   * Read on every request, so a new value applies to later calls.
   */
  var host: String = ""
    get() = field.ifEmpty { Environment.getHost() }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    // A host template with a "%s." subdomain placeholder falls back to "www."
    val oldHost = host.let { if (it.contains("%s.")) it.replace("%s.", "www.") else it }
    // Scheme, host and port of the parsed host are used. If parsing fails, the request goes out unchanged.
    val url = oldHost.toHttpUrlOrNull()
    if (url != null) {
      val newRequest = request.newBuilder()
          .url(request.url.newBuilder().scheme(url.scheme).host(url.host).port(url.port).build())
          .build()
      request = newRequest
    }
    return chain.proceed(request)
  }

  // Swaps the request's host for the given one within the full URL string
  private fun changeHost(chain: Interceptor.Chain, host: String): String {
    // Scheme, path and query of the original request are kept.
    val urlString = chain.request().url.toUrl().toString()
    return urlString.replace(chain.request().url.host.toString(), host)
  }
}
