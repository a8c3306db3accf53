/*
 * A recycler list item that shows only a message text from a string resource. It reuses the tip
 * layout, so it has the same layout id and view type value as CommonListItemDisposableTip. The
 * holder wires a click listener to the tip button and then hides that button.
 */
package com.evtetec.android.common.views;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class CommonListItemPersonIssueMessage extends RecyclerUniversalItem<CommonListItemPersonIssueMessage.ViewHolder> {

    /**
     * Same value as CommonListItemDisposableTip.VIEW_TYPE, because both use the same layout.
     */
    public static final int VIEW_TYPE = R.layout.common_list_item_disposable_tip;
    private final int textResId;

    public CommonListItemPersonIssueMessage(int textResId) {
        this.textResId = textResId;
    }

    public static ViewHolder getHolder(final View v, final OnDisposableTipClickListener listener) {
        // The holder constructor is private, so holders come only from here.
        return new ViewHolder(v,listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.text.setText(textResId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Reports equal contents for every item it is compared with.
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
        private final TextView button;

        private ViewHolder (final View v, final OnDisposableTipClickListener listener) {
            super(v);
            this.text = v.findViewById(R.id.common_list_item_disposable_tip_edit_text);
            this.button = v.findViewById((R.id.common_list_item_disposable_tip_button));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is reached only through the button, and only when
                    // canHandleClick allows it.
                    if (canHandleClick()){
                        listener.OnDisposableTipClick();
                    }
                }
            });
            // GONE removes the button from the layout after it has been wired, so the row shows
            // just the text.
            button.setVisibility(View.GONE);
        }
    }
}
