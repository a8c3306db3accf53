/*
 * Holds one travel document of a passenger: number, issuing country, validity, issue date and
 * city, document type and a relation id, mapped by Gson from the named JSON keys. PassengerBean
 * keeps a list of these in a serialized blob, clones them one by one, and compares the lists
 * through this class's equals. Two documents count as the same when number, country and validity
 * match, whatever the other fields hold.
 */
package com.evtetec.android.main.account.beans;

import com.evtetec.android.common.utils.TimeConverters;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassportBean implements Serializable, Cloneable {

    /**
     * Changing this value makes passport lists already stored as serialized blobs unreadable.
     */
    private static final long serialVersionUID = -8542897132852938496L;

    @SerializedName("PassportNum")
    private String number;
    @SerializedName("PassCountry")
    private String country;
    @SerializedName("PassportValidity")
    private String validity;
    @SerializedName("DocumentRelationId")
    private String relationId;
    @SerializedName("IssueDate")
    private String issueDate;
    @SerializedName("IssueCity")
    private String issueCity;
    @SerializedName("DocumentType")
    private PassportType type;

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
     * Converts from the TimeConverters d MMM yyyy type to the dotted day-month-year type. It
     * returns null without calling the converter when no validity is set.
     */
    public String getValidityWithDotSeparated() {
        if (validity != null) {
            return TimeConverters.getStringFromTypeByType(validity, TimeConverters.Type.d_MMM_yyyy, TimeConverters.Type.dd_dot_MM_dot_yyyy);
        }
        return null;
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
        // Every field is a String or an enum constant, so the shallow copy from super.clone
        // already gives an object that can be edited independently.
        PassportBean clone = (PassportBean) super.clone();
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        PassportBean passport = (PassportBean) obj;
        // A field matches when both sides are non-null and equal, or both are null; relationId,
        // issueDate, issueCity and type are not compared.
        boolean numberCheck = number != null && passport.getNumber() != null && number.equals(passport.getNumber()) || number == null && passport.getNumber() == null;
        boolean countryCheck = country != null && passport.getCountry() != null && country.equals(passport.getCountry()) || country == null && passport.getCountry() == null;
        boolean validityCheck = validity != null && passport.getValidity() != null && validity.equals(passport.getValidity()) || validity == null && passport.getValidity() == null;

        if (numberCheck && countryCheck && validityCheck) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, with null counting as 0, so equal documents
        // hash alike.
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (validity != null ? validity.hashCode() : 0);
        return result;
    }
}
