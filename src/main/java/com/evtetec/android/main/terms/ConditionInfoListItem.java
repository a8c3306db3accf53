/*
 * List item that shows a header and a body text in the condition layout. It turns dash-led parts
 * of the body into bullet lines and renders bold markers through a Kotlin extension.
 */
package com.evtetec.android.main.terms;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.kotlinGlobalClasses.KotlinExtensionsKt;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class ConditionInfoListItem extends RecyclerUniversalItem<ConditionInfoListItem.ViewHolder> {

    /**
     * The layout id doubles as the view type, which the hosting adapter matches to create the
     * holder.
     */
    public static final int VIEW_TYPE = R.layout.condition_info_ac_list_item;

    private final String header;
    private final String body;

    public ConditionInfoListItem(String header, String body) {
        this.header = header;
        this.body = body;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder) {
        // If either text is null, the holder is left unchanged.
        if (header != null && body != null) {
            // Each "- " becomes a newline plus a bullet, and the first newline in the text is then
            // removed, even one that was already in the body. This keeps a body that starts with a
            // dash from opening with an empty line: "- a - b" becomes "\n• a \n• b" and then "• a
            // \n• b".
            String replacedBody = body.replaceAll("- ", "\n\u2022 ");
            holder.header.setText(header);
            holder.body.setText(KotlinExtensionsKt.getMarkdownBoldSpannableString(replacedBody.replaceFirst("\n", "")));
        }
    }

    @Override
    public String getItemId() {
        return header;
    }

    /**
     * Items count as the same when their bodies match, while getItemId uses the header. The body
     * must be non-null here.
     */
    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        return body.equals(((ConditionInfoListItem) otherItem).body);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        final TextView header;
        final TextView body;

        private ViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.condition_info_ac_list_item_text_header);
            body = view.findViewById(R.id.condition_info_ac_list_item_text_body);
        }
    }
}
