/*
 * Lists the name fields a person form can show, each carrying string resource ids for its hint and
 * title and an input filter type for that field. Passenger entries share one hint, while user
 * entries use their title resource as the hint.
 */
package com.evtetec.android.main.person;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.InputFilters;

public enum NamePartType {

    PassengerLastName(R.string.hint_latin_only, R.string.label_last_name, InputFilters.REGEX.LAST_NAME),
    PassengerFirstName(R.string.hint_latin_only, R.string.label_first_name, InputFilters.REGEX.FIRST_NAME),
    PassengerMiddleName(R.string.hint_latin_only, R.string.label_middle_name, InputFilters.REGEX.MIDDLE_NAME),

    /**
     * User entries use the same resource for hint and title, so isFloatingTitle is true.
     */
    UserLastName(R.string.label_last_name, R.string.label_last_name, InputFilters.REGEX.PROFILE_LAST_NAME),
    UserFirstName(R.string.label_first_name, R.string.label_first_name, InputFilters.REGEX.PROFILE_FIRST_NAME),

    ;

    /**
     * The arguments are Android resource ids, which isFloatingTitle compares by value.
     */
    NamePartType(int hint, int title, InputFilters.REGEX filterType) {
        this.hint = hint;
        this.title = title;
        this.filterType = filterType;
    }

    private final int hint;
    private final int title;
    private final InputFilters.REGEX filterType;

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
     * The title floats only when hint and title are the same resource.
     */
    public boolean isFloatingTitle() {
        // For PassengerFirstName this compares hint_latin_only with label_first_name and yields
        // false; for UserFirstName both are label_first_name, giving true.
        return getHint() == getTitle();
    }
}
