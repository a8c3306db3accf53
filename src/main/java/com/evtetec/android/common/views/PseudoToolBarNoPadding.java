/*
 * Same toolbar as PseudoToolBar, differing only in the layout it inflates; because the superclass
 * constructor calls getLayoutId, this override picks the layout during construction.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.android.R;

public class PseudoToolBarNoPadding extends PseudoToolBar {

    public PseudoToolBarNoPadding(Context context) {
        super(context);
    }

    public PseudoToolBarNoPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PseudoToolBarNoPadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pseudo_toolbar_view_no_padding;
    }

}
