/*
 * Contract for a tab view that holds a SimpleTabWidget.Tab and can be marked selected.
 */
package com.evtetec.android.common.views;

public interface ICustomTabView {

    public SimpleTabWidget.Tab getTabItem();

    public void setSelected(boolean selected);

    public void setTabItem(SimpleTabWidget.Tab item);

}
