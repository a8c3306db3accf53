/*
 * A text tab for the custom tab bar. It gets a text style, a selector background and colour, and
 * weighted layout params so that sibling tabs share the width equally. Its label is the tab's
 * string resource converted to upper case.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class CustomTabView extends AppCompatTextView implements ICustomTabView {

    private SimpleTabWidget.Tab mTabItem;

    public CustomTabView(Context context) {
        super(context);
        init(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setTextAppearance(context, R.style.Text_Medium_DarkGrey_Size_14);

        setBackgroundResource(R.drawable.selector_bg_btn_grey_actionbar);

        // Set after the text appearance, so this selector colour overrides the style's colour and
        // follows the selected state.
        setTextColor(getResources().getColorStateList(R.color.selector_textcolor_grey_white));
        setGravity(Gravity.CENTER);
        // Zero width with weight 1 splits a horizontal LinearLayout's width equally among tabs.
        // The height comes from the indent_x6 dimension.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, CommonUtils.getDimensions(context, R.dimen.indent_x6));
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected state drives the background and text-colour selectors.
        super.setSelected(selected);

    }

    @Override
    public void setTabItem(SimpleTabWidget.Tab tabItem) {
        mTabItem = tabItem;
        // toUpperCase() uses the default locale. The Tab must have a valid string resource id.
        setText(getContext().getString(tabItem.getTextResId()).toUpperCase());
    }

    @Override
    public SimpleTabWidget.Tab getTabItem() {
        return mTabItem;
    }
}
