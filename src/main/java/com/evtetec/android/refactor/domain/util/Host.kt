/*
 * Named host prefixes or base URLs; Main supplies the subdomain for host templates.
 */
package com.evtetec.android.refactor.domain.util

enum class Host(val prefix: String) {
  Main("www"), Auth("auth"), Hotels("hotels"), Geosuggest("https://geosuggest.example"),
  Voice("http://voice.example"), Yandex("https://translate.yandex.net/api/v1.5/tr.json")
}
