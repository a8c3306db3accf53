/*
 * Provides a URLSpan whose click passes the span's URL to a supplied callback. This replaces the
 * default URLSpan behaviour of opening the link itself.
 */
package com.evtetec.core.common.utils

import android.os.Parcel
import android.text.style.URLSpan
import android.view.View

internal class CustomURLSpan : URLSpan {
    private val onLink: (String) -> Unit

    constructor(url: String?, onLink: (String) -> Unit) : super(url) {
        this.onLink = onLink
    }

    constructor(src: Parcel, onLink: (String) -> Unit) : super(src) {
        this.onLink = onLink
    }

    override fun onClick(widget: View) {
        onLink(url)
    }
}
