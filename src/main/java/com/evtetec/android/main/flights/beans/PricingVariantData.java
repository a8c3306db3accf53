/*
 * Immutable AutoValue record of one pricing variant: integer amounts, currency, id, pay-system
 * tag, optional time limit, per-reference amount maps and errors. Instances come from builder(),
 * or from toBuilder() when an existing variant is copied by createTestVariant.
 * removeDuplicateCurrencies and PricesComparator work on lists of variants that are keyed by
 * currency.
 */
package com.evtetec.android.main.flights.beans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyAdditionalInfo;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class PricingVariantData implements Serializable {

    private static final long serialVersionUID = 4204520456781253358L;

    public static Builder builder() {
        return new AutoValue_PricingVariantData
                .Builder()
                .setTariffsAndTaxes(0)
                .setDiscounts(0)
                .setMarkup(0)
                .setCancelInsurances(0)
                .setFlyInsurances(0)
                .setTravelInsurances(0)
                .setOnlineCheckIn(0)
                .setAviaAncillary(0)
                .setTravelInsurancesByReferences(new HashMap<Integer, Integer>())
                .setAviaAncillaryByReferences(new HashMap<String, Integer>())
                .setErrors(new ArrayList<PricingVariantError>());
    }

    /**
     * Generated by AutoValue: a builder prefilled with every property of this instance.
     */
    abstract Builder toBuilder();

    /**
     * Copies this variant with a newly generated id, and takes its currency and tag name from
     * currencyAdditionalInfo. It fixes the total at 9999 and keeps all other amounts, maps and
     * errors unchanged.
     */
    public final PricingVariantData createTestVariant(MultiCurrencyAdditionalInfo currencyAdditionalInfo) {
        return toBuilder()
                .setId(CommonUtils.generateId())
                .setCurrency(currencyAdditionalInfo.getCurrency())
                .setPaySystemTag(currencyAdditionalInfo.getTagInRequest().name())
                .setTotalPrice(9999)
                .build();
    }

    /**
     * Same copy as the overload above, but it takes the tag string and currency directly and fixes
     * the total at 5555.
     */
    public final PricingVariantData createTestVariant(String paySystemTag, Currency currency) {
        return toBuilder()
                .setId(CommonUtils.generateId())
                .setCurrency(currency)
                .setPaySystemTag(paySystemTag)
                .setTotalPrice(5555)
                .build();
    }

    /**
     * The only nullable property. Every other property must be set before build() succeeds.
     */
    @Nullable
    public abstract LocalDateTime timeLimit();

    @NonNull
    public abstract Currency currency();

    public abstract int totalPrice();

    public abstract int tariffsAndTaxes();

    public abstract int discounts();

    public abstract int markup();

    public abstract int cancelInsurances();

    public abstract int flyInsurances();

    public abstract int travelInsurances();

    public abstract int aviaAncillary();

    public abstract String id();

    public abstract int commission();

    public abstract String paySystemTag();

    public abstract int onlineCheckIn();

    public abstract HashMap<Integer, Integer> travelInsurancesByReferences();

    public abstract HashMap<String, Integer> aviaAncillaryByReferences();

    public abstract ArrayList<PricingVariantError> errors();

    /**
     * Edits the list in place and keeps the first variant for each currency in list order. For
     * example, currencies A, B, A, C become A, B, C. The iterator's remove avoids
     * ConcurrentModificationException, and duplicates are judged by Currency's equals and hashCode
     * through the HashSet. An empty list is left unchanged.
     */
    public static void removeDuplicateCurrencies(ArrayList<PricingVariantData> list) {
        Iterator<PricingVariantData> iterator = list.iterator();

        Set<Currency> alreadyCertainCurrencies = new HashSet<>();
        while (iterator.hasNext()) {
            Currency currency = iterator.next().currency();
            if (alreadyCertainCurrencies.contains(currency)) {
                iterator.remove();
            } else {
                alreadyCertainCurrencies.add(currency);
            }
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setTimeLimit(@Nullable LocalDateTime timeLimit);

        public abstract Builder setCurrency(@NonNull Currency currency);

        public abstract Builder setTotalPrice(int totalPrice);

        public abstract Builder setTariffsAndTaxes(int tariffsAndTaxes);

        public abstract Builder setDiscounts(int discounts);

        public abstract Builder setMarkup(int markup);

        public abstract Builder setCancelInsurances(int cancelInsurances);

        public abstract Builder setFlyInsurances(int flyInsurances);

        public abstract Builder setTravelInsurances(int travelInsurances);

        public abstract Builder setAviaAncillary(int aviaAncillary);

        public abstract Builder setId(String id);

        public abstract Builder setCommission(int commission);

        public abstract Builder setPaySystemTag(String paySystemTag);

        public abstract Builder setOnlineCheckIn(int onlineCheckIn);

        public abstract Builder setTravelInsurancesByReferences(HashMap<Integer, Integer> travelInsurances);

        public abstract Builder setAviaAncillaryByReferences(HashMap<String, Integer> aviaAncillary);

        public abstract Builder setErrors(ArrayList<PricingVariantError> errors);

        public abstract PricingVariantData build();
    }

    /**
     * Orders variants only by their currency's compare priority, ascending, so a lower priority
     * value sorts first. The amounts play no part, and two variants whose currencies share a
     * priority compare as 0.
     */
    public static final Comparator<PricingVariantData> PricesComparator = new Comparator<PricingVariantData>() {
        @Override
        public int compare(PricingVariantData left, PricingVariantData right) {
            return Integer.valueOf(left.currency().getComparePriority()).compareTo(right.currency().getComparePriority());
        }
    };
}
