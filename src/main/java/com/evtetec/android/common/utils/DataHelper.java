package com.evtetec.android.common.utils;

import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns pricing variants into the older PriceBean form, field for field as CalculatePriceParser
 * fills it from the server's pricing variants.
 */
public class DataHelper {

    public static PriceBean convertToOldData(PricingVariantData data) {
        PriceBean price = new PriceBean();
        price.setTariffsAndTaxes(String.valueOf(data.tariffsAndTaxes()));
        // One of the two is 0: a negative total markup is kept as discounts, a positive one as markup.
        price.setDiscountsOrMarkup(String.valueOf(data.discounts() + data.markup()));
        price.setCommission(String.valueOf(data.commission()));
        price.setTotalPrice(String.valueOf(data.totalPrice()));
        price.setPricingVariantId(data.id());
        price.setCurrency(data.currency());
        if (data.timeLimit() != null) {
            price.setTimeLimit(data.timeLimit().format(
                    DateTimeFormatter.ofPattern(TimeConverters.Type.d_MMMM_yyyy_HH_colon_mm.getPattern())));
        }
        price.setPricingVariantErrors(data.errors());
        price.setPaySystemTag(data.paySystemTag());
        return price;
    }

    /**
     * Each element must be a PricingVariantData.
     */
    public static ArrayList<PriceBean> convertToOldArrayData(List<?> data) {
        ArrayList<PriceBean> result = new ArrayList<>();
        for (Object item : data) {
            result.add(convertToOldData((PricingVariantData) item));
        }
        return result;
    }
}
