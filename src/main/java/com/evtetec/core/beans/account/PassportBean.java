/*
 * Gson-mapped travel document holding country, number, validity, issue date, issue city, type and
 * a relation id. equals and hashCode use only number, country and validity, so two documents that
 * differ just in type, issue data or relationId are equal. clone is shallow, which is enough
 * because every field is a String or an enum.
 */
package com.evtetec.core.beans.account;

import com.evtetec.core.common.utils.TimeConverters;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassportBean implements Serializable, Cloneable {

    /**
     * Passports are Java-serialized into the passenger table's passport list column, so changing
     * this id breaks reading existing stored rows.
     */
    private static final long serialVersionUID = -8542897132852938496L;
    @SerializedName("PassCountry")
    private String country;
    @SerializedName("PassportNum")
    private String number;

    /**
     * getValidityWithDotSeparated reads this as d_MMM_yyyy, so values set here need that form.
     */
    @SerializedName("PassportValidity")
    private String validity;

    @SerializedName("IssueDate")
    private String issueDate;

    @SerializedName("DocumentType")
    private PassportType type;

    @SerializedName("IssueCity")
    private String issueCity;

    @SerializedName("DocumentRelationId")
    private String relationId;

    public String getNumber() {
        return number;
    }

    public String getCountry() {
        return country;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Converts validity from the d_MMM_yyyy type to dd_dot_MM_dot_yyyy through TimeConverters. It
     * returns null when validity is null and does not call the converter in that case.
     */
    public String getValidityWithDotSeparated() {
        String passportDate = null;
        if (validity != null) {
            passportDate = TimeConverters.getStringFromTypeByType(validity, TimeConverters.Type.d_MMM_yyyy, TimeConverters.Type.dd_dot_MM_dot_yyyy);
        }
        return passportDate;
    }

    public String getRelationId() {
        return relationId;
    }

    public PassportType getType() {
        return type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setType(PassportType type) {
        this.type = type;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getIssueCity() {
        return issueCity;
    }

    public void setIssueCity(String issueCity) {
        this.issueCity = issueCity;
    }

    @Override
    public PassportBean clone() throws CloneNotSupportedException {
        return (PassportBean) super.clone();
    }

    @Override
    public boolean equals(final Object obj) {

        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        } else {
            PassportBean comparable = (PassportBean) obj;
            // Null-safe per field: both sides null, or both equal. A passport with a null validity
            // never equals one whose validity is set.
            return (number != null && comparable.getNumber() != null && number.equals(comparable.getNumber()) || number == null && comparable.getNumber() == null) &&
                    (country != null && comparable.getCountry() != null && country.equals(comparable.getCountry()) || country == null && comparable.getCountry() == null) &&
                    (validity != null && comparable.getValidity() != null && validity.equals(comparable.getValidity()) || validity == null && comparable.getValidity() == null);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with a multiplier of 31 and nulls as 0,
        // so equal passports always hash alike.
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (validity != null ? validity.hashCode() : 0);
        return result;
    }
}
