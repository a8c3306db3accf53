/*
 * Describes each name input field by a hint resource, a title resource and an input filter rule
 * from InputFilters.REGEX. Passenger fields use a latin-only hint that differs from the title,
 * while user-profile fields reuse the title resource as the hint.
 */
package com.evtetec.core.beans.payment;

import com.evtetec.core.R;
import com.evtetec.core.common.utils.InputFilters;

public enum NamePartType {
    PassengerLastName(R.string.hint_latin_only, R.string.label_last_name, InputFilters.REGEX.LAST_NAME),
    PassengerFirstName(R.string.hint_latin_only, R.string.label_first_name, InputFilters.REGEX.FIRST_NAME),
    PassengerMiddleName(R.string.hint_latin_only, R.string.label_middle_name, InputFilters.REGEX.MIDDLE_NAME),
    UserLastName(R.string.label_last_name, R.string.label_last_name, InputFilters.REGEX.PROFILE_LAST_NAME),
    UserFirstName(R.string.label_first_name, R.string.label_first_name, InputFilters.REGEX.PROFILE_FIRST_NAME);

    private final int hint;
    private final int title;
    private final InputFilters.REGEX filterType;

    NamePartType(int hint, int title, InputFilters.REGEX filterType) {
        this.hint = hint;
        this.title = title;
        this.filterType = filterType;
    }

    public final int getHint() {
        return hint;
    }

    public final int getTitle() {
        return title;
    }

    public final InputFilters.REGEX getFilterType() {
        return filterType;
    }

    /**
     * True for the two user-profile constants, whose hint and title are the same resource; false
     * for the passenger constants.
     */
    public boolean isFloatingTitle(){
        return getHint() == getTitle();
    }
}
