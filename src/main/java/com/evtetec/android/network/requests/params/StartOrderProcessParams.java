/*
 * Holds the JSON body for starting an order process, with each Gson @SerializedName key equal to
 * its field name. The nested Card, Customer and Guest objects are filled through setters or
 * constructors and attached by the outer setters and addGuest. Every guest goes into the single
 * inner list of AccommodationItems, which the constructor creates. TouchPoint is fixed to "app".
 * Other device and GDS data come from the superclass.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.hotels.beans.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StartOrderProcessParams extends DeviceAndGdsPostRequestParams {

    @SerializedName("Currency")
    private Currency Currency;
    @SerializedName("Partner")
    private String Partner;
    @SerializedName("Preorder")
    private String Preorder;
    @SerializedName("TouchPoint")
    private final String TouchPoint = "app";
    @SerializedName("Card")
    private Card Card;
    @SerializedName("PaymentMethod")
    private PaymentMethod PaymentMethod;
    @SerializedName("Customer")
    private Customer Customer;
    @SerializedName("AccommodationItems")
    private List<List<Guest>> AccommodationItems;

    /**
     * Creates the one inner list that addGuest needs; without it, get(0) in addGuest would throw.
     */
    public StartOrderProcessParams() {
        AccommodationItems = new ArrayList<>();
        AccommodationItems.add(new ArrayList<>());
    }

    /**
     * Appends to the first inner list, so repeated calls collect all guests together in one list.
     */
    public void addGuest(Guest guest) {
        AccommodationItems.get(0).add(guest);
    }

    public void setCard(Card card) {
        Card = card;
    }

    public void setCurrency(Currency currency) {
        Currency = currency;
    }

    public void setCustomer(Customer customer) {
        Customer = customer;
    }

    public void setPartner(String partner) {
        Partner = partner;
    }

    public void setPaymentMethod(PaymentMethod method) {
        PaymentMethod = method;
    }

    public void setPreorder(String preorder) {
        Preorder = preorder;
    }

    /**
     * Card details are kept as plain strings and are not checked here; any setter left uncalled
     * leaves its field null.
     */
    public static class Card {
        @SerializedName("Code")
        private String Code;
        @SerializedName("Issuer")
        private String Issuer;
        @SerializedName("Month")
        private String Month;
        @SerializedName("Number")
        private String Number;
        @SerializedName("Owner")
        private String Owner;
        @SerializedName("Year")
        private String Year;

        public void setCode(String code) {
            Code = code;
        }

        public void setIssuer(String issuer) {
            Issuer = issuer;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public void setOwner(String owner) {
            Owner = owner;
        }

        public void setYear(String year) {
            Year = year;
        }
    }

    public static class Customer {
        @SerializedName("PhoneCode")
        private String PhoneCode;
        @SerializedName("PhoneCountry")
        private String PhoneCountry;
        @SerializedName("PhoneNumber")
        private String PhoneNumber;
        @SerializedName("Email")
        private String Email;

        /**
         * The numeric phone code is turned into text, e.g. 44 becomes "44".
         */
        public Customer(String email, int phoneIso, String phoneCountry, String phone) {
            this.Email = email;
            this.PhoneCode = String.valueOf(phoneIso);
            this.PhoneCountry = phoneCountry;
            this.PhoneNumber = phone;
        }
    }

    public static class Guest {
        @SerializedName("Name")
        private String Name;
        @SerializedName("Surname")
        private String Surname;

        public Guest(String name, String surname) {
            this.Name = name;
            this.Surname = surname;
        }
    }
}
