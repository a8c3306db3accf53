/*
 * Supported currencies, each with its display symbol, icon drawable, label string and comparison
 * priority, plus the user's chosen search currency. The choice is stored in PreferenceManager
 * under one key as the constant's name; getUserSearchCurrency reads it back through valueOf, and
 * the position helpers map it to an index in declaration order.
 */
package com.evtetec.core.common.utils;

import android.graphics.Typeface;

import com.evtetec.core.R;

public enum Currency implements Comparable<Currency> {
    RUB("₽", R.drawable.ic_currency_ruble, R.string.button_currency_rub, 0),
    USD("$", R.drawable.ic_currency_dollar, R.string.button_currency_usd, 1),
    EUR("€", R.drawable.ic_currency_euro, R.string.button_currency_eur, 2),
    UAH("₴", R.drawable.ic_currency_grivna, R.string.button_currency_uah, 3),
    CHF("₣", R.drawable.ic_currency_frank, R.string.button_currency_chf, 4);

    private final static String CURRENT_USER_CURRENCY = "current_user_currency";

    private final String symbol;
    private final int icon;
    private final int name;
    private final int comparePriority;

    Currency(String symbol, int flag, int name, int p) {
        this.symbol = symbol;
        this.icon = flag;
        this.name = name;
        comparePriority = p;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public Typeface getTypeface() {
        // No constant overrides this, so AwadSpans.CURRENCY gets no typeface for any currency.
        return null;
    }

    public int getComparePriority() {
        return comparePriority;
    }

    public static String getUserSearchCurrencyString() {
        // Falls back to "RUB", the default currency's name, when nothing is stored.
        return PreferenceManager.INSTANCE.getString(CURRENT_USER_CURRENCY, getDefaultCurrency().name());
    }

    public static Currency getDefaultCurrency() {
        return RUB;
    }

    public static Currency getUserSearchCurrency() {
        // valueOf throws IllegalArgumentException if the stored string names no constant, and
        // setUserSearchCurrency stores any string unchecked.
        return valueOf(getUserSearchCurrencyString());
    }

    /**
     * Returns the stored currency's index in values(), from RUB at 0 to CHF at 4, or 0 when the
     * stored name matches none.
     */
    public static int getUserSearchCurrencyPosition() {
        int position = 0;
        for (int i = 0; i < values().length; i++) {
            if (values()[i].name().equals(getUserSearchCurrencyString())) {
                position = i;
                break;
            }
        }
        return position;
    }

    public static int getCurrencyPosition(Currency currency) {
        // Same index as ordinal(); a null currency matches nothing and gives 0.
        int position = 0;
        for (int i = 0; i < values().length; i++) {
            if (values()[i] == currency) {
                position = i;
                break;
            }
        }
        return position;
    }

    public static void setUserSearchCurrency(String currency) {
        PreferenceManager.INSTANCE.put(CURRENT_USER_CURRENCY, currency);
    }

}
