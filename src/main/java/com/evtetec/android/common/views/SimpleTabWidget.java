/*
 * Shows a row of tab labels with no visible content by inflating a layout that holds a TabHost and
 * giving every tab an empty view from an inner factory. Tabs added through the Tab enum use the
 * constant's name as their tag, so setCurrentTab and the change listener both work with those
 * names. Each new label is restyled right after it is added.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.evtetec.android.R;

/**
 * Tab widget with labels but without tabs content.
 *
 * @see Tab
 */
public class SimpleTabWidget extends LinearLayout {

    private DummyTabFactory mDummyTabFactory;
    private TabHost mTabHost;

    public SimpleTabWidget(Context context) {
        super(context);
        init(context);
    }

    public SimpleTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleTabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.simple_tab_widget, this);
        mDummyTabFactory = new DummyTabFactory(getContext());
        mTabHost = (TabHost) findViewById(R.id.simple_tab_widget_tab_host);
        // The divider is cleared between the two setup calls, and both run before any tab is
        // added.
        mTabHost.setup();
        // make no tab dividers
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setup();
    }

    public void addTab(Tab tab) {
        addTab(tab.getTextResId(), tab.name());
    }

    @Deprecated
    public void addTab(int textResId, String tabSpec) {
        TabHost.TabSpec tabItem = mTabHost.newTabSpec(tabSpec);
        tabItem.setIndicator(getContext().getString(textResId));
        tabItem.setContent(mDummyTabFactory);
        mTabHost.addTab(tabItem);
        // The indicator just added is the last child of the tab widget, so with three tabs it sits
        // at index 2.
        int childCount = mTabHost.getTabWidget().getChildCount();
        // Looks up the title text inside the indicator view that the TabHost built from the string
        // label; the cast assumes that view is a TextView.
        TextView tabTextView = ((TextView) mTabHost.getTabWidget().getChildAt(childCount - 1).findViewById(android.R.id.title));
        tabTextView.setTextColor(getResources().getColorStateList(R.color.selector_textcolor_grey_white));
        // TextView.setTextSize(float) reads the value as scaled pixels, so labels are 12sp.
        tabTextView.setTextSize(12);
    }

    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        // The listener receives the tag of the newly selected tab, which for enum-added tabs is
        // the constant's name.
        mTabHost.setOnTabChangedListener(listener);
    }

    public void setCurrentTab(Tab tab) {
        // Selects by enum name, so it only finds tabs added via addTab(Tab) or with the same
        // string tag.
        mTabHost.setCurrentTabByTag(tab.name());
    }

    public enum Tab {
        EMPTY(0),
        PRICE_AND_TIME(R.string.label_tab_filters_price_and_time),
        AIRPORTS(R.string.label_tab_filters_airports),
        TRANSFERS(R.string.label_tab_filters_transfers),

        PAYMENT_SBP(R.string.label_payment_sbp),
        PAYMENT_SBERPAY(R.string.label_payment_sberpay),
        PAYMENT_GPAY(R.string.label_GooglePay),
        PAYMENT_CARD(R.string.label_card),
        PAYMENT_CASH(R.string.label_cash),
        PAYMENT_DEPOSIT(R.string.label_deposit),
        PAYMENT_BOOKING(R.string.label_booking),

        @Deprecated PAYMENT_CORPORATOR_CARD(R.string.label_card),
        @Deprecated PAYMENT_CORPORATOR_DEPOSIT(R.string.label_deposit),
        @Deprecated PAYMENT_CORPORATOR_BOOKING(R.string.label_booking),

        COST(R.string.title_hotel_filter_cost),
        ACCOMMODATION(R.string.title_hotel_filter_accommodation),
        AMENITIES(R.string.title_hotel_filter_amenities);

        /**
         * String resource used as the tab label; several constants share one, while their names,
         * and so their tags, stay distinct.
         */
        private int textResId;

        private Tab(int textResId) {
            this.textResId = textResId;
        }

        public int getTextResId() {
            return textResId;
        }

    }

    /**
     * Factory used as stub to hide tabs contents
     */
    private class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        public DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View contentView = new View(mContext);
            contentView.setMinimumWidth(0);
            contentView.setMinimumHeight(0);
            return contentView;
        }
    }

}
