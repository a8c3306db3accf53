/*
 * Turns raw discount data into two styled texts ready for display, all built once in the
 * constructor. The headline gives the amount, and the description gives the promo code or
 * cross-sale text followed by any error messages. The getters only return these precomputed values
 * along with the id and the discardable flag.
 */
package com.evtetec.android.main.buy.beans;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.network.parser.errors.ErrorMessage;

import java.util.List;

public class DiscountBean {

    private String id;
    private CharSequence discount;
    private CharSequence description;
    private boolean discardable;
    private String promoCode;

    public DiscountBean(Context context, String id, int discountValuePercent, PromoCodeGroupType type,
                        int discountValueInRoubles,
                        Currency currency,
                        String promocode,
                        List<? extends ErrorMessage> errorsRemoval,
                        List<? extends ErrorMessage> errorsApplying,
                        boolean discardable,
                        boolean isHotels) {
        this.id = id;

        // Grey colour for hotels is requested before any text is appended.
        AwadSpannableStringBuilder discountBuilder = new AwadSpannableStringBuilder(context);
        if (isHotels) {
            discountBuilder.setTextColorResource(R.color.grey);
        }
        // Both cross-sale group types share the cross-sale label; every other type, including
        // null, gets the generic discount label.
        if ((type == PromoCodeGroupType.CrossSale) || (type == PromoCodeGroupType.CrossSaleCorporator)) {
            discountBuilder.append(R.string.text_discount_cross).space();
        } else {
            discountBuilder.append(R.string.label_discount).space();
        }

        // A percent of 0 means the fixed amount is shown instead: percent 15 gives the label then
        // "15%", while percent 0 with 500 gives the label then 500 with the currency symbol.
        if (discountValuePercent == 0) {
            discountBuilder.appendPriceWithCurrencySymbol(discountValueInRoubles, currency);
        } else {
            discountBuilder.appendInt(discountValuePercent).append("%");
        }
        discount = discountBuilder.build();

        AwadSpannableStringBuilder descriptionBuilder = new AwadSpannableStringBuilder(context);
        if ((type == PromoCodeGroupType.CrossSale) || (type == PromoCodeGroupType.CrossSaleCorporator)) {
            descriptionBuilder.append(R.string.text_discount_cross_text);
        } else {
            descriptionBuilder.append(R.string.label_promocode).space().append(promocode);
        }
        // Red is requested after the label and before the error lines, and only when at least one
        // of the two lists is non-empty.
        if (((errorsApplying != null) && (!errorsApplying.isEmpty())) || ((errorsRemoval != null) && (!errorsRemoval.isEmpty()))) {
            descriptionBuilder.setTextColorResource(R.color.red);
        }
        // Applying errors come first, then removal errors, each on its own new line; null lists
        // add nothing.
        if (errorsApplying != null) {
            for (ErrorMessage error : errorsApplying) {
                descriptionBuilder.nl().append(error.getMessage());
            }
        }
        if (errorsRemoval != null) {
            for (ErrorMessage error : errorsRemoval) {
                descriptionBuilder.nl().append(error.getMessage());
            }
        }
        description = descriptionBuilder.build();

        this.discardable = discardable;

        this.promoCode = promocode;
    }

    public CharSequence getDiscount() {
        return discount;
    }

    public CharSequence getDescription() {
        return description;
    }

    public boolean isDiscardable() {
        return discardable;
    }

    public String getId() {
        return id;
    }
}
