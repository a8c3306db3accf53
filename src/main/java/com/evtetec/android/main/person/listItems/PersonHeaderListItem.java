/*
 * Shows a section header for documents or bonus cards. The Mode enum supplies both the label text
 * and the button text, and an optional button reports its click with the bound mode. bind writes
 * the texts, shows or hides the button, and hands the mode to the holder so that the click
 * listener knows which section it belongs to. The row id is the mode name, so headers of different
 * modes have different ids and two of the same mode share one.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class PersonHeaderListItem extends RecyclerUniversalItem<PersonHeaderListItem.ViewHolderHeader> {

    public static final int VIEW_TYPE = R.layout.person_list_item_header;

    private final Mode mode;

    private final boolean isShowButton;

    public PersonHeaderListItem(Mode mode) {
        // The button is shown by default.
        this(mode, true);
    }

    public PersonHeaderListItem(Mode mode, boolean isShowButton) {
        this.mode = mode;
        this.isShowButton = isShowButton;
    }

    public static ViewHolderHeader getHolder(View v, OnHeaderButtonClick l) {
        return new ViewHolderHeader(v, l);
    }

    @Override
    protected void bind(ViewHolderHeader holder) {
        holder.label.setText(mode.labelResId);
        if (isShowButton) {
            holder.button.setText(mode.buttonResId);
            holder.button.setVisibility(View.VISIBLE);
        } else {
            // GONE also drops the button's space, so a header without a button is just the label.
            holder.button.setVisibility(View.GONE);
        }
        holder.setMode(mode);
    }

    @Override
    public String getItemId() {
        // Gives Document or BonusCard, the enum constant names.
        return mode.name();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        // Always reports equal contents, since the label and button texts come only from the mode,
        // which the id already carries.
        return true;
    }


    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderHeader extends RecyclerUniversalViewHolder {
        private final TextView label;
        private final Button button;
        private Mode mode;

        private ViewHolderHeader(View itemView, OnHeaderButtonClick l) {
            super(itemView);
            label = itemView.findViewById(R.id.person_list_item_header_label);
            button = itemView.findViewById(R.id.person_list_item_header_btn);
            button.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // mode is whatever bind last set. Before any bind it is null, and a click
                    // would pass null.
                    if (l != null && canHandleClick()) {
                        l.onClick(mode);
                    }
                }
            });
        }

        public void setMode(Mode mode) {
            this.mode = mode;
        }
    }

    public interface OnHeaderButtonClick {
        void onClick(Mode mode);
    }


    public enum Mode {
        Document(R.string.label_document, R.string.button_add_more),
        BonusCard(R.string.label_passenger_bonus_card, R.string.button_add);

        final private int labelResId;
        final private int buttonResId;

        Mode(int labelResId, int buttonResId) {
            this.labelResId = labelResId;
            this.buttonResId = buttonResId;
        }
    }
}
