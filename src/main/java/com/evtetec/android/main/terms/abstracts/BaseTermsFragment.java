/*
 * Hosts an agreement screen by nesting the subclass layout inside a shared frame that also holds a
 * progress bar and an EmptyView. It then routes request outcomes into overridable hooks. The
 * response listener passes successes to onRequestSuccess and failures to onRequestDataError or
 * onRequestNetworkError, and calls removeProgress after each hook. The EmptyView button reruns
 * loadDataFromService, so a failed load can be retried from the screen. T is the parsed response
 * type and E the server error type.
 */
package com.evtetec.android.main.terms.abstracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.parser.errors.ErrorMessage;

/**
 * Базовый фрагмент для отображения соглашений
 */
public abstract class BaseTermsFragment<T, E extends ErrorMessage> extends VolleyFragment {

    private EmptyView mEmptyView;

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass layout from getLayoutId is added into the base_terms_fr_container frame,
        // and the outer view is what the fragment returns.
        View containerView = inflater.inflate(R.layout.base_terms_fr, container, false);
        FrameLayout layout = (FrameLayout) containerView.findViewById(R.id.base_terms_fr_container);
        layout.addView(inflater.inflate(getLayoutId(), container, false));
        return containerView;
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        setContentProgressBar((FrameLayout) view.findViewById(R.id.base_terms_fr_progress_bar));
        mEmptyView = (EmptyView) view.findViewById(R.id.base_terms_fr_empty_view);
        mEmptyView.setViews();
        // Retry reruns the whole service load, so the hooks below run again on its outcome.
        mEmptyView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataFromService();
            }
        });
        // Starts with no content views; TextTermsFragment and WebTermsFragment call this again
        // after super with the view the EmptyView should manage.
        setViewsToEmptyView();
    }

    protected void showRetry() {
        mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
    }

    protected void hideRetry() {
        mEmptyView.setMode(EmptyView.MODE.NONE);
    }

    protected void setViewsToEmptyView(View... views) {
        mEmptyView.setViews(views);
    }

    protected OnResponseListenerVolley<T, E> getResponseListener() {
        return new OnResponseListenerVolley<T, E>() {

            @Override
            public void onSuccess(T response) {
                // Retry state is cleared before the subclass fills in the content.
                hideRetry();
                onRequestSuccess(response);
                removeProgress();
            }

            @Override
            public void onDataError(E response) {
                onRequestDataError(response);
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                onRequestNetworkError(error);
                removeProgress();
            }
        };
    }

    /**
     * Both error kinds default to the retry view; TermsFragment overrides both hooks to prefer
     * cached terms.
     */
    protected void onRequestDataError(E response) {
        showRetry();
    }

    protected void onRequestNetworkError(NetworkError error) {
        showRetry();
    }

    protected abstract void onRequestSuccess(T response);

    protected abstract int getLayoutId();
}
