/*
 * What a router or presenter needs from the screen: a context and two ways to close it.
 */
package com.evtetec.android.basepages.mvp.base.interfaces;

import android.content.Context;
import android.content.Intent;

public interface MvpContext {
    Context getContextForCurrentView();

    void finishWithResult(Intent data);

    void finishWithoutResult();
}
