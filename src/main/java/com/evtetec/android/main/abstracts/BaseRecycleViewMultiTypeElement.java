/*
 * Pairs an int view type with an arbitrary object so adapters can tell plain data rows from
 * header, footer and spacer rows.
 */
package com.evtetec.android.main.abstracts;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

@Deprecated
public class BaseRecycleViewMultiTypeElement extends BaseMultiTypeElement {

    public static final int NON_MULTI_TYPE_ELEMENT = 0; // Simple view

    /**
     * Row types start at 1000, which keeps them apart from the plain row type 0.
     */
    public static final int RECYCLE_VIEW_EMPTY_HEADER = 1000;

    public static final int RECYCLE_VIEW_HEADER = 1001;

    public static final int RECYCLE_VIEW_FOOTER = 1002;

    public static final int RECYCLE_VIEW_EMPTY_FOOTER = 1004;

    public BaseRecycleViewMultiTypeElement(int type, Object anObject) {
        super(type, anObject);
    }
}
