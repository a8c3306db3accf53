/*
 * Renders one part of a person's name as an editable field row. The NamePartType fixes the title,
 * hint, input filter and keyboard action, and bind applies all of these along with the current
 * name. The holder tags itself with that type, so text changes and clicks go back through
 * OnUpdatePersonNamePartListener labelled with their part. Rows match by type and differ in
 * contents by name text.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.person.NamePartType;

import java.util.List;

public class PersonNamePartListItem extends RecyclerUniversalItem<PersonNamePartListItem.ViewHolderNamePart> {

    public static final int VIEW_TYPE = R.layout.person_list_item_name_part;

    private final NamePartType type;
    private String name;

    public PersonNamePartListItem(String name, NamePartType type) {
        this.name = name;
        this.type = type;
    }

    public static ViewHolderNamePart getHolder(View view, OnUpdatePersonNamePartListener listener) {
        return new ViewHolderNamePart(view, listener);
    }

    public final boolean checkType(NamePartType type) {
        return this.type == type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void bind(ViewHolderNamePart holder) {
        // This is set before setText below, so any text callback fired while binding reads this
        // row's type, not one from an earlier use of the recycled holder.
        holder.setType(type);
        holder.name.setTitle(type.getTitle());
        holder.name.setFloatingTitle(type.isFloatingTitle());
        holder.name.setHint(type.getHint(), true);
        holder.name.setFilterType(type.getFilterType());
        // A type not listed keeps the IME option it already had, which on a recycled holder is the
        // previous row's. For example, PassengerLastName gives NEXT, moving focus on, while
        // PassengerMiddleName gives DONE.
        switch (type) {
            case UserLastName:
            case PassengerLastName:
                holder.name.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case UserFirstName:
            case PassengerMiddleName:
                holder.name.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case PassengerFirstName:
                holder.name.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
        }
        holder.name.setText(name);
        // Places the cursor after the new text instead of at its start.
        holder.name.setSelectionToEnd();
    }


    @Override
    protected void bindWithPayload(ViewHolderNamePart holder, List<Object> payloads) {
        // Only the text changes here. The cursor, title, hint and IME option stay as the last full
        // bind left them.
        holder.name.setText(name);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        PersonNamePartListItem otherName = (PersonNamePartListItem) otherItem;
        return type == otherName.type;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        PersonNamePartListItem otherName = (PersonNamePartListItem) otherItem;
        // name must be non-null, since equals is called on it.
        return name.equals(otherName.name);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderNamePart extends RecyclerUniversalViewHolder {
        private NamePartType type;
        private final EditTextWithTitle name;

        private ViewHolderNamePart(View itemView, OnUpdatePersonNamePartListener l) {
            super(itemView);

            // The layout's root view must itself be an EditTextWithTitle, or this cast throws.
            name = (EditTextWithTitle) itemView;
            name.setOnTextChangedListener(s -> {
                if (l != null && canHandleClick()) {
                    l.onUpdatePart(s, type);
                }
            });
            // Clicks are reported without the canHandleClick() check that text changes get.
            name.setOnClickListener(v -> {
                if (l != null) {
                    l.onNameClick(type);
                }
            });
        }

        public void setType(NamePartType type) {
            this.type = type;
        }
    }

    public interface OnUpdatePersonNamePartListener {
        void onUpdatePart(CharSequence text, NamePartType type);

        void onNameClick(NamePartType type);
    }
}
