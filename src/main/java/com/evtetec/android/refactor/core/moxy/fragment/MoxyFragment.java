/*
 * Fragment base that passes lifecycle events to one lazily created MvpDelegate and decides in
 * onDestroy whether the presenters end. mIsStateSaved records that onSaveInstanceState ran since
 * the last onStart or onResume, and onDestroy reads it to tell a fragment being recreated from one
 * removed for good.
 */
package com.evtetec.android.refactor.core.moxy.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Fragment that drives Moxy's MvpDelegate through its lifecycle, so @InjectPresenter fields are bound.
 */
public abstract class MoxyFragment extends Fragment {

    private boolean mIsStateSaved;
    private MvpDelegate<? extends MoxyFragment> mMvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching comes before the delegate's own view teardown; the delegate itself lives on
        // until onDestroy decides.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenters go when the activity finishes, or when this fragment is removed for good
        // (not only recreated with its state saved).
        if (requireActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }
        if (mIsStateSaved) {
            // The flag is cleared after use so it cannot affect a later onDestroy.
            mIsStateSaved = false;
            return;
        }
        boolean anyParentIsRemoving = false;
        Fragment parent = getParentFragment();
        // The walk goes up the whole parent chain and stops at the first ancestor that is
        // removing. A child of a fragment being popped is not removing itself, but its presenters
        // still end.
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }
        if (isRemoving() || anyParentIsRemoving) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }
}
