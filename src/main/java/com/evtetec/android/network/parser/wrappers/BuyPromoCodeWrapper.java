/*
 * Gson-bound response to a promo-code purchase, returning the code together with a PersonalAccount
 * of the shape BonusPointsWrapper uses.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.BuyPromoCodeError;
import com.google.gson.annotations.SerializedName;

public class BuyPromoCodeWrapper extends BaseWrapper<BuyPromoCodeError> {
	
	private static final long serialVersionUID = -9142566052736689238L;

	@SerializedName("ErrorCode")
	private BuyPromoCodeError error;

	@SerializedName("PromoCode")
	private String promoCode;

	@SerializedName("PersonalAccount")
	private BonusPointsWrapper.PersonalAccount personalAccount;

	@Override
	protected BuyPromoCodeError getError() {
		return error == BuyPromoCodeError.NONE ? null : error;
	}

	@Override
	protected BuyPromoCodeError getUnknownError() {
		return BuyPromoCodeError.UNKNOWN;
	}

	@Override
	protected boolean isDataValid() {
		// Both the code and the account must be present. If either is missing and ErrorCode is
		// NONE or absent, getErrorFromData returns UNKNOWN.
		return promoCode != null && personalAccount != null;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public BonusPointsWrapper.PersonalAccount getPersonalAccount() {
		return personalAccount;
	}

}
