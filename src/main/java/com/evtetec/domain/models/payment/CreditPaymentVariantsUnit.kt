/*
 * Maps unit strings for credit periods and intervals to enum constants, with UNKNOWN as the
 * fallback.
 */
package com.evtetec.domain.models.payment

enum class CreditPaymentVariantsUnit(val value: String) {
    WEEK("WEEK"),
    MONTH("MONTH"),  //месяц
    YEAR("YEAR"),  //год
    COUNT("COUNT"),  //кол-во платежей
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches by exact, case-sensitive value, so null or unrecognised text such as "month"
         * returns UNKNOWN.
         */
        fun from(type: String?): CreditPaymentVariantsUnit {
            return values().find { it.value == type }
                ?: UNKNOWN
        }
    }
}
