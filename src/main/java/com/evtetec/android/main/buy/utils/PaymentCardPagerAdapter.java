/*
 * Pager adapter that shows a caller-supplied list of card views as pages. It adds each view to the
 * container when its page is created and removes it when the page is destroyed.
 */
package com.evtetec.android.main.buy.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evtetec.android.main.account.cards.PaymentCardView;

import java.util.List;

@Deprecated
public class PaymentCardPagerAdapter extends PagerAdapter {

    private List<PaymentCardView> mViewList;

    public void setData(List<PaymentCardView> mViewList) {
        this.mViewList = mViewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setData is called the list is null, which gives zero pages.
        return mViewList != null ? mViewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so a page matches only its own
        // view.
        return view.equals(o);
    }

    @Override
    public PaymentCardView instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((PaymentCardView) object);
    }
}
