/*
 * Immutable promo code value built through an AutoValue builder, which generates the fields,
 * accessors, equals and hashCode. Codes sort by index. Two methods render styled text for display:
 * a discount line built from group, type, percent or amount, and a description line built from
 * group, number and the warning and error lists. Each of these methods starts a fresh
 * AwadSpannableStringBuilder and returns its build() result.
 */
package com.evtetec.core.beans;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.core.R;
import com.evtetec.core.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.errors.ErrorMessage;
import com.evtetec.core.errors.PromoCodeError;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;

@AutoValue
public abstract class PromoCodeData implements Serializable, Comparable<PromoCodeData> {

    private static final long serialVersionUID = 9082326320239221084L;

    public abstract String id();

    public abstract String number();

    public abstract int index();

    public abstract PromoCodeType type();

    public abstract PromoCodeGroupType group();

    public abstract ArrayList<PromoCodeError> errors();

    public abstract ArrayList<PromoCodeError> warnings();

    public abstract boolean disabled();

    public abstract boolean canBeDiscard();

    public abstract double percent();

    public abstract String amount();

    public abstract Currency currency();

    /**
     * Orders by index, lowest first; for example, index 2 against index 5 gives -1. Two codes with
     * the same index compare as 0 even when other fields differ, so a sorted set keeps only one of
     * them.
     */
    @Override
    public int compareTo(final PromoCodeData another) {
        return index() < another.index() ? -1 : index() == another.index() ? 0 : 1;
    }

    public CharSequence getDiscountTextForShow(final Context context) {
        AwadSpannableStringBuilder sp = new AwadSpannableStringBuilder(context);
        // The colour is set before any text is appended, and a disabled code is the only case that
        // changes it.
        if (disabled()) {
            sp.setTextColorResource(R.color.grey);
        }
        if (group() == PromoCodeGroupType.CrossSale || group() == PromoCodeGroupType.CrossSaleCorporator) {
            sp.append(R.string.text_discount_cross).space();
        } else {
            sp.append(R.string.label_discount).space();
        }
        if (type() == PromoCodeType.Percent) {
            // The cast truncates, so a percent of 12.7 shows as 12%.
            sp.appendInt((int) percent()).append("%");
        } else if (!TextUtils.isEmpty(amount()) && (currency() != null)) {
            sp.appendPriceWithCurrencySymbol(amount(), currency());
        }
        return sp.build();
    }

    public CharSequence getDescriptionTextForShow(final Context context) {
        AwadSpannableStringBuilder sp = new AwadSpannableStringBuilder(context);
        if (group() == PromoCodeGroupType.CrossSale || group() == PromoCodeGroupType.CrossSaleCorporator) {
            sp.append(R.string.text_discount_cross_text);
        } else {
            sp.append(R.string.label_promocode).space().append(number());
        }
        // Red is applied only when at least one warning or error exists. Each message then goes on
        // its own line, warnings before errors.
        if ((warnings().size() > 0) || (errors().size() > 0)) {
            sp.setTextColorResource(R.color.red);
            for (ErrorMessage warning : warnings()) {
                sp.nl().append(warning.getMessage());
            }
            for (ErrorMessage error : errors()) {
                sp.nl().append(error.getMessage());
            }
        }
        return sp.build();
    }

    /**
     * AutoValue generates this builder. Its build() fails if any property is left unset, and
     * setters of non-primitive properties reject null.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setNumber(String number);

        public abstract Builder setIndex(int index);

        public abstract Builder setType(PromoCodeType type);

        public abstract Builder setGroup(PromoCodeGroupType group);

        public abstract Builder setErrors(ArrayList<PromoCodeError> errors);

        public abstract Builder setWarnings(ArrayList<PromoCodeError> warnings);

        public abstract Builder setDisabled(boolean disabled);

        public abstract Builder setCanBeDiscard(boolean canBeDiscard);

        public abstract Builder setPercent(double percent);

        public abstract Builder setAmount(String amount);

        public abstract Builder setCurrency(Currency currency);

        public abstract PromoCodeData build();
    }
}
