package com.evtetec.core.utils

import android.text.Spannable
import android.text.style.URLSpan
import com.evtetec.core.common.utils.CustomURLSpan

/**
 * Replaces every URLSpan of the text with one that hands its URL to onLink when clicked.
 */
fun Spannable.setUrlHandler(onLink: (String) -> Unit) {
    for (span in getSpans(0, length, URLSpan::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        removeSpan(span)
        setSpan(CustomURLSpan(span.url, onLink), start, end, flags)
    }
}
