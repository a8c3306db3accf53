/*
 * Holds a bonus card number and airCompany, mapped from JSON by Gson. equals and hashCode compare
 * both fields null-safely. clone copies shallowly, which is enough because both fields are
 * Strings.
 */
package com.evtetec.core.beans.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BonusCardBean implements Serializable, Cloneable {

    /**
     * Cards are Java-serialized into the passenger table's bonus card column, so changing this id
     * makes existing stored rows fail to deserialize.
     */
    private static final long serialVersionUID = -8474512975803246626L;

    @SerializedName("Number")
    private String number;

    @SerializedName("Aircompany")
    private String airCompany;

    public String getNumber() {
        return number;
    }

    public String getAirCompany() {
        return airCompany;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAirCompany(String airCompany) {
        this.airCompany = airCompany;
    }

    @Override
    public BonusCardBean clone() throws CloneNotSupportedException {
        return (BonusCardBean) super.clone();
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
            BonusCardBean comparable = (BonusCardBean) obj;
            // Each field matches when both sides are null, or both are non-null and equal; for
            // example, null against "" is unequal.
            return (number != null && comparable.getNumber() != null && number.equals(comparable.getNumber()) || number == null && comparable.getNumber() == null) &&
                    (airCompany != null && comparable.getAirCompany() != null && airCompany.equals(comparable.getAirCompany()) || airCompany == null && comparable.getAirCompany() == null);
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields with a multiplier of 31, treating null as 0, so equal cards
        // always hash equally.
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (airCompany != null ? airCompany.hashCode() : 0);
        return result;
    }
}
