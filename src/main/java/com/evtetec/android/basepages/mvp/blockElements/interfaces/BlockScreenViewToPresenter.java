/*
 * View-to-presenter contract for block-screen pages, adding no members to the progress one.
 */
package com.evtetec.android.basepages.mvp.blockElements.interfaces;

import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressViewToPresenter;

public interface BlockScreenViewToPresenter extends ProgressViewToPresenter {
}
