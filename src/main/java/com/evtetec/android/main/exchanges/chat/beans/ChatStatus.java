/*
 * Lists the statuses a session or message can have, each paired with the string resource id of its
 * label, which getDescription returns.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import com.evtetec.android.R;

public enum ChatStatus {
    REQUESTED(R.string.label_request_processed),
    ANSWERED(R.string.label_request_answered),
    AWAITING_CONFIRM(R.string.label_request_awaiting_confirm),
    CONFIRMED(R.string.label_request_confirmed),
    FINISHED(R.string.label_request_finished),
    CANCELED(R.string.label_request_cancelled),
    /**
     * These two statuses carry 0 instead of a string resource, so getDescription returns 0 for
     * them.
     */
    AWAITING_CONFIRM_CONFIRMED(0),
    AWAITING_CONFIRM_REJECTED(0);

    private int descriptionResId;

    ChatStatus(int description) {
        this.descriptionResId = description;
    }

    public int getDescription() {
        return descriptionResId;
    }
}
