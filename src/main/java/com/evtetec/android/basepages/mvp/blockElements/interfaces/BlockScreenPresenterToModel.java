/*
 * Presenter-to-model contract for block-screen pages; it adds nothing to the progress contract.
 */
package com.evtetec.android.basepages.mvp.blockElements.interfaces;

import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToModel;

public interface BlockScreenPresenterToModel extends ProgressPresenterToModel {
}
