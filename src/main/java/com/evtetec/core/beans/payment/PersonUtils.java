/*
 * Static helpers that format a person's name on one or two lines and choose a passport icon
 * resource.
 */
package com.evtetec.core.beans.payment;

import com.evtetec.core.R;
import com.evtetec.core.models.payment.PassportData;
import com.evtetec.core.models.payment.PersonData;

public class PersonUtils {
    public static String getFullNameSingleLine(PersonData passenger, boolean includePatronymic) {
        // Example: "Ivanov Ivan", or "Ivanov Ivan Ivanovich" with the patronymic. A null middle
        // name is left out.
        return String.format("%s %s%s", passenger.getLastName(), passenger.getFirstName(), includePatronymic && passenger.getMiddleName() != null ? " " + passenger.getMiddleName() : "");
    }

    public static String getFullNameDoubleLine(PersonData item) {
        // Puts the last name on the first line, and the first and middle names on the second,
        // joined by a non-breaking space so they are not split when the text wraps.
        return String.format("%s\n%s%s", item.getLastName(), item.getFirstName(), item.getMiddleName() != null ? "\u00a0" + item.getMiddleName() : "");
    }

    public static int getUndefinedPassportIcon() {
        return R.drawable.ic_passport_tiny_none;
    }

    /**
     * The selected passport's type icon comes first. Without a selection, exactly one passport
     * gives its icon, and zero or several give the undefined icon.
     */
    public static int getPassportIcon(PersonData item, PassportData selectedPassport) {
        return selectedPassport != null ? selectedPassport.getType().getImage() :
                item.getPassportsList().size() == 1 ? item.getPassportsList().get(0).getType().getImage() : getUndefinedPassportIcon();
    }
}
