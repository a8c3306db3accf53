/*
 * Older form of the payment-system mapping that adds a third string resource id for login text. It
 * is marked deprecated and begins with Unknown rather than Other.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.R;

@Deprecated
public enum PaySystemTagOld {
    Unknown(0,0,0),

    OSMPIBoxUa(R.string.text_pay_system_name_osmp_box_ua, R.string.text_pay_system_info_osmp_box_ua,0),

    OSMP(R.string.text_pay_system_name_osmp, R.string.text_pay_system_info_osmp, 0),

    PrivatBankUa(R.string.text_pay_system_name_privat_bank_ua, R.string.text_pay_system_info_privat_bank_ua, 0),

    PayPal(R.string.text_pay_system_name_pay_pal, R.string.text_pay_system_info_pay_pal, 0),

    SofortEur(R.string.text_pay_system_name_sofort_eur, R.string.text_pay_system_info_sofort_eur, 0),

    /**
     * Only AlfaBankRu and Privat24Ua have a login text id. Every other entry holds 0 there, as
     * Unknown does for all three ids, and Android never uses 0 as a resource id.
     */
    AlfaBankRu(R.string.text_pay_system_name_alfa_bank_ru, R.string.text_pay_system_info_alfa_bank_ru, R.string.text_pay_system_login_alfa_bank_ru),

    Privat24Ua(R.string.text_pay_system_name_privat_24_ua, R.string.text_pay_system_info_privat_24_ua, R.string.text_pay_system_login_privat_24_ua),

    PSB(R.string.text_pay_system_name_psb, R.string.text_pay_system_info_psb, 0);

    private final int name;
    private final int info;
    private final int loginInfo;

    PaySystemTagOld(int name, int info, int loginInfo) {
        this.name = name;
        this.info = info;
        this.loginInfo = loginInfo;
    }

    public int getName() {
        return name;
    }

    public int getInfo() {
        return info;
    }

    public int getLoginInfo() {
        return loginInfo;
    }
}
