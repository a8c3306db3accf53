/*
 * A horizontal bar of text tabs with single selection. Each addTab call builds a CustomTabView,
 * adds it as a child view and records it in mTabs. Clicking an unselected tab selects it alone and
 * notifies the listener. setSelectedTab selects in code without notifying. removeAllViews also
 * clears mTabs, so the list never refers to removed views.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evtetec.android.R;

import java.util.ArrayList;

public class CustomTabHost extends LinearLayout {

    /**
     * Holds the tabs in the order they were added, alongside the child views.
     */
    private ArrayList<ICustomTabView> mTabs = new ArrayList<ICustomTabView>();
    private OnTabChangeListener mListener;

    public CustomTabHost(Context context) {
        super(context);
        init(context);
    }

    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.actionbar);
    }

    public void addTab(SimpleTabWidget.Tab tabItem) {
        final CustomTabView tabView = new CustomTabView(getContext());
        tabView.setTabItem(tabItem);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected does nothing, so the listener fires
                // only on a real change.
                if (!tabView.isSelected()) {
                    selectTab(tabView);

                    if (mListener != null) {
                        mListener.onSelectTab(tabView.getTabItem());
                    }
                }
            }
        });
        addView(tabView);
        mTabs.add(tabView);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mTabs.clear();
    }

    /**
     * All tabs are deselected first, so at most one stays selected.
     */
    private void selectTab(ICustomTabView selectedTab) {
        for (ICustomTabView tab : mTabs) {
            tab.setSelected(false);
        }

        selectedTab.setSelected(true);
    }

    public void setSelectedTab(SimpleTabWidget.Tab tabItem) {
        for (ICustomTabView tab : mTabs) {
            // Compares by reference. With no match the selection stays as it is. If the same Tab
            // was added twice, each match calls selectTab and the last one wins.
            if (tab.getTabItem() == tabItem) {
                selectTab(tab);
            }
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    public interface OnTabChangeListener {
        void onSelectTab(SimpleTabWidget.Tab tabItem);
    }
}
