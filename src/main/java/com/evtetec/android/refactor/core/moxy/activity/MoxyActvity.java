/*
 * Activity base that passes lifecycle events to one lazily created MvpDelegate. It creates the
 * delegate with the saved state, attaches it on start and resume, detaches it on save, stop and
 * destroy, and ends it only when the activity is finishing.
 */
package com.evtetec.android.refactor.core.moxy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Activity that drives Moxy's MvpDelegate through its lifecycle, so @InjectPresenter fields are bound.
 */
public abstract class MoxyActvity extends AppCompatActivity {

    private MvpDelegate<? extends MoxyActvity> mMvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDetach();
        // When the activity is destroyed without finishing, as in a recreation, the delegate's
        // onDestroy is skipped, so its presenters are not ended here.
        if (isFinishing()) {
            getMvpDelegate().onDestroy();
        }
    }

    /**
     * The delegate is created lazily, so it exists even when a subclass asks for it before
     * onCreate.
     */
    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }
}
