/*
 * Empty model contract for the progress layer; everything comes from RequestsPresenterToModel.
 */
package com.evtetec.android.basepages.mvp.progresses.interfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToModel;

public interface ProgressPresenterToModel extends RequestsPresenterToModel {
}
