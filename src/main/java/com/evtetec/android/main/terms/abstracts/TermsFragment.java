/*
 * Adds a week-long local cache to the agreement screen. A stored TermsBean is read by getTermsId
 * before any request, and a server load is needed only when none is stored or the stored one is
 * older than a week. A fresh response replaces mTerms and redraws the view. On either error kind,
 * a stored copy is shown instead of the retry view.
 */
package com.evtetec.android.main.terms.abstracts;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;

/**
 * Фрагмент для отображения соглашений
 */
public abstract class TermsFragment extends BaseTermsFragment<TermsBean, CommonUnknownError> {

    /**
     * Период времени спустя которое можно обновлять текущее соглашение
     */
    private static final long UPDATE_MAX_TIME = 7 * 24 * 60 * 60 * 1000;

    private TermsBean mTerms;

    public TermsBean getTerms() {
        return mTerms;
    }

    public void setTerms(TermsBean terms) {
        mTerms = terms;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        TermsBean terms = DatabaseFactory.INSTANCE.getObject(getTermsId(), TermsBean.class);
        if (terms != null) {
            setTerms(terms);
        }
    }

    @Override
    protected void loadDataFromService() {
        // The mode is set on every service load, including those started by the EmptyView retry
        // button.
        setProgressMode(ProgressMode.CONTENT);
        super.loadDataFromService();
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // UPDATE_MAX_TIME is 7·24·60·60·1000 = 604,800,000 ms; with lastUpdate 0 the sum is far
        // below the current time, so a reload is requested.
        return getTerms() == null || getTerms().getLastUpdate() + UPDATE_MAX_TIME < System.currentTimeMillis();
    }

    @Override
    protected void onRequestSuccess(TermsBean response) {
        setTerms(response);
        updateViewFromSource();
    }

    @Override
    protected void onRequestDataError(CommonUnknownError response) {
        if (getTerms() != null) {
            updateViewFromSource();
        } else {
            showRetry();
        }
    }

    @Override
    protected void onRequestNetworkError(NetworkError error) {
        if (getTerms() != null) {
            updateViewFromSource();
        } else {
            showRetry();
        }
    }

    protected abstract String getTermsId();
}
