/*
 * Parses a promo-code check into a result flag and a status, and reports the status itself as the
 * error whenever the check did not fully succeed.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.beans.status.PromoCodeStatus;
import com.google.gson.annotations.SerializedName;

public class PromoCodeWrapper extends BaseWrapper<PromoCodeStatus> {

    private static final long serialVersionUID = 2910427166199717746L;
    @SerializedName("Result")
    private ResultType result;
    @SerializedName("PromoCheckResponse")
    private PromoCodeStatus promoCodeStatus;

    @Override
    protected PromoCodeStatus getError() {
        // Success needs both keys to agree: result OK with status Valid. For example, OK with
        // InvalidOrderType falls through and returns InvalidOrderType as the error.
        if (result == ResultType.OK && promoCodeStatus == PromoCodeStatus.Valid) {
            return null;
        }
        if (promoCodeStatus == PromoCodeStatus.InvalidOrderType) {
            return PromoCodeStatus.InvalidOrderType;
        }
        return promoCodeStatus;
    }

    @Override
    protected PromoCodeStatus getUnknownError() {
        return PromoCodeStatus.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // Gson leaves an enum null when the key is missing or holds a name the enum lacks, so
        // either case fails validation.
        return result != null && promoCodeStatus != null;
    }

    public PromoCodeStatus getPromoCheckResponse() {
        return promoCodeStatus;
    }

    public ResultType getResult() {
        return result;
    }

    public enum ResultType {
        Unknown,
        OK
    }
}
