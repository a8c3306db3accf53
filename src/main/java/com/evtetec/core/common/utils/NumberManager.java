/*
 * Formats numbers for display: shared price formats are built once and reused, and valueOf formats
 * a digit string with any pattern. init must run once the app language is known so the price
 * format gets its separator; otherwise getDecimalFormatPrice builds a default-locale format on
 * first use.
 */
package com.evtetec.core.common.utils;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberManager {

    private static final String PATTERN_PRICE = "#,###";
    private static final String PATTERN_ANALYTIC_PRICE = "#0.00";
    public static final String PATTERN_PHONE_NUMBER = "###,###,####";
    public static final String PATTERN_CARD_NUMBER = "####,####,####,####";

    private static DecimalFormat decimalFormatPrice;
    private static DecimalFormat analyticFormatPrice;

    public static void init() {
        // For English a comma is forced as the grouping separator, so 1234567 prints as
        // "1,234,567"; other languages keep the default locale's symbols.
        switch (EnvironmentCore.Companion.getLanguage()) {
            case en:
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();

                symbols.setGroupingSeparator(',');

                decimalFormatPrice = new DecimalFormat(PATTERN_PRICE, symbols);
                break;
            default:
                decimalFormatPrice = new DecimalFormat(PATTERN_PRICE);
        }
    }

    @NonNull
    public static DecimalFormat getDecimalFormatPrice() {
        if (decimalFormatPrice == null) {
            decimalFormatPrice = new DecimalFormat(PATTERN_PRICE);
        }

        return decimalFormatPrice;
    }

    @NonNull
    public static DecimalFormat getAnalyticFormatPrice() {
        if (analyticFormatPrice == null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();

            symbols.setDecimalSeparator('.');

            // Two fixed decimals with a dot and no grouping, so 1234.5 gives "1234.50" whatever
            // the locale.
            analyticFormatPrice = new DecimalFormat(PATTERN_ANALYTIC_PRICE, symbols);
        }
        return analyticFormatPrice;
    }

    /**
     * Метод преобразующий целое число 'value' в строку с указанным паттерном 'pattern'
     *
     * @param value   - исходное целое число
     * @param pattern - паттерн в котором нужно вернуть строку с числом
     * @return значение 'value', преобразоное по указанному паттерну, иначе 'value'
     */
    public static String valueOf(@NonNull String value, @NonNull String pattern) {
        // Any parse failure, such as letters or a value beyond long range, leaves value unchanged.
        // With several grouping commas, DecimalFormat groups by the last interval, so
        // PATTERN_CARD_NUMBER turns "1234567812345678" into "1234 5678 1234 5678"; leading zeros
        // are lost in the long.
        try {
            long longValue = Long.valueOf(value);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(' ');
            DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);
            value = decimalFormat.format(longValue);
        } catch (Exception ignore) {
        }
        return value;
    }

}
