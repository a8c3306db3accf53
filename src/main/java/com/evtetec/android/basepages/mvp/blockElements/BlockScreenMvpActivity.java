/*
 * Activity base for block-screen pages. Its presenter is narrowed to BlockScreenViewToPresenter,
 * and subclasses supply that presenter through initPresenter.
 */
package com.evtetec.android.basepages.mvp.blockElements;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.basepages.mvp.progresses.ProgressMvpActivity;

public abstract class BlockScreenMvpActivity extends ProgressMvpActivity
    implements BlockScreenPresenterToView{

    @Override
    protected BlockScreenViewToPresenter getPresenter() {
        return (BlockScreenViewToPresenter) super.getPresenter();
    }

    @Override
    protected abstract BlockScreenViewToPresenter initPresenter(Bundle bundle);

    @Override
    public void showBlockedElementByRequestMessage() {
        showToast(R.string.message_wait_until_loading_complete);
    }
}
