/*
 * Pairs each payment system with two Android string resource ids, one for its display name and one
 * for its info text.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.R;

public enum PaySystemTag {
    /**
     * Other and Sirena hold 0 for both ids, and Moneywall holds 0 for its info. Android never
     * assigns 0 as a resource id, so 0 means the entry has no such string.
     */
    Other(0,0),

    OSMPIBoxUa(R.string.text_pay_system_name_osmp_box_ua, R.string.text_pay_system_info_osmp_box_ua),

    OSMP(R.string.text_pay_system_name_osmp, R.string.text_pay_system_info_osmp),

    PrivatBankUa(R.string.text_pay_system_name_privat_bank_ua, R.string.text_pay_system_info_privat_bank_ua),

    Sirena(0,0),

    Moneywall(R.string.text_pay_system_name_monywall, 0),

    PayPal(R.string.text_pay_system_name_pay_pal, R.string.text_pay_system_info_pay_pal),

    SofortEur(R.string.text_pay_system_name_sofort_eur, R.string.text_pay_system_info_sofort_eur),

    AlfaBankRu(R.string.text_pay_system_name_alfa_bank_ru, R.string.text_pay_system_info_alfa_bank_ru),

    Privat24Ua(R.string.text_pay_system_name_privat_24_ua, R.string.text_pay_system_info_privat_24_ua),

    PSB(R.string.text_pay_system_name_psb, R.string.text_pay_system_info_psb);

    private final int name;
    private final int info;

    PaySystemTag(int name, int info) {
        this.name = name;
        this.info = info;
    }

    public int getName() {
        return name;
    }

    public int getInfo() {
        return info;
    }
}
