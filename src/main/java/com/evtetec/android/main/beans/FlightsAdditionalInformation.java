/*
 * Flags attached to flights. The three Need constants mark passenger fields that must be filled
 * in. Every other constant is a warning carrying a string and a drawable resource id.
 * getAdditionalInformationForView strips the Need flags from a collection so only displayable
 * warnings remain. The isContains helpers test a collection for single flags, namely the three
 * field rules and Pyton.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public enum FlightsAdditionalInformation {
    // Обязательно к заполнению
    NeedMiddleName,                     // Проверка Отчества
    /**
     * Declared without arguments, so the no-arg constructor sets text and icon to 0 and these
     * constants have no resource to show.
     */
    NeedPassportIssueCity,              // Проверка Города издающего паспорта
    NeedPassportIssueDate,              // Проверка Даты издания паспорта

    // - Warning - Platform - Baggage
    BTBaggage(R.string.text_additional_info_bt_baggage,
            R.drawable.ic_warnings_baggage),
    EYBaggage(R.string.text_additional_info_ey_baggage,
            R.drawable.ic_warnings_baggage),
    LOBaggageOsimple(R.string.text_additional_info_lo_baggage,
            R.drawable.ic_warnings_baggage),
    LYBaggageUP(R.string.text_additional_info_ly_baggage,
            R.drawable.ic_warnings_baggage),
    OVBaggage(R.string.text_additional_info_ov_baggage,
            R.drawable.ic_warnings_baggage),
    DPbaggage(R.string.text_additional_info_un_baggage_10kg,
            R.drawable.ic_warnings_baggage),
    UNBaggage10kg(R.string.text_additional_info_un_baggage_10kg,
            R.drawable.ic_warnings_baggage),
    UNBaggage15kg(R.string.text_additional_info_un_baggage_15kg,
            R.drawable.ic_warnings_baggage),
    UNBaggage20kg(R.string.text_additional_info_un_baggage_20kg,
            R.drawable.ic_warnings_baggage),
    IBBaggage(R.string.text_additional_info_ib_baggage,
            R.drawable.ic_warnings_baggage),

    // - Warning - Platform - Time
    AttentionNearDepartureTime(R.string.text_additional_info_attention_near_departure_time,
            R.drawable.ic_warnings_time),
    CheckInCloseCN(R.string.text_additional_info_check_in_close,
            R.drawable.ic_warnings_time),
    CheckInAirMoldova(R.string.text_additional_info_check_in_air_moldova,
            R.drawable.ic_warnings_time),

    // - Warning - Platform - ExchangeComs
    ForeignGDS(R.string.text_additional_info_foreign_gds,
            R.drawable.ic_warnings_exchange),
    // - Warning - Platform - Transits
    CATransit(R.string.text_additional_info_ca_transit,
            R.drawable.ic_warnings_world),
    GBTransit(R.string.text_additional_info_gb_transit,
            R.drawable.ic_warnings_world),
    TJpassport(R.string.text_additional_info_tj_passport,
            R.drawable.ic_warnings_world),
    PSATransit(R.string.text_additional_info_psa_transit,
            R.drawable.ic_warnings_world),
    SchengenTransit(R.string.text_additional_info_schengen_transit,
            R.drawable.ic_warnings_world),
    TegelTransit(R.string.text_additional_info_tegel_transit,
            R.drawable.ic_warnings_world),
    USATransit(R.string.text_additional_info_usa_transit,
            R.drawable.ic_warnings_world),
    RUPassport(R.string.text_additional_info_ru_passport,
            R.drawable.ic_warnings_world),
    TRpassportForRU(R.string.text_additional_info_tr_passport_for_ru,
            R.drawable.ic_warnings_world),
    AUTransit(R.string.text_additional_info_au_transit,
            R.drawable.ic_warnings_world),
    Pyton(R.string.text_additional_info_pyton_transit,
            R.drawable.ic_warnings_world),
    ExchangedTicket(R.string.text_additional_info_exchange,
            R.drawable.ic_warnings_exchange)
    ;

    /**
     * String resource id of the warning text, or 0 for the three Need constants.
     */
    private final int text;
    /**
     * Drawable resource id; several warnings share one icon, e.g. every baggage entry uses the
     * same drawable.
     */
    private final int icon;

    /**
     * Used by every warning constant; the ids are taken from R and stored as given, with no check.
     */
    FlightsAdditionalInformation(int textId, int iconId) {
        text = textId;
        icon = iconId;
    }

    /**
     * Gives 0 for both ids, which must not be passed to resource lookups;
     * getAdditionalInformationForView removes these constants from display lists.
     */
    FlightsAdditionalInformation() {
        text = 0;
        icon = 0;
    }

    /**
     * Returns 0 for NeedMiddleName, NeedPassportIssueCity and NeedPassportIssueDate.
     */
    public int getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    // Исключение для отображения
    private static List<FlightsAdditionalInformation> externalElementsForShow = Arrays.asList(
            FlightsAdditionalInformation.NeedMiddleName,
            FlightsAdditionalInformation.NeedPassportIssueCity,
            FlightsAdditionalInformation.NeedPassportIssueDate
    );

    // Фильтрация информации для отображения
    public static ArrayList<FlightsAdditionalInformation> getAdditionalInformationForView(Collection<FlightsAdditionalInformation> flightsAdditionalInformation) {
        // Keeps input order and duplicates and drops only the three Need constants, so
        // [NeedMiddleName, BTBaggage, BTBaggage, Pyton] gives [BTBaggage, BTBaggage, Pyton]. Empty
        // input gives a new empty list, and null input throws when iterated. Always returns a
        // fresh list that the caller may change.
        ArrayList<FlightsAdditionalInformation> listForView = new ArrayList<>();
        for (FlightsAdditionalInformation element : flightsAdditionalInformation){
            // Linear search over the fixed three-element exclusion list.
            if(!externalElementsForShow.contains(element)){
                listForView.add(element);
            }
        }
        return listForView;
    }

    /**
     * Each helper is a plain contains check on the given collection, so its cost depends on the
     * collection type, and a null collection throws.
     */
    public static boolean isContainsMiddleNameRule(Collection<FlightsAdditionalInformation> flightsAdditionalInformation) {
        return  flightsAdditionalInformation.contains(FlightsAdditionalInformation.NeedMiddleName);
    }

    public static boolean isContainsIssueDocumentRule(Collection<FlightsAdditionalInformation> flightsAdditionalInformation) {
        // The issue-document rule is tested through NeedPassportIssueDate.
        return  flightsAdditionalInformation.contains(FlightsAdditionalInformation.NeedPassportIssueDate);
    }

    public static boolean isContainsIssueCityRule(Collection<FlightsAdditionalInformation> flightsAdditionalInformation) {
        return  flightsAdditionalInformation.contains(FlightsAdditionalInformation.NeedPassportIssueCity);
    }

    public static boolean isContainsPytontRule(Collection<FlightsAdditionalInformation> flightsAdditionalInformation) {
        // Pyton has a text and an icon, so it is both a displayed warning and a rule callers can
        // test for.
        return  flightsAdditionalInformation.contains(FlightsAdditionalInformation.Pyton);
    }
}
