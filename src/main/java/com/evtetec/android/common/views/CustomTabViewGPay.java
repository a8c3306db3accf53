/*
 * An image tab for the custom tab bar. It uses the same selector background and equal-width
 * weighted layout as the text tab and scales its image with CENTER_INSIDE. setTabItem only stores
 * the tab, so whatever image the tab shows has to be set by the caller. The overridden image,
 * scale and size setters pass straight through to the base class.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;

public class CustomTabViewGPay extends AppCompatImageView implements ICustomTabView {
    private SimpleTabWidget.Tab mTabItem;

    public CustomTabViewGPay(Context context) {
        super(context);
        init(context);
    }

    public CustomTabViewGPay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        super.setMaxWidth(maxWidth);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
    }

    private void init(Context context) {

        setBackgroundResource(R.drawable.selector_bg_btn_grey_actionbar);

        // Zero width with weight 1 shares the row equally with the other tabs. Unlike the text
        // tab, no gravity is set.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, CommonUtils.getDimensions(context, R.dimen.indent_x6));
        layoutParams.weight = 1;
        // CENTER_INSIDE shrinks a larger image to fit the tab and leaves a smaller one at its own
        // size, centred.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);


        setLayoutParams(layoutParams);
    }


    @Override
    public void setTabItem(SimpleTabWidget.Tab tabItem) {
        // Stores the tab without changing what the view displays.
        mTabItem = tabItem;
    }

    @Override
    public SimpleTabWidget.Tab getTabItem() {
        return mTabItem;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
