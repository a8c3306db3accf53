package com.evtetec.android.main.account.profile.beans;

/**
 * Constant names must match the server's CustomerTypes strings exactly, because Gson maps enums by
 * name.
 */
public enum UserCustomerType {

    // "CustomerTypes": "Corporator",
    Corporator,
    // "CustomerTypes": "Physic",
    Physic

}
