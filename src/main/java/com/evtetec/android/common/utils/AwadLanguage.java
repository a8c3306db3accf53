/*
 * Two language values; en puts the currency symbol before the price in the span builder.
 */
package com.evtetec.android.common.utils;

public enum AwadLanguage {

    en, ru

}
