/*
 * Mutable trip description sent by Gson under the keys Since, Till, Sport and Insured. The start
 * and end dates are kept as "yyyy-MM-dd" strings, the sport as a server code, and the insured
 * person as a bean. Helper methods turn the date strings into timestamp strings or LocalDate
 * values and map the sport code onto TravelInsuranceSportType. clone deep-copies the insured
 * person, and equals and hashCode use all four fields.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.core.beans.payment.beans.InsuredWithReferenceBean;
import com.evtetec.core.common.utils.DateConverter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class TravelInsuranceBean implements Serializable, Cloneable {

    private static final long serialVersionUID = 9137926000333650786L;

    /**
     * Both dates must keep the yyyy-MM-dd form, because every date helper below parses them with
     * that pattern.
     */
    @SerializedName("Since")
    private String startDate;
    @SerializedName("Till")
    private String endDate;
    @SerializedName("Sport")
    private String sportType;
    @SerializedName("Insured")
    private InsuredWithReferenceBean insuredInfo;

    public TravelInsuranceBean(String startDate, String endDate, String sportType, InsuredWithReferenceBean insuredInfo) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.sportType = sportType;
        this.insuredInfo = insuredInfo;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Parses the stored start date as yyyy-MM-dd into Unix time through DateConverter, then
     * formats that instant with a time and zone-offset pattern. The resulting string depends on
     * how DateConverter interprets a day without a time.
     */
    public String getStartParams() {
        return DateConverter.getString(DateConverter.getUnix(startDate, "yyyy-MM-dd"), "yyyy-MM-dd'T'HH:mm:ssZZZ");
    }

    /**
     * Same conversion as getStartParams, applied to the end date.
     */
    public String getEndParams() {
        return DateConverter.getString(DateConverter.getUnix(endDate, "yyyy-MM-dd"), "yyyy-MM-dd'T'HH:mm:ssZZZ");
    }

    public LocalDate getStartLocalDate() {
        // Parses the same yyyy-MM-dd string into a LocalDate, with no time or zone involved.
        return TimeAkaJava8.parseToDate(startDate, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
    }

    public LocalDate getEndLocalDate() {
        return TimeAkaJava8.parseToDate(endDate, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
    }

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
     * Searches every enum constant and returns the first whose server text equals the stored code.
     * An unrecognized code falls back to None.
     */
    public final TravelInsuranceSportType getSportTypeForShow() {
        TravelInsuranceSportType[] types = TravelInsuranceSportType.values();
        for (int i = 0; i < types.length; i++) {
            if (types[i].getTextForServer().equals(sportType)) {
                return types[i];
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
        TravelInsuranceBean obj = (TravelInsuranceBean) super.clone();
        obj.setInsuredInfo(insuredInfo.clone());
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TravelInsuranceBean)) return false;

        TravelInsuranceBean that = (TravelInsuranceBean) o;

        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (sportType != null ? !sportType.equals(that.sportType) : that.sportType != null)
            return false;
        return insuredInfo != null ? insuredInfo.equals(that.insuredInfo) : that.insuredInfo == null;

    }

    @Override
    public int hashCode() {
        int result = startDate != null ? startDate.hashCode() : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (sportType != null ? sportType.hashCode() : 0);
        result = 31 * result + (insuredInfo != null ? insuredInfo.hashCode() : 0);
        return result;
    }
}
