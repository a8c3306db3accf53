/*
 * Marker type that Presenter passes to its router when an activity result arrives.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

public interface RouterToPresenter {
}
