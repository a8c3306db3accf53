/*
 * Adds no behaviour to WebView: each of the three constructors passes its arguments straight to
 * the matching WebView constructor, so this view acts exactly like a WebView.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView the terms screens load their HTML text into.
 */
public class TermsWebView extends WebView {

    public TermsWebView(Context context) {
        super(context);
    }

    public TermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TermsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
