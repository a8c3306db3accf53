/*
 * Supplies a list row that shows one label in a TextView, plus static helpers that build the
 * styled warning and info texts such rows display. Each helper creates an
 * AwadSpannableStringBuilder and appends resource strings, some inside a style opened by
 * setTextAppearance or setBold and closed by unset. It then returns the built CharSequence, which
 * callers can pass into the constructor so that bind puts it on the row.
 */
package com.evtetec.android.main.flights.commonListItems;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

/**
 * Both the holder constructor and bind cast itemView to TextView, so the root of the layout must
 * itself be a TextView.
 */
public class FlightsListItemLabel extends RecyclerUniversalItem<FlightsListItemLabel.ViewHolderLabel> {
    /**
     * The layout resource id doubles as the view type returned by getItemViewType.
     */
    public final static int VIEW_TYPE = R.layout.flights_list_item_label;

    public static class ViewHolderLabel extends RecyclerUniversalViewHolder {
        private ViewHolderLabel(View itemView) {
            super(itemView);
            // Fills the row with the different-air-companies warning when the holder is created;
            // bind later replaces that text with the item's own label.
            AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(itemView.getContext());
            builder.setTextAppearance(R.style.Text_Medium_Pink_Size_14)
                   .append(R.string.dialog_title_warning)
                   .append("!")
                   .unset()
                   .space()
                   .append(R.string.label_different_air_companies_message);


            ((TextView) itemView).setText(builder.build());
        }
    }

    public static ViewHolderLabel getHolder(View itemView) {
        return new ViewHolderLabel(itemView);
    }

    private final CharSequence label;

    public FlightsListItemLabel(CharSequence label) {
        this.label = label;
    }

    protected void bind(ViewHolderLabel holder) {
        ((TextView) holder.itemView).setText(label);
    }

    /**
     * Compares this label's string form with the other item's label; the cast means the other item
     * must also be a FlightsListItemLabel or a ClassCastException is thrown.
     */
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        return label.toString().equals(((FlightsListItemLabel) item).label);
    }

    /**
     * Content counts as equal for every pair, so only areItemsTheSame tells rows apart.
     */
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Puts the warning word and its exclamation mark inside the Text_Medium_Pink_Size_14
     * appearance, then adds a space and the different-air-companies message after unset; this is
     * the same sequence the holder constructor builds.
     */
    public static CharSequence getMultiTicketWarning(Context context){
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.setTextAppearance(R.style.Text_Medium_Pink_Size_14)
               .append(R.string.dialog_title_warning)
               .append("!")
               .unset()
               .space()
               .append(R.string.label_different_air_companies_message);
        return builder.build();
    }

    /**
     * Same sequence as getMultiTicketWarning, but it ends with the companies-or-hubs message.
     */
    public static CharSequence getMultiTicketOrHubWarning(Context context){
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.setTextAppearance(R.style.Text_Medium_Pink_Size_14)
               .append(R.string.dialog_title_warning)
               .append("!")
               .unset()
               .space()
               .append(R.string.label_different_air_companies_or_hubs_message);
        return builder.build();
    }

    /**
     * Same sequence as getMultiTicketWarning, but it ends with the Pyton transit text.
     */
    public static CharSequence getPytonWarning(Context context){
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.setTextAppearance(R.style.Text_Medium_Pink_Size_14)
               .append(R.string.dialog_title_warning)
               .append("!")
               .unset()
               .space()
               .append(R.string.text_additional_info_pyton_transit);
        return builder.build();
    }

    /**
     * Sequence: check-info text, space, last-name text in bold, comma, union text, space,
     * first-name text in bold, period, space, documents text; requiredMiddleName true picks the
     * first-and-middle-name string for the second bold part.
     */
    public static CharSequence getPassengersWarning(Context context, boolean requiredMiddleName){
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        builder.append(R.string.text_check_passengers_info)
               .space()
               .setBold()
               .append(R.string.text_check_passengers_info_lastname)
               .unset()
               .comma()
               .append(R.string.text_check_passengers_info_union)
               .space()
               .setBold();
        if (requiredMiddleName) {
            builder.append(R.string.text_check_passengers_info_firstname_middlename);
        } else {
            builder.append(R.string.text_check_passengers_info_firstname);
        }
        // Closes the second bold run before the period is appended.
        builder.unset()
               .dot()
               .space()
               .append(R.string.text_check_passengers_info_documents);
         return builder.build();
    }

    public static CharSequence getCustomerInfoLabel(Context context, String customerEmail, String customerPhone) {
        // Converts the styled resource to HTML so its styling survives String.format, which fills
        // the resource's format specifiers with customerEmail and customerPhone; fromHtml then
        // rebuilds a Spanned from the filled markup.
        Spanned html = Html.fromHtml(String.format(Html.toHtml(new SpannedString(context.getText(R.string.text_order_info_to_email_and_sms))), customerEmail, customerPhone));
        // fromHtml ends a paragraph with two newline characters; for example, a 40-character
        // result that ends in two newlines is cut to its first 38 characters, so the label has no
        // blank tail.
        if(html.toString().endsWith("\n\n")) {
            return html.subSequence(0, html.length() - 2);
        }
        return html;
    }
}
