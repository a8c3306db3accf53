/*
 * Collects request parameters under fixed server key names for the service's @QueryMap arguments.
 * Each setter writes one entry into the private map and returns the same builder, so calls chain
 * and a repeated setter keeps only its last value. build() hands out a snapshot copy, so the
 * builder can keep growing after building without changing maps already returned.
 */
package com.evtetec.android.refactor.core.networking.core

/**
 * These strings are the parameter names sent on the wire, so renaming one changes what the server
 * receives.
 */
private const val KEY_FIRST_NAME = "FirstName"
private const val KEY_LAST_NAME = "LastName"
private const val KEY_MIDDLE_NAME = "MiddleName"
private const val KEY_DATE_OF_BIRTH = "DateOfBirth"
private const val KEY_SEX = "Sex"
private const val KEY_NUMBER = "Number"
private const val KEY_COUNTRY_CODE = "CountryCode"
private const val KEY_PASSPORT_VALIDITY = "PassportValidity"
private const val KEY_ISSUE_DATE = "IssueDate"
private const val KEY_ISSUE_CITY = "IssueCity"
private const val KEY_CARD_NUMBER = "CardNumber"
private const val KEY_AIRLINE = "Airline"
/**
 * userEmail() is sent under the UserName key, and userPassword() under UserPass.
 */
private const val KEY_USER_EMAIL = "UserName"
private const val KEY_USER_PASSWORD = "UserPass"
private const val KEY_SERIALIZE = "_Serialize"
private const val KEY_PASSENGER_ID = "PassengerId"

class ParamsMapBuilder {

    /**
     * HashMap permits null values, which dateOfBirth() and sex() can store, and it does not keep
     * entry order.
     */
    private val map = HashMap<String, String?>()

    /**
     * Copying matters: after build() followed by firstName("B"), the first map still holds the
     * earlier first name, or none.
     */
    fun build(): Map<String, String?> = HashMap(map)

    fun firstName(firstName: String): ParamsMapBuilder {
        map[KEY_FIRST_NAME] = firstName
        return this
    }

    fun lastName(lastName: String): ParamsMapBuilder {
        map[KEY_LAST_NAME] = lastName
        return this
    }

    fun middleName(middleName: String): ParamsMapBuilder {
        map[KEY_MIDDLE_NAME] = middleName
        return this
    }

    /**
     * A null here still creates the DateOfBirth key with a null value, which differs from never
     * calling this method.
     */
    fun dateOfBirth(date: String?): ParamsMapBuilder {
        map[KEY_DATE_OF_BIRTH] = date
        return this
    }

    fun sex(sex: String?): ParamsMapBuilder {
        map[KEY_SEX] = sex
        return this
    }

    fun number(number: String): ParamsMapBuilder {
        map[KEY_NUMBER] = number
        return this
    }

    fun countryCode(countryCode: String): ParamsMapBuilder {
        map[KEY_COUNTRY_CODE] = countryCode
        return this
    }

    fun passportValidity(passportValidity: String): ParamsMapBuilder {
        map[KEY_PASSPORT_VALIDITY] = passportValidity
        return this
    }

    fun issueDate(issueDate: String): ParamsMapBuilder {
        map[KEY_ISSUE_DATE] = issueDate
        return this
    }

    fun issueCity(issueCity: String): ParamsMapBuilder {
        map[KEY_ISSUE_CITY] = issueCity
        return this
    }

    fun cardNumber(cardNumber: String): ParamsMapBuilder {
        map[KEY_CARD_NUMBER] = cardNumber
        return this
    }

    fun airline(airline: String): ParamsMapBuilder {
        map[KEY_AIRLINE] = airline
        return this
    }

    fun userEmail(userEmail: String): ParamsMapBuilder {
        map[KEY_USER_EMAIL] = userEmail
        return this
    }

    fun userPassword(userPassword: String): ParamsMapBuilder {
        map[KEY_USER_PASSWORD] = userPassword
        return this
    }

    /**
     * Writes the _Serialize key, which airportRequest fills with "JSON" by default.
     */
    fun serialize(serialize: String): ParamsMapBuilder {
        map[KEY_SERIALIZE] = serialize
        return this
    }

    fun passengerId(passengerId: String): ParamsMapBuilder {
        map[KEY_PASSENGER_ID] = passengerId
        return this
    }
}
