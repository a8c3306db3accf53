/*
 * Callback receiving the view whose delete control was clicked.
 */
package com.evtetec.android.common.views;

import android.view.View;

public interface OnDeleteClickListener {
    void onDeleteClick(View v);
}
