/*
 * Models the hotel reprice response: Gson fills the nested Result from the server's JSON by its
 * @SerializedName keys, and ORMLite stores part of that Result in its own table, keyed by Id.
 * Result carries the shown prices, currencies, bonus, cancellation text and the list of promo
 * codes. Each PromoCode holds Violations whose Type splits them into errors and warnings, each
 * naming a PromoCodeValidationResult. That enum turns a validation outcome into an Android string
 * resource, using the Unknown text for entries that have none.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PromoCodeGroupType;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelRepriceWrapper extends BaseHotelWrapper<HotelRepriceWrapper.Result> implements Serializable {

    private static final long serialVersionUID = -7935057587303950939L;

    /**
     * Accepts every parsed response as it is, so callers must allow for a null Result and for zero
     * or null fields.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    @DatabaseTable(tableName = Result.DB_TABLE_NAME_REPRICE)
    public static class Result implements Serializable {

        public static final String DB_TABLE_NAME_REPRICE = "db_table_name_reprice";

        /**
         * Column names used by the annotations below; they must match the columns of an existing
         * table for stored rows to map back onto these fields.
         */
        public static final String DB_REPRICE_BONUS = "db_reprice_bonus";
        public static final String DB_REPRICE_CANCELLATION = "db_reprice_cancellation";
        public static final String DB_REPRICE_CONVERSATION = "db_reprice_conversation";
        public static final String DB_REPRICE_CURRENCY_TO_SHOW = "db_reprice_currency_to_show";
        public static final String DB_REPRICE_CURRENCY = "db_reprice_currency";
        public static final String DB_REPRICE_DAILY_PRICE_TO_SHOW = "db_reprice_daily_price_to_show";
        public static final String DB_REPRICE_DAILY_PRICE_WITH_DISCOUNT_TO_SHOW = "db_reprice_daily_price_with_discount_to_show";
        public static final String DB_REPRICE_ID = "db_reprice_id";
        public static final String DB_REPRICE_PROMO_CODE_VALIDATION_RESULT = "db_reprice_promo_code_validation_result";
        public static final String DB_REPRICE_PROMO_CODES = "db_reprice_promo_codes";
        public static final String DB_REPRICE_TOTAL_AMOUNT_TO_SHOW = "db_reprice_total_amount_to_show";
        public static final String DB_REPRICE_TOTAL_AMOUNT_WITH_DISCOUNT_TO_SHOW = "db_reprice_total_amount_with_discount_to_show";
        public static final String DB_REPRICE_TOTAL_DISCOUNT_TO_SHOW = "db_reprice_total_discount_to_show";

        private static final long serialVersionUID = -4950491255008469123L;

        @SerializedName("Bonus")
        @DatabaseField(columnName = DB_REPRICE_BONUS)
        private int bonus;

        @SerializedName("AviaDiscount")
        private double AviaDiscount;

        @SerializedName("AviaDiscountCurrency")
        private Currency AviaDiscountCurrency;

        @SerializedName("AviaMobileDiscount")
        private double AviaMobileDiscount;

        @SerializedName("AviaMobileDiscountCurrency")
        private Currency AviaMobileDiscountCurrency;

        @SerializedName("Cancellation")
        @DatabaseField(columnName = DB_REPRICE_CANCELLATION)
        private String Cancellation;

        @SerializedName("CommissionerAgentsAmount")
        private double CommissionerAgentsAmount;

        @SerializedName("Conversation")
        @DatabaseField(columnName = DB_REPRICE_CONVERSATION)
        private String Conversation;

        @SerializedName("CorporatorBalance")
        private String CorporatorBalance;

        @SerializedName("Currency")
        @DatabaseField(columnName = DB_REPRICE_CURRENCY)
        private Currency Currency;

        @SerializedName("CurrencyToShow")
        @DatabaseField(columnName = DB_REPRICE_CURRENCY_TO_SHOW)
        private Currency CurrencyToShow;

        @SerializedName("DailyPrice")
        private double DailyPrice;

        @SerializedName("DailyPriceToShow")
        @DatabaseField(columnName = DB_REPRICE_DAILY_PRICE_TO_SHOW)
        private int DailyPriceToShow;

        @SerializedName("DailyPriceWithDiscountToShow")
        @DatabaseField(columnName = DB_REPRICE_DAILY_PRICE_WITH_DISCOUNT_TO_SHOW)
        private int DailyPriceWithDiscountToShow;

        /**
         * Primary key: the server's id doubles as the row id, so two results with the same Id map
         * to one row.
         */
        @SerializedName("Id")
        @DatabaseField(columnName = DB_REPRICE_ID, id = true)
        private String Id;

        @SerializedName("PaymentMethod")
        private PaymentMethod PaymentMethod;

        /**
         * ORMLite stores an enum by its constant name by default, so renaming a constant leaves
         * older rows holding a name that no longer matches.
         */
        @SerializedName("PromoCodeValidationResult")
        @DatabaseField(columnName = DB_REPRICE_PROMO_CODE_VALIDATION_RESULT)
        private PromoCodeValidationResult PromoCodeValidationResult;

        /**
         * Persisted as one Java-serialized blob, so PromoCode and Violation must stay Serializable
         * and keep their serialVersionUID values, or stored rows can no longer be deserialized.
         */
        @SerializedName("PromoCodes")
        @DatabaseField(columnName = DB_REPRICE_PROMO_CODES, dataType = DataType.SERIALIZABLE)
        private ArrayList<PromoCode> PromoCodes;

        @SerializedName("TotalAmount")
        private double TotalAmount;

        @SerializedName("TotalAmountToShow")
        @DatabaseField(columnName = DB_REPRICE_TOTAL_AMOUNT_TO_SHOW)
        private int TotalAmountToShow;

        @SerializedName("TotalAmountWithDiscount")
        private double TotalAmountWithDiscount;

        @SerializedName("TotalAmountWithDiscountToShow")
        @DatabaseField(columnName = DB_REPRICE_TOTAL_AMOUNT_WITH_DISCOUNT_TO_SHOW)
        private int TotalAmountWithDiscountToShow;

        @SerializedName("TotalDiscountToShow")
        @DatabaseField(columnName = DB_REPRICE_TOTAL_DISCOUNT_TO_SHOW)
        private int TotalDiscountToShow;

        public ArrayList<PromoCode> getPromoCodes() {
            return PromoCodes;
        }

        public String getConversation() {
            return Conversation;
        }

        public String getId() {
            return Id;
        }

        /**
         * Uses 0 to mean "no discount" and falls back to the plain price. With
         * DailyPriceWithDiscountToShow 0 and DailyPriceToShow 4500 it returns 4500; with 4000 and
         * 4500 it returns 4000.
         */
        public int getDailyPriceToShow() {
            int dailyPriceWithDiscount = DailyPriceWithDiscountToShow;
            return dailyPriceWithDiscount != 0 ? dailyPriceWithDiscount : DailyPriceToShow;
        }

        /**
         * Same fallback as the daily price. A discounted total of 0 is indistinguishable from "no
         * discount", so TotalAmountToShow is returned in that case.
         */
        public int getTotalAmountToShow() {
            int totalAmountWithDiscount = TotalAmountWithDiscountToShow;
            return totalAmountWithDiscount != 0 ? totalAmountWithDiscount : TotalAmountToShow;
        }

        /**
         * Returned as sent by the server, not computed from the two totals above.
         */
        public int getTotalDiscountToShow() {
            return TotalDiscountToShow;
        }

        public Currency getCurrencyToShow() {
            return CurrencyToShow;
        }

        public Currency getCurrency() {
            return Currency;
        }

        public PromoCodeValidationResult getPromoCodeValidationResult() {
            return PromoCodeValidationResult;
        }

        public String getCancellation() {
            return Cancellation;
        }

        public int getBonus() {
            return bonus;
        }

        /**
         * One rule a promo code breaks. Type decides whether getErrors or getWarnings reports it,
         * and a Type that is neither Error nor Warning is reported by neither.
         */
        private static class Violation implements Serializable {

            private static final long serialVersionUID = -2826127670364719751L;

            @SerializedName("BegetterPromoCode")
            private String BegetterPromoCode;

            @SerializedName("Type")
            private BaseHotelWrapper.Status Type;

            @SerializedName("ViolationCode")
            private PromoCodeValidationResult ViolationCode;

            public PromoCodeValidationResult getViolationCode() {
                return ViolationCode;
            }

            public BaseHotelWrapper.Status getType() {
                return Type;
            }
        }

        /**
         * One promo code as the server evaluated it for this reprice, with its discount figures
         * and any rule violations.
         */
        public static class PromoCode implements Serializable {

            private static final long serialVersionUID = -9200493601206996110L;

            @SerializedName("CardId")
            private String CardId;

            @SerializedName("Code")
            private String Code;

            @SerializedName("Disabled")
            private boolean Disabled;

            @SerializedName("Discardable")
            private boolean Discardable;

            @SerializedName("DiscountLevel")
            private String DiscountLevel;

            @SerializedName("Group")
            private PromoCodeGroupType Group;

            @SerializedName("Index")
            private int Index;

            @SerializedName("Percentage")
            private int Percentage;

            @SerializedName("UsedAmount")
            private int UsedAmount;

            @SerializedName("Violations")
            private ArrayList<Violation> Violations;

            public String getCode() {
                return Code;
            }

            public PromoCodeGroupType getGroup() {
                return Group;
            }

            public int getPercentage() {
                return Percentage;
            }

            public int getUsedAmount() {
                return UsedAmount;
            }

            public boolean isDisabled() {
                return Disabled;
            }

            public boolean isDiscardable() {
                return Discardable;
            }

            /**
             * Builds a new list on each call and treats a null Violations as empty, so it returns
             * an empty list rather than null. A violation without a ViolationCode adds a null
             * entry.
             */
            public List<PromoCodeValidationResult> getErrors() {
                List<PromoCodeValidationResult> errors = new ArrayList<>();
                for (Violation violation : Violations != null ? Violations : new ArrayList<Violation>()) {
                    if (violation.getType() == BaseHotelWrapper.Status.Error) {
                        errors.add(violation.getViolationCode());
                    }
                }
                return errors;
            }

            /**
             * Walks the violations the same way as getErrors but keeps only those typed Warning.
             */
            public List<PromoCodeValidationResult> getWarnings() {
                List<PromoCodeValidationResult> warnings = new ArrayList<>();
                for (Violation violation : Violations != null ? Violations : new ArrayList<Violation>()) {
                    if (violation.getType() == BaseHotelWrapper.Status.Warning) {
                        warnings.add(violation.getViolationCode());
                    }
                }
                return warnings;
            }
        }

        /**
         * Gson matches these constants by name against the codes in the JSON, so each name must
         * stay spelled as the server sends it. Success, None and the other entries built with 0
         * have no text of their own.
         */
        public enum PromoCodeValidationResult implements ErrorMessage {
            MaxCountPromoEventReached(R.string.message_error_max_count_promo_event_reached),
            OnlyOneForUser(R.string.message_error_only_one_for_user),
            OnlyForNewUser(R.string.message_error_only_for_new_user),
            Unknown(R.string.message_error_unknown),
            Success(0),
            InvalidCode(R.string.message_error_promocode_invalid),
            PromoCodeInvalid(R.string.message_error_promocode_promo_code_invalid),
            ExpiredDate(R.string.message_error_promocode_expired_date),
            InvalidOwner(R.string.message_error_promocode_invalid_owner),
            ExpiredUses(R.string.message_error_promocode_expired_uses),
            InvalidPromoType(R.string.message_error_promocode_invalid_promo_type),
            InvalidOrderType(R.string.message_error_promocode_invalid_order_type_only_avia),
            SummationRestricted(R.string.message_error_promocode_summation_restricted),
            /**
             * Several entries reuse another entry's string resource, so the message alone does not
             * tell those outcomes apart.
             */
            MaxPromoGroupCountReached(R.string.message_error_promocode_expired_uses),
            OrderPriceLessThanPromoMinOrderPrice(R.string.message_error_promocode_order_price_less_than_promo_min_order_price),
            SummationRestrictedByFly(0),
            InvalidDeviceType(R.string.message_error_promocode_invalid_device_type),
            PromoAmountGreaterThanTicketPrice(0),
            PromoCodeAlreadyApplied(R.string.message_error_promocode_already_applied),
            PromoCodeNotFound(R.string.message_error_promocode_invalid),
            BankDiscountUnavailable(0),
            PaymentPromoConflictBank(0),
            BankDiscountChanged(0),
            NotFullPromoAmountUsed(R.string.message_error_promocode_not_full_promo_amount_used),
            None(0);

            /**
             * Android string resource id, where 0 means the entry has no text of its own.
             */
            private final int message;

            PromoCodeValidationResult(int message) {
                this.message = message;
            }

            /**
             * For example, BankDiscountUnavailable (0) yields Unknown's resource, while
             * InvalidCode yields its own.
             */
            @Override
            public int getMessage() {
                // entries without their own message fall back to the generic one
                return message == 0 ? Unknown.getMessage() : message;
            }
        }
    }
}
