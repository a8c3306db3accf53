/*
 * Shows an agreement as HTML in a TermsWebView from the terms_web_fr layout and registers that
 * view with the EmptyView.
 */
package com.evtetec.android.main.terms.abstracts;

import android.text.TextUtils;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TermsWebView;

/**
 *  Базовый фрагмент для работы с соглашениями в формате web
 */
public abstract class WebTermsFragment extends TermsFragment {

    private TermsWebView mWebView;

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        mWebView = (TermsWebView) view.findViewById(R.id.terms_web_fr_webview);
        setViewsToEmptyView(mWebView);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        if (getTerms() != null && !TextUtils.isEmpty(getTerms().getText())) {
            // Base and history URLs are null, and the stored string is read as UTF-8 HTML. Empty
            // text skips the call and leaves the page as it was.
            mWebView.loadDataWithBaseURL(null, getTerms().getText(), "text/html; charset=UTF-8", "UTF-8", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.terms_web_fr;
    }
}
