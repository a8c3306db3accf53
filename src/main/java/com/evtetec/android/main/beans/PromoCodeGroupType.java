/*
 * Names the promo code groups, with Unknown listed first.
 */
package com.evtetec.android.main.beans;

public enum PromoCodeGroupType {
    Unknown,
    CrossSale,
    CrossSaleComissioner,
    CrossSaleCorporator,
    AWADBonusProgram
}
