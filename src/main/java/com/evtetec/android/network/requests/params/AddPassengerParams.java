/*
 * Builds the query string for adding a passenger. The source is either a PersonData or a
 * deprecated PassengerBean, and each constructor sets exactly one of the two, leaving the other
 * null. initRequestParams always starts with the JSON serialize marker. It then writes name, birth
 * date and sex from whichever source is set, followed by passport fields grouped per field and
 * bonus card pairs. Dates are sent as yyyy-MM-dd, and the partner key is added only for the
 * PersonData source.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.account.beans.BonusCardBean;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;

public class AddPassengerParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -2738712402234145396L;

    /**
     * Filled only by the deprecated constructor. It is null whenever person is set.
     */
    protected final PassengerBean passenger;
    /**
     * Filled only by the PersonData constructor. It is null whenever passenger is set.
     */
    protected final PersonData person;


    public AddPassengerParams(PersonData passenger) {
        this.passenger = null;
        this.person = passenger;
    }
    @Deprecated
    public AddPassengerParams(PassengerBean passenger) {
        this.passenger = passenger;
        this.person = null;
    }

    @Deprecated
    protected PassengerBean getPassenger() {
        return passenger;
    }

    @Override
    protected void initRequestParams() {
        // This is written first, so the query always begins with "?_Serialize=JSON" and every
        // passenger field follows an "&".
        addJsonSerializeParam();

        if(passenger !=null) {
            addParam("FirstName", passenger.getFirstName());
            addParam("LastName", passenger.getLastName());
            addParam("MiddleName", passenger.getMiddleName());
            // The birth day text is parsed with the pattern d MMM yyyy and reformatted as
            // yyyy-MM-dd.
            addParam("DateOfBirth", DateConverter.getString(DateConverter.getUnix(passenger.getBirthDay(), "d MMM yyyy"), "yyyy-MM-dd"));
            // name() is called directly, so a null gender throws NullPointerException.
            addParam("Sex", passenger.getGender().name());
            // Each passport field gets its own loop, so keys are grouped by field. With two
            // passports the order is Number, Number, CountryCode, CountryCode, and so on. Values
            // for the same passport line up by their position within each group.
            for (PassportBean bean : passenger.getPassportsList()) {
                addParam("Number", bean.getNumber());
            }
            for (PassportBean bean : passenger.getPassportsList()) {
                addParam("CountryCode", bean.getCountry());
            }
            for (PassportBean bean : passenger.getPassportsList()) {
                // A null or empty validity is still sent as an empty value. This keeps one
                // PassportValidity per passport, so the positions stay aligned with Number.
                if (bean.getValidity() == null || bean.getValidity().isEmpty()) {
                    addParam("PassportValidity", "");
                } else {
                    addParam("PassportValidity", DateConverter.getString(DateConverter.getUnix(bean.getValidity(), "d MMM yyyy"), "yyyy-MM-dd"));
                }
            }
            for (PassportBean bean : passenger.getPassportsList()) {
                if (bean.getIssueDate() == null || bean.getIssueDate().isEmpty()) {
                    addParam("IssueDate", "");
                } else {
                    addParam("IssueDate", DateConverter.getString(DateConverter.getUnix(bean.getIssueDate(), "d MMM yyyy"), "yyyy-MM-dd"));
                }
            }
            for (PassportBean bean : passenger.getPassportsList()) {
                // Only null becomes an empty value. An empty string is passed through unchanged.
                if (bean.getIssueCity() == null) {
                    addParam("IssueCity", "");
                } else {
                    addParam("IssueCity", bean.getIssueCity());
                }
            }
            // Unlike passports, each card writes CardNumber and Airline together, so these keys
            // alternate.
            for (BonusCardBean bean : passenger.getBonusCardsList()) {
                addParam("CardNumber", bean.getNumber());
                addParam("Airline", bean.getAirCompany());
            }
        }
        // This block is independent of the one above. Because the constructors set only one
        // source, only one block writes fields.
        if(person!=null) {
            addParam("FirstName", person.getFirstName());
            addParam("LastName", person.getLastName());
            addParam("MiddleName", person.getMiddleName());
            // The birth date goes through getBirthDate().date(). A null inner date is not checked
            // here, unlike the passport dates below.
            addParam("DateOfBirth", TimeAkaJava8.formatToString(person.getBirthDate().date(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd));
            addParam("Sex", person.getGender().name());
            for (PassportData bean : person.getPassportsList()) {
                addParam("Number", bean.getNumber());
            }
            for (PassportData bean : person.getPassportsList()) {
                addParam("CountryCode", bean.getCountry());
            }
            for (PassportData bean : person.getPassportsList()) {
                // The wrapper returned by getValidityDate is assumed to be non-null. Only its
                // inner date is tested for null.
                if (bean.getValidityDate().date() != null) {
                    addParam("PassportValidity", TimeAkaJava8.formatToString(bean.getValidityDate().date(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd));
                } else {
                    addParam("PassportValidity", "");
                }
            }
            for (PassportData bean : person.getPassportsList()) {
                if (bean.getIssueDate().date() != null) {
                    addParam("IssueDate", TimeAkaJava8.formatToString(bean.getIssueDate().date(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd));
                } else {
                    addParam("IssueDate", "");
                }
            }
            for (PassportData bean : person.getPassportsList()) {
                if (bean.getIssueCity() == null) {
                    addParam("IssueCity", "");
                } else {
                    addParam("IssueCity", bean.getIssueCity());
                }
            }
            for (BonusCardData bean : person.getBonusCardsList()) {
                addParam("CardNumber", bean.getNumber());
                addParam("Airline", bean.getAirlineCode());
            }


            // The partner is added only on the PersonData path. Passengers built from
            // PassengerBean never send it.
            addParam("partner", Environment.getPartner());

        }
    }
}
