/*
 * Sends a profile update as a single GET parameter, "NewProfile", whose value is a JSON object
 * built by hand from PersonData. Every field is written as a quoted string through getStringParam,
 * with getDivider supplying the commas. IsInfoConfirmed is always "true".
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.refactor.model.passenger.PersonData;

public class UpdateProfileParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 6529301541667544258L;

    private PersonData person;

    public UpdateProfileParams(PersonData person) {
        this.person = person;
    }

    @Override
    protected void initRequestParams() {
        // Birth date, gender and phone objects must be non-null, because their accessors are
        // called directly. A missing inner date gives "" and otherwise yyyy-MM-dd, e.g.
        // "1990-03-07".
        addParam("NewProfile", "{"
                .concat(getStringParam("LastName", person.getLastName()))
                .concat(getDivider())
                .concat(getStringParam("FirstName", person.getFirstName()))
                .concat(getDivider())
                .concat(getStringParam("BirthDate", person.getBirthDate().date() != null
                        ? TimeAkaJava8.formatToString(person.getBirthDate().date(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd)
                        : ""))
                .concat(getDivider())
                .concat(getStringParam("Gender", person.getGender().name()))
                .concat(getDivider())
                .concat(getStringParam("Phone", person.getPhone().number()))
                .concat(getDivider())
                .concat(getStringParam("PhoneCountryCode", person.getPhone().countryCode()))
                .concat(getDivider())
                .concat(getStringParam("City", person.getCityCode()))
                .concat(getDivider())
                .concat(getStringParam("IsInfoConfirmed", getProfileConfirmInfo())) //just default
                .concat("}"));

        addJsonSerializeParam();
    }

    private String getStringParam(String key, String value) {
        // escape backslashes and quotes so the value cannot break out of the JSON string
        String escaped = value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; e.g. a"b gives "Key":"a\"b". A null value is written as the text
        // null inside quotes.
        return "\"" + key + "\":\"" + escaped + "\"";
    }

    private String getDivider() {
        return ",";
    }

    private String getProfileConfirmInfo() {
        return "true";
    }
}
