/*
 * Holds shared DecimalFormat instances for prices and formats digit strings such as card or phone
 * numbers. init picks the price format from the app language. getDecimalFormatPrice returns what
 * init set, or lazily creates a default-locale format if init has not run.
 */
package com.evtetec.android.common.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberManager {

    private static final String PATTERN_PRICE = "#,###";
    private static final String PATTERN_ANALYTIC_PRICE = "#0.00";
    public static final String PATTERN_CARD_NUMBER = "####,####,####,####";
    public static final String PATTERN_PHONE_NUMBER = "###,###,####";

    private static DecimalFormat decimalFormatPrice;
    private static DecimalFormat analyticFormatPrice;

    public static void init() {
        switch (Environment.getLanguage()) {
            case en:
                // English forces a comma group separator, so 1234567 prints as "1,234,567"; other
                // languages keep the default locale's symbols.
                final DecimalFormatSymbols decimalFormatSymbolsPrice = new DecimalFormatSymbols();
                decimalFormatSymbolsPrice.setGroupingSeparator(',');
                decimalFormatPrice = new DecimalFormat(PATTERN_PRICE, decimalFormatSymbolsPrice);
                break;
            default:
                decimalFormatPrice = new DecimalFormat(PATTERN_PRICE);
                break;
        }
    }

    public static DecimalFormat getDecimalFormatPrice() {
        if (decimalFormatPrice == null) {
            decimalFormatPrice = new DecimalFormat(PATTERN_PRICE);
        }
        return decimalFormatPrice;
    }

    public static DecimalFormat getAnalyticFormatPrice() {
        if (analyticFormatPrice == null) {
            final DecimalFormatSymbols analyticFormatSymbolsPrice = new DecimalFormatSymbols();
            analyticFormatSymbolsPrice.setDecimalSeparator('.');
            // Two fixed decimals, a dot separator and no grouping, so 1234.5 gives "1234.50".
            analyticFormatPrice = new DecimalFormat(PATTERN_ANALYTIC_PRICE, analyticFormatSymbolsPrice);
        }
        return analyticFormatPrice;
    }

    public static String valueOf(String number, String pattern) {
        try {
            long numberLong = Long.valueOf(number);
            final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            // DecimalFormat groups by the last interval in the pattern, which is 4 for both the
            // card and phone patterns, and uses spaces here. For example, "1234567812345678"
            // becomes "1234 5678 1234 5678", and unparsable input is returned unchanged.
            decimalFormatSymbols.setGroupingSeparator(' ');
            final DecimalFormat decimalFormatNumber = new DecimalFormat(pattern, decimalFormatSymbols);
            return decimalFormatNumber.format(numberLong);
        } catch (Exception ignore) {
            return number;
        }
    }
}
