/*
 * Activity base that ties the model's request listeners to the visible lifecycle through the
 * presenter. On resume the presenter lets the model attach listeners, on pause they are detached,
 * and on finishing the presenter is told so the model drops all requests.
 */
package com.evtetec.android.basepages.mvp.requets;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.dialogs.DialogsMvpActivity;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToView;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsViewToPresenter;

public abstract class RequestsMvpActivity extends DialogsMvpActivity implements RequestsPresenterToView {
    @Override
    protected RequestsViewToPresenter getPresenter() {
        return (RequestsViewToPresenter) super.getPresenter();
    }

    @Override
    protected abstract RequestsViewToPresenter initPresenter(Bundle savedInstanceState);


    @Override
    protected void onResume() {
        super.onResume();
        // The superclass resumes first; only then may request results reach this view.
        getPresenter().onViewCanHandleRequestResults();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onViewCannotHandleRequestResults();
    }

    @Override
    protected void onFinishActivity() {
        // Runs before super.onFinishActivity(), so request cancellation comes ahead of the base
        // class's finishing work.
        getPresenter().onContextFinishItsWork();
        super.onFinishActivity();
    }

}
