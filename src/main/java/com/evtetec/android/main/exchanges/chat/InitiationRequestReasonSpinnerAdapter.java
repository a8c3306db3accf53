/*
 * Feeds a reason array to a spinner, one row per reason, each row showing that reason's label
 * string resource.
 */
package com.evtetec.android.main.exchanges.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

public class InitiationRequestReasonSpinnerAdapter extends DefaultListAdapter<ChatInitSessionActivity.RequestReason> {

    public InitiationRequestReasonSpinnerAdapter(Context context, ChatInitSessionActivity.RequestReason[] reasons) {
        super(context);
        setData(reasons);
    }

    @Override
    protected View getView(View convertView, ChatInitSessionActivity.RequestReason item) {

        // Inflates a row only when none is given to reuse; the row's root must be a TextView for
        // the cast below.
        if (convertView == null) {
            convertView = inflateView(R.layout.chat_init_session_ac_spinner_reason_item);
        }

        ((TextView)convertView).setText(item.getLabelResId());
        return convertView;
    }
}
