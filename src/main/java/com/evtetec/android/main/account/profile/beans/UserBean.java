/*
 * User record that Gson fills from the login response, with each field bound to a JSON key through
 * @SerializedName. Derived checks such as isPhysic, isCorporatorEmployer and the gate helpers
 * combine the customer type with a nested EmployeeInfo object that may be absent, and they treat a
 * missing object as false or "".
 */
package com.evtetec.android.main.account.profile.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class UserBean implements Serializable {

    private static final long serialVersionUID = -641677253421504149L;

    @SerializedName("Error")
    private String error;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("UserProfileId")
    private String userProfileId;

    @SerializedName("Name")
    private String name;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("BonusLevel")
    private String bonusLevel;

    /**
     * Gson maps the string to the enum constant of the same name; an unknown or missing value
     * leaves it null, so both type checks return false.
     */
    @SerializedName("CustomerTypes")
    private UserCustomerType customerTypes;

    @SerializedName("Authorized")
    private String authorized;

    /**
     * Filled from the JSON key EmployeeInfo and stays null when the response lacks it.
     */
    @SerializedName("EmployeeInfo")
    @Nullable
    private EmployerInfo employerInfo;

    private class EmployerInfo implements Serializable{

        private static final long serialVersionUID = 823433190517141146L;

        @SerializedName("IsGateUser")
        private boolean isGateUser;

        @SerializedName("GateAuthorizationPageUrl")
        private String gateAuthorizationPageUrl;

        private String Department;
        private String Employee;

        public EmployerInfo() {
        }

        /**
         * True only when the response carried both the department and the employee.
         */
        private boolean isNotAdmin(){
            return Department != null && Employee != null;
        }

        public String getGateAuthorizationPageUrl() {
            return gateAuthorizationPageUrl;
        }

        public boolean isGateUser() {
            return isGateUser;
        }
    }

    public String getError() {
        return error;
    }

    public boolean isPhysic(){
        return customerTypes == UserCustomerType.Physic;
    }

    public boolean isCorporatorEmployer(){
        // All three conditions must hold: a Corporator whose EmployeeInfo lacks Department returns
        // false.
        return customerTypes == UserCustomerType.Corporator && employerInfo != null && employerInfo.isNotAdmin();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserProfileId() {
        return userProfileId;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBonusLevel() {
        return bonusLevel;
    }

    public UserCustomerType getCustomerTypes() {
        return customerTypes;
    }

    public String getAuthorized() {
        return authorized;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns a primitive, so a missing EmployeeInfo gives false, never null.
     */
    @Nullable
    public boolean getIsGateUser(){
        return employerInfo != null && employerInfo.isGateUser();
    }

    @Nullable
    public String getGateAuthorizationPageUrl(){
        // Returns "" when EmployeeInfo is absent, but can still return null if the object is
        // present without a URL.
        return employerInfo != null ? employerInfo.getGateAuthorizationPageUrl() : "";
    }
}
