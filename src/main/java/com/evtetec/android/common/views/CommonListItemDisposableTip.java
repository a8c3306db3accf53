/*
 * A recycler list item that shows a tip text from a string resource, with a button that reports
 * clicks to a listener. The holder is built through getHolder, which wires the listener once. bind
 * then only sets the text.
 */
package com.evtetec.android.common.views;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class CommonListItemDisposableTip extends RecyclerUniversalItem<CommonListItemDisposableTip.ViewHolder> {

    /**
     * The layout id doubles as the view type, matching getItemViewType.
     */
    public static final int VIEW_TYPE = R.layout.common_list_item_disposable_tip;
    private final int textResId;

    public CommonListItemDisposableTip(int textResId) {
        this.textResId = textResId;
    }

    /**
     * The holder's constructor is private, so this factory is the only way to create one with its
     * listener.
     */
    public static ViewHolder getHolder(final View v, final OnDisposableTipClickListener listener) {
        return new ViewHolder(v,listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.text.setText(textResId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Reports equal contents for any item it is compared with.
        return true;
    }

    @Override
    public int getItemViewType() {
        return R.layout.common_list_item_disposable_tip;
    }

    public interface OnDisposableTipClickListener {
        void OnDisposableTipClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder (final View v, final OnDisposableTipClickListener listener) {
            super(v);
            this.text = v.findViewById(R.id.common_list_item_disposable_tip_edit_text);
            View button = v.findViewById((R.id.common_list_item_disposable_tip_button));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called only when the base holder's canHandleClick allows it.
                    // The listener must not be null when a click gets through.
                    if (canHandleClick()){
                        listener.OnDisposableTipClick();
                    }
                }
            });
        }
    }
}
