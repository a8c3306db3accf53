/*
 * Renders each CustomFormatType as a row showing its debug name and the shared date formatted with
 * it. setDate stores the date and asks the list to redraw. It must be called before any row is
 * bound, because getView reads the date without a null check.
 */
package com.evtetec.android.developer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.TextStyle;

public class TimeExamplesListAdapter extends DefaultListAdapter<TimeAkaJava8.CustomFormatType> {

    private LocalDateTime mDate;

    public TimeExamplesListAdapter(Context context) {
        super(context);
    }

    public void setDate(final LocalDateTime date) {
        mDate = date;
        // Redraws so that the visible rows pick up the new date.
        notifyDataSetChanged();
    }

    @Override
    protected View getView(View convertView, TimeAkaJava8.CustomFormatType data) {

        View view;

        if (convertView == null) {
            // inflateView comes from DefaultListAdapter. A recycled row is reused as it is.
            view = inflateView(R.layout.time_examples_ac_list_item);
        } else {
            view = convertView;
        }

        TextView textFormat = (TextView)view.findViewById(R.id.time_examples_ac_list_item_format);
        TextView textValue = (TextView)view.findViewById(R.id.time_examples_ac_list_item_value);

        textFormat.setText(data.getDebugName());
        // The month name is appended twice for comparison. FULL is the form used inside a date and
        // FULL_STANDALONE is the form used on its own, and the two differ in some locales.
        textValue.setText(TimeAkaJava8.formatToString(mDate, data) + " " +
                mDate.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " +
                mDate.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()));

        return view;
    }
}
