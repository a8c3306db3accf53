/*
 * Wraps a TravelAlfaStraBean under the JSON key AlfaStra and gives a shortcut to its first
 * coverage.
 */
package com.evtetec.core.beans.payment.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelOfferAlfaStraBean implements Serializable {
	private static final long serialVersionUID = -2491288279450061981L;

	@SerializedName("AlfaStra")
	private TravelAlfaStraBean alfaStra;

	public TravelOfferAlfaStraBean(TravelAlfaStraBean alfaStra){
		this.alfaStra = alfaStra;
	}

	public TravelAlfaStraBean getAlfaStra() {
		return alfaStra;
	}

	public void setAlfaStra(TravelAlfaStraBean alfaStra) {
		this.alfaStra = alfaStra;
	}

	/**
	 * Takes the first coverage of the first travel abroad insurance entry. Both lists must be
	 * non-empty, otherwise get(0) throws IndexOutOfBoundsException.
	 */
	public TravelAlfaStraBean.Coverage getCoverage() {
		return getAlfaStra().getTravelAbroadInsurance().get(0).getCoverages().get(0);
	}
}
