/*
 * Lists the sources a bonus operation can come from, each pairing an image resource with a string
 * resource for showing the entry in a bonus report.
 */
package com.evtetec.android.main.bonus.bean;

import com.evtetec.android.R;

public enum BonusOperationTable {
    /**
     * A text id of 0 marks entries with no label string (here and Payment_AirOrderBonus); 0 is
     * never a valid Android resource id, so it cannot be resolved as one.
     */
    UNKNOWN(R.color.transparent, 0),
    /**
     * Only the air and hotel entries carry a real icon; every other entry uses the transparent
     * color, so it shows no visible image.
     */
    Payment_AirOrderBonus(R.drawable.ic_menu_avia, 0),
    Payment_HotelOrderBonus(R.drawable.ic_menu_hotels, R.string.text_bonus_report_payment_hotel_bonus),
    Payment_CancelAirOrder(R.drawable.ic_menu_avia, R.string.text_bonus_report_payment_cancel_order),
    Payment_CancelHotelOrder(R.drawable.ic_menu_hotels, R.string.text_bonus_report_payment_cancel_order),
    Payment_ManualMode(R.color.transparent, R.string.text_bonus_report_payment_manual),
    /**
     * These partner and transfer entries share one string, so they read the same in a report.
     */
    Payment_UkrOSMP(R.color.transparent, R.string.text_bonus_report_partner_bank),
    Payment_Transfer(R.color.transparent, R.string.text_bonus_report_partner_bank),
    Payment_PrivatBankUa(R.color.transparent, R.string.text_bonus_report_partner_bank),
    ChargeOff_BonusOrder(R.color.transparent, R.string.text_bonus_report_charge_off_bonus_order),
    ChargeOff_ManualMode(R.color.transparent, R.string.text_bonus_report_charge_off_manual),
    Payment_Partner(R.color.transparent, R.string.text_bonus_report_partner_bank),
    ChargeOff_Annulment(R.color.transparent, R.string.text_bonus_report_charge_off_annulment),
    DefaultPayment(R.color.transparent, R.string.text_bonus_report_payment_default),
    DefaultChargeOff(R.color.transparent, R.string.text_bonus_report_charge_off_default);

    private final int image;
    private final int text;

    BonusOperationTable(int image, int text) {
        this.image = image;
        this.text = text;
    }


    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }
}
