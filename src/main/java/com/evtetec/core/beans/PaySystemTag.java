/*
 * Tags payment systems. Each tag holds an Android string resource id for a display name and
 * another for an info text, which getName and getInfo return unchanged.
 */
package com.evtetec.core.beans;

import com.evtetec.core.R;

public enum PaySystemTag {
    /**
     * A 0 stands for no text: Other and Sirena have neither string, and Moneywall has no info
     * string. 0 is not a valid resource id, so callers must check for it before resolving.
     */
    Other(0, 0), OSMPIBoxUa(R.string.text_pay_system_name_osmp_box_ua, R.string.text_pay_system_info_osmp_box_ua), OSMP(R.string.text_pay_system_name_osmp,
            R.string.text_pay_system_info_osmp), PrivatBankUa(R.string.text_pay_system_name_privat_bank_ua, R.string.text_pay_system_info_privat_bank_ua), Sirena(
            0, 0), Moneywall(R.string.text_pay_system_name_monywall, 0), PayPal(R.string.text_pay_system_name_pay_pal, R.string.text_pay_system_info_pay_pal), SofortEur(
            R.string.text_pay_system_name_sofort_eur, R.string.text_pay_system_info_sofort_eur), AlfaBankRu(R.string.text_pay_system_name_alfa_bank_ru,
            R.string.text_pay_system_info_alfa_bank_ru), Privat24Ua(R.string.text_pay_system_name_privat_24_ua,
            R.string.text_pay_system_info_privat_24_ua), PSB(R.string.text_pay_system_name_psb, R.string.text_pay_system_info_psb);

    private final int name;
    private final int info;

    PaySystemTag(final int name, final int info) {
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
