/*
 * Travel-insurance request bean holding a policy period, a sport activity and the insured person,
 * mapped by Gson to the keys Since, Till, Sport and Insured. Dates and sport are kept as the raw
 * strings exchanged with the server. The LocalDate getters and getSportTypeForShow compute typed
 * views from those strings on demand. clone also copies the insured bean, and equals and hashCode
 * compare all four fields in a null-safe way.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.payment.beans.InsuredWithReferenceBean;
import com.evtetec.core.beans.payment.beans.TravelInsuranceSportType;
import com.evtetec.core.common.utils.TimeAkaJava8;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class TravelInsuranceBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 9137926000333650786L;

    @SerializedName("Since")
    private String startDate;
    @SerializedName("Till")
    private String endDate;
    @SerializedName("Sport")
    private String sportType;
    @SerializedName("Insured")
    private InsuredWithReferenceBean insuredInfo;

    public TravelInsuranceBean(String startDate, String endDate, String sportType,
                               InsuredWithReferenceBean insuredInfo) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.sportType = sportType;
        this.insuredInfo = insuredInfo;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Parses the stored string with the year-dash-month-dash-day pattern on every call and caches
     * nothing, so a later setStartDate changes the result; the same holds for the end date below.
     */
    public LocalDate getStartLocalDate() { return TimeAkaJava8.parseToDate(startDate, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd); }

    public LocalDate getEndLocalDate() { return TimeAkaJava8.parseToDate(endDate, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd); }


    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSportType() {
        return sportType;
    }

    /**
     * т.к в списке разрешенных спортивных активностей может быть которой
     * нет в списке {@link TravelInsuranceSportType} то мы не можем гарантировать
     * возврат правильного значения, в этом случае
     * вернется {@link TravelInsuranceSportType#None}
     */
    public final TravelInsuranceSportType getSportTypeForShow() {
        // Linear scan in which the first constant whose server text equals sportType wins; a
        // sportType that no constant matches, null included, falls through to None.
        TravelInsuranceSportType[] values =
                TravelInsuranceSportType.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getTextForServer().equals(sportType)) {
                return values[i];
            }
        }
        return TravelInsuranceSportType.None;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public InsuredWithReferenceBean getInsuredInfo() {
        return insuredInfo;
    }

    public void setInsuredInfo(InsuredWithReferenceBean insuredInfo) {
        this.insuredInfo = insuredInfo;
    }

    @Override
    public TravelInsuranceBean clone() throws CloneNotSupportedException {
        TravelInsuranceBean clone = (TravelInsuranceBean) super.clone();
        // super.clone copies only the reference, so insuredInfo is cloned explicitly to keep the
        // copy's insured data separate; insuredInfo must be non-null here or a
        // NullPointerException is thrown.
        clone.setInsuredInfo(insuredInfo.clone());
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TravelInsuranceBean)) return false;

        TravelInsuranceBean that = (TravelInsuranceBean) o;

        // Each field check treats two nulls as equal and a null against a non-null as different.
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
            return false;
        if (sportType != null ? !sportType.equals(that.sportType) : that.sportType != null)
            return false;
        return insuredInfo != null ? insuredInfo.equals(that.insuredInfo) : that.insuredInfo == null;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals using the usual 31 multiplier, with null
        // counting as 0, so beans that are equal get the same hash.
        int result = startDate != null ? startDate.hashCode() : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (sportType != null ? sportType.hashCode() : 0);
        result = 31 * result + (insuredInfo != null ? insuredInfo.hashCode() : 0);
        return result;
    }
}
