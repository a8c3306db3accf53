/*
 * Gson-bound response to a bonus-point recalculation, carrying an ErrorCode and the resulting
 * Amount as a string.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.BonusPointsRecalculateError;
import com.google.gson.annotations.SerializedName;

public class BonusPointsRecalculateWrapper extends BaseWrapper<BonusPointsRecalculateError> {
	
	private static final long serialVersionUID = 8724202859688368396L;

	@SerializedName("ErrorCode")
	private BonusPointsRecalculateError error;

    @SerializedName("Amount")
	private String points;

	@Override
	protected BonusPointsRecalculateError getError() {
		// NONE is treated as no error; mapping it to null lets getErrorFromData go on to the
		// points check. Example: ErrorCode NONE with Amount "120" gives null, meaning success,
		// while NONE with no Amount gives Unknown.
		return error == BonusPointsRecalculateError.NONE ? null : error;
	}

	@Override
	protected BonusPointsRecalculateError getUnknownError() {
		return BonusPointsRecalculateError.Unknown;
	}

	@Override
	protected boolean isDataValid() {
		return points != null;
	}

	public String getPoints() {
		return points;
	}
}
