/*
 * Shows an agreement's text in a TextView from the terms_html_text_fr layout and registers that
 * view with the EmptyView.
 */
package com.evtetec.android.main.terms.abstracts;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;

/**
 *  Базовый фрагмент для работы с соглашениями в формате текст
 */
public abstract class TextTermsFragment extends TermsFragment {

    private TextView mTextView;

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        mTextView = (TextView) view.findViewById(R.id.terms_html_text_fr_text);
        setViewsToEmptyView(mTextView);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Null or empty text leaves the TextView as it was, so earlier text stays visible.
        if (getTerms() != null && !TextUtils.isEmpty(getTerms().getText())) {
            mTextView.setText(getTerms().getText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.terms_html_text_fr;
    }
}
