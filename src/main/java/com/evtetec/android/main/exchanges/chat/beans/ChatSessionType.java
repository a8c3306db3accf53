/*
 * Lists the two kinds of chat session, exchange and refund, each carrying the string resource id
 * of its title.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import com.evtetec.android.R;

public enum ChatSessionType {
    CHANGE(R.string.title_exchange_tickets),
    RETURN(R.string.title_refund_tickets);
    private int titleResId;

    ChatSessionType(int titleResId){
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
