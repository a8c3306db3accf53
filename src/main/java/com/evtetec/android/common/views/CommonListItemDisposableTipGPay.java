/*
 * A recycler list item that shows a tip text from a string resource, with a button that forwards
 * clicks to a listener. It follows the same holder-factory pattern as CommonListItemDisposableTip,
 * but uses its own layout and view ids. The layout id also serves as its view type.
 */
package com.evtetec.android.common.views;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class CommonListItemDisposableTipGPay extends RecyclerUniversalItem<CommonListItemDisposableTipGPay.ViewHolder> {

    /**
     * Layout id used as the view type, matching getItemViewType.
     */
    public static final int VIEW_TYPE = R.layout.common_list_item_dissopable_tip_gpay;
    private final int textResId;

    public CommonListItemDisposableTipGPay(int textResId) {
        this.textResId = textResId;
    }

    /**
     * Only entry point to the private holder constructor, where the listener gets wired.
     */
    public static ViewHolder getHolder(final View v, final OnDisposableTipGPayClickListener listener) {
        return new ViewHolder(v, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.text.setText(textResId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Any compared item is reported as having the same contents.
        return true;
    }

    @Override
    public int getItemViewType() {
        return R.layout.common_list_item_dissopable_tip_gpay;
    }

    public interface OnDisposableTipGPayClickListener {
        void OnDisposableTipGPayClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder(final View v, final OnDisposableTipGPayClickListener listener) {
            super(v);
            this.text = v.findViewById(R.id.common_list_item_disposable_tip_gpay_edit_text);
            View button = v.findViewById((R.id.common_list_item_disposable_tip_button_gpay));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are forwarded only when canHandleClick permits. The listener must be
                    // non-null at that point.
                    if (canHandleClick()) {
                        listener.OnDisposableTipGPayClick();
                    }
                }
            });
        }
    }
}
