/*
 * Two language values; with en, prices put the currency symbol first.
 */
package com.evtetec.core.common.utils;

public enum AwadLanguage {
	en,
	ru;
}
