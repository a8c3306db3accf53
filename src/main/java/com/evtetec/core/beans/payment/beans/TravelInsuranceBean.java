/*
 * Holds the period, sport category and insured person of a travel insurance request. Gson maps the
 * fields to the keys Since, Till, Sport and Insured. Dates stay as strings and are parsed to
 * LocalDate only when asked for, and the sport string is matched to a TravelInsuranceSportType for
 * display. clone, equals and hashCode all cover the same four fields, so a copy compares equal to
 * its source.
 */
package com.evtetec.core.beans.payment.beans;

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
	 * Parses the stored string with the yyyy-MM-dd pattern each time it is called and caches
	 * nothing, so a later setStartDate is reflected at once.
	 */
	public LocalDate getStartLocalDate(){
		return TimeAkaJava8.parseToDate(startDate, TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
	}

	public LocalDate getEndLocalDate(){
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
	 * Scans the enum for the constant whose server text equals sportType and falls back to None.
	 * For example, "Dangerous" gives Dangerous, an empty string matches None directly, and null or
	 * an unknown string ends the loop and gives None.
	 */
	public final TravelInsuranceSportType getSportTypeForShow() {
		TravelInsuranceSportType[] allValues = TravelInsuranceSportType.values();
		for (int i = 0; i < allValues.length; i++) {
			if(allValues[i].getTextForServer().equals(sportType)){
				return allValues[i];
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
		TravelInsuranceBean copy = (TravelInsuranceBean) super.clone();
		copy.setInsuredInfo(insuredInfo.clone());
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TravelInsuranceBean)) return false;

		TravelInsuranceBean that = (TravelInsuranceBean) o;

		if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
		if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
		if (sportType != null ? !sportType.equals(that.sportType) : that.sportType != null) return false;
		return insuredInfo != null ? insuredInfo.equals(that.insuredInfo) : that.insuredInfo == null;

	}

	@Override
	public int hashCode() {
		// Combines the same four fields as equals with the 31 multiplier and uses 0 for null, so
		// beans that are equal always hash alike.
		int result = startDate != null ? startDate.hashCode() : 0;
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (sportType != null ? sportType.hashCode() : 0);
		result = 31 * result + (insuredInfo != null ? insuredInfo.hashCode() : 0);
		return result;
	}
}
