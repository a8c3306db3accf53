/*
 * Binds saved cards to list rows: each row shows the card name and a PaymentCardView. Clicks on
 * the card view are forwarded, together with both views, to one OnCardClickListener set by the
 * owner. Rows are recycled through a ViewHolder kept in the row's tag.
 */
package com.evtetec.android.main.account.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

public class PaymentCardListAdapter extends DefaultListAdapter<PaymentCardBean> {

    private OnCardClickListener mListener;

    public PaymentCardListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View newView, PaymentCardBean item) {
        ViewHolder viewHolder;
        // Only a freshly inflated row gets a new holder; recycled rows reuse the one stored in
        // their tag.
        if (newView == null) {
            newView = inflateView(R.layout.payment_card_fr_list_item);
            viewHolder = new ViewHolder(newView);
            newView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) newView.getTag();
        }

        viewHolder.mTextViewTitle.setText(item.getCardName());
        viewHolder.mCardView.setCard(item);

        final ViewHolder holder = viewHolder;
        // A new listener is set on every bind, so the click reports the item this row currently
        // shows rather than the one it was first created for.
        viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still receives clicks.
                if (mListener != null) {
                    // Both views are handed over so the receiver can use them for a transition.
                    mListener.onCardClick(item, holder.mCardView, holder.mTextViewTitle);
                }
            }
        });

        return newView;
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        mListener = listener;
    }

    public static interface OnCardClickListener {
        void onCardClick(PaymentCardBean cardBean, View viewCard, View viewName);
    }

    private static class ViewHolder {
        final PaymentCardView mCardView;
        final TextView mTextViewTitle;

        public ViewHolder(View view) {
            mTextViewTitle = view.findViewById(R.id.payment_card_fr_list_item_text_title);
            mCardView = view.findViewById(R.id.payment_card_fr_list_item_card);
        }
    }
}
