/*
 * Order line for a travel cart. It works like CreateCartOrderDetails but adds an ItemNumber and
 * names every key explicitly with SerializedName, so the Java field names can differ from the JSON
 * keys. The Object-typed input details are serialized by their runtime class.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.ServiceKeyType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateCartTravelInsuranceOrderDetails implements Serializable {
	private static final long serialVersionUID = 996333241605109142L;

    @SerializedName("ServiceKey")
    private final ServiceKeyType serviceKey;
	@SerializedName("ItemNumber")
	private final String itemNumber;
	@SerializedName("InputDetails")
    private final Object itemDetails;
	@SerializedName("IsTest")
    private final boolean isTest;

	public CreateCartTravelInsuranceOrderDetails(ServiceKeyType serviceKeyType, String itemNumber, Object itemDetails, boolean isTest) {
		this.serviceKey = serviceKeyType;
		this.itemNumber = itemNumber;
		this.itemDetails = itemDetails;
		this.isTest = isTest;
	}

}
