/*
 * Marker type for calls from a model to its presenter; Model stores its presenter as this type.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

public interface ModelToPresenter {
}
