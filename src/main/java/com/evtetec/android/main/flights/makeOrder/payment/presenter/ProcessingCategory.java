/*
 * Enum of payment ways. Each constant maps a payment tab to up to three string codes: a physic
 * tag, a corporator tag and a method. A null code means that code does not exist for the category,
 * and getFromString reverses the mapping.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import com.evtetec.android.common.views.SimpleTabWidget.Tab;

public enum ProcessingCategory {

    SberPay(Tab.PAYMENT_SBERPAY, "OrderTicketSberPay", null, "CreditCard"),
    GPay(Tab.PAYMENT_GPAY, "OrderTicketGPay", null,null),
    Card(Tab.PAYMENT_CARD,"OrderTicket", "LegalEntityCreditCard", "CreditCard"),
    SBP(Tab.PAYMENT_SBP, "OrderTicketQrCode", null, "QrCodePay"),
    Cash(Tab.PAYMENT_CASH, "OrderTicketRapidaStart", null, null),
    Deposit(Tab.PAYMENT_DEPOSIT, null, "LegalEntityClearing", null),
    Booking(Tab.PAYMENT_BOOKING, "PreOrderTicket", "PreOrderTicketLegalEntityClearing", null);

    private final Tab tab;
    private final String physicTag;
    private final String corporatorTag;
    private final String method;

    ProcessingCategory(Tab tab, String physicTag, String corporatorTag, String method) {
        this.tab = tab;
        this.physicTag = physicTag;
        this.corporatorTag = corporatorTag;
        this.method = method;
    }

    public Tab getTab() {
        return tab;
    }

    public String getPhysicTag() {
        return getTag(true);
    }

    public String getCorporatorTag() {
        return getTag(false);
    }

    /**
     * Shared by both public tag getters. For Deposit, for example, getPhysicTag returns null and
     * getCorporatorTag returns LegalEntityClearing.
     */
    private String getTag(boolean isPhysic) {
        return (isPhysic ? physicTag : corporatorTag);
    }

    public String getMethod(){
        return method;
    }

    /**
     * Compares the value with all three codes of each constant in declaration order and returns
     * the first match. It returns null for a null or unknown value. Codes can repeat: CreditCard
     * is the method of both SberPay and Card, so it resolves to SberPay. Null fields never match,
     * because equals returns false for null.
     */
    public static ProcessingCategory getFromString(String value) {
        ProcessingCategory result = null;
        if (value != null) {
            for (ProcessingCategory item : ProcessingCategory.values()) {
                if (value.equals(item.physicTag) || value.equals(item.corporatorTag) || value.equals(item.method)) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

}
