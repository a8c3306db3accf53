/*
 * Deprecated Gson-mapped promo code with a group, an amount with a currency or a percent string,
 * and lists of error and warning statuses. Instances sort by their index field.
 */
package com.evtetec.android.main.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.status.PromoCodeStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class PromoCodeBean implements Serializable, Comparable<PromoCodeBean> {
    private static final long serialVersionUID = -2324289494118878855L;

    /**
     * The class has no setters or constructor, so the fields are set by Gson reflection and read
     * through the getters.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("Index")
    private int index;

    @SerializedName("Code")
    private String code;

    @SerializedName("Group")
    private PromoCodeGroupType group;

    @SerializedName("Amount")
    private int amount;

    @SerializedName("Currency")
    private Currency currency;

    @SerializedName("Percent")
    private String percent;

    @SerializedName("Error")
    private List<PromoCodeStatus> errors;

    @SerializedName("Warnings")
    private List<PromoCodeStatus> warnings;


    @Override
    public int compareTo(PromoCodeBean o) {
        // Orders by ascending index without subtracting, so extreme values cannot overflow; e.g.
        // index 2 against 5 gives -1, and equal indexes give 0.
        return index < o.index ? -1 : (index == o.index ? 0 : 1);
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public PromoCodeGroupType getGroup() {
        return group;
    }

    public int getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getPercent() {
        return percent;
    }

    public List<PromoCodeStatus> getErrors() {
        return errors;
    }

    public List<PromoCodeStatus> getWarnings() {
        return warnings;
    }
}
