/*
 * Holds one passenger bonus card: a card number plus the airline it belongs to, mapped by Gson
 * from the Number and Aircompany keys. PassengerBean keeps these in a list that ORMLite stores as
 * a Java-serialized blob, and it copies them one by one in its own clone, so this type must stay
 * Serializable and Cloneable.
 */
package com.evtetec.android.main.account.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BonusCardBean implements Serializable, Cloneable {

    /**
     * Changing this value makes bonus-card lists already stored as serialized blobs unreadable.
     */
    private static final long serialVersionUID = -8474512975803246626L;

    @SerializedName("Number")
    private String number;
    @SerializedName("Aircompany")
    private String airCompany;

    public String getNumber(){
        return number;
    }

    public String getAirCompany(){
        return airCompany;
    }

    public void setNumber(String number){
        this.number = number;
    }

    public void setAirCompany(String airCompany){
        this.airCompany = airCompany;
    }

    @Override
    public BonusCardBean clone() throws CloneNotSupportedException {

        BonusCardBean clone = (BonusCardBean)super.clone();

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

        BonusCardBean bonusCard = (BonusCardBean)obj;

        // A field matches when both values are non-null and equal, or both are null; && binds
        // tighter than ||, so each line reads as these two alternatives.
        boolean numberCheck = number != null && bonusCard.getNumber() != null && number.equals(bonusCard.getNumber()) || number == null && bonusCard.getNumber() == null;
        boolean airCompanyCheck = airCompany != null && bonusCard.getAirCompany() != null && airCompany.equals(bonusCard.getAirCompany()) || airCompany == null && bonusCard.getAirCompany() == null;

        if(numberCheck && airCompanyCheck){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null counting as 0, so equal cards hash alike.
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (airCompany != null ? airCompany.hashCode() : 0);
        return result;
    }
}
