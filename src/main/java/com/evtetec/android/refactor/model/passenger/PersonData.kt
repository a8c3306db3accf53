/*
 * Holds one person's editable passenger details and edits their nested passports and bonus cards
 * by id. Each update method scans its list for the first element whose id equals the given id,
 * changes that element, writes it back at the same index and stops. When no id matches, the list
 * is left as it was. Most of these loops apply !! to each element they reach, so a null element
 * met before the match throws.
 */
package com.evtetec.android.refactor.model.passenger

import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.views.LocalDateBlockView
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.main.account.beans.Gender
import com.evtetec.android.main.beans.PhoneData
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData
import com.evtetec.android.main.person.DateWithBorder
import com.evtetec.core.common.utils.Country

import java.io.Serializable

import org.threeten.bp.LocalDate

/**
 * Defaults give a fresh generated id, empty name strings, a birth date built with the birth-date
 * borders and empty document lists. Serializable means every nested value must also be
 * serializable for the whole object to be written out.
 */
data class PersonData(
    var id: String? = CommonUtils.generateId(),
    var firstName: String? = "",
    var lastName: String? = "",
    var gender: Gender? = null,
    var birthDate: DateWithBorder? = DateWithBorder.createNewDataForType(LocalDateBlockView.BordersType.BIRTH_DATE),
    var middleName: String? = "",
    var passportsList: ArrayList<PassportData?> = ArrayList(),
    var bonusCardsList: ArrayList<BonusCardData?> = ArrayList(),
    var firstPassenger: Boolean? = false,
    var phone: PhoneData? = null,
    var cityCode: String? = null
) : Serializable {

    /**
     * Inserts at index 0, so with three passports the new blank one becomes index 0 and the old
     * ones move to 1, 2 and 3.
     */
    fun addNewPassport() {
        passportsList.add(
            0,
            PassportData()
        )
    }
    fun addPassportInStart(passport: PassportData) {
        passportsList.add(0, passport)
    }
    fun updatePassportIssueDate(passportId: String?, newDate: LocalDate?) {
        val size = passportsList.size
        for (i in 0 until size) {
            val data = passportsList[i]
            if (data?.id == passportId) {
                // Throws if the matched passport has no issue date, because the new date is
                // applied through the existing one.
                data!!.issueDate = data.issueDate!!.setNewDate(newDate)
                // Stores a copy, so that slot now holds a different instance from the one that was
                // mutated.
                passportsList[i] = data.copy()
                break
            }
        }
    }

    fun updatePassportValidityDate(passportId: String?, newDate: LocalDate?) {
        val size = passportsList.size
        for (i in 0 until size) {
            val data = passportsList[i]
            if (data?.id == passportId) {
                data!!.validityDate = data.validityDate!!.setNewDate(newDate)
                // Puts back the same instance that was mutated.
                passportsList[i] = data
                break
            }
        }
    }

    fun removePassport(passportId: String) {
        // The method returns right after the removal, so iteration never continues over the
        // changed list. Only the first passport with that id is removed.
        for (data in passportsList) run {
            if (data!!.id == passportId) {
                passportsList.remove(data)
                return
            }
        }
    }

    fun updateDocumentNumber(
        passportId: String?,
        newNumber: CharSequence?
    ) {
        var i = 0
        val size = passportsList.size
        while (i < size) {
            val data = passportsList[i]!!
            if (data.id == passportId) {
                // A null newNumber becomes the text "null", since toString is called on a nullable
                // value.
                data.number =
                    newNumber.toString()
                passportsList[i] = data.copy()
                break
            }
            i++
        }
    }

    fun updatePassportCountry(passportId: String?, country: Country?) {
        var i = 0
        val size = passportsList.size
        while (i < size) {
            val data = passportsList[i]!!
            if (data.id == passportId) {
                data.country = country
                passportsList[i] = data.copy()
                break
            }
            i++
        }
    }

    fun updatePassportIssueCity(passportId: String?, newCity: CharSequence) {
        var i = 0
        val size = passportsList.size
        while (i < size) {
            val data = passportsList[i]!!
            if (data.id == passportId) {
                // The text is stored as a String snapshot and no reference to the CharSequence is
                // kept.
                data.issueCity =
                    newCity.toString()
                passportsList[i] = data.copy()
                break
            }
            i++
        }
    }

    /**
     * Like passports, a new card goes to the front of the list and takes only the airline code
     * from the bean.
     */
    fun addNewBonusCard(airline: BonusCardAirlineBean) {
        bonusCardsList.add(
            0,
            BonusCardData(
                airlineCode = airline.code
            )
        )
    }

    fun removeBonusCard(bonusCardId: String?) {
        for (data in bonusCardsList) run {
            if (data!!.id == bonusCardId) {
                bonusCardsList.remove(data)
                return
            }
        }
    }

    fun updateBonusCardNumber(
        bonusCardId: String?,
        newNumber: CharSequence?
    ) {
        var i = 0
        val size = bonusCardsList.size
        while (i < size) {
            val data = bonusCardsList[i]!!
            if (data.id == bonusCardId) {
                data.number =
                    newNumber.toString()
                bonusCardsList[i] = data.copy()
                break
            }
            i++
        }
    }

    fun updateBonusCardAirline(
        bonusCardId: String?,
        newAirline: BonusCardAirlineBean?
    ) {
        var i = 0
        val size = bonusCardsList.size
        while (i < size) {
            val data = bonusCardsList[i]!!
            if (data.id == bonusCardId) {
                // newAirline is dereferenced only after an id matches, so a null airline throws
                // only when a matching card exists.
                data.airlineCode = newAirline!!.code
                bonusCardsList[i] = data.copy()
                break
            }
            i++
        }
    }

    fun updatePhone(number: String?, countryCode: String?) {
        // When there is no phone yet, it stays null and the new number and country code are
        // dropped.
        phone = phone?.updatePhone(number, countryCode)
    }

    fun updateCityCode(cityCode: String) {
        if (this.cityCode != cityCode) {
            this.cityCode = cityCode
        }
    }

    /**
     * A null argument adds nothing. Otherwise one card with a newly generated id is appended to
     * the end of the list, unlike addNewBonusCard, which inserts at the front.
     */
    fun newBonusCardAirCompanyData(bonusCard: BonusCardForAirCompanyData?) {
        val list: MutableList<BonusCardData> = ArrayList()
        bonusCard?.let {
            list.add(BonusCardData().apply {
                id = CommonUtils.generateId()
                number = it.number()
                airlineCode = it.airCompanyCode()
            })
        }
        bonusCardsList.addAll(list)
    }

    /**
     * The list is replaced by a new one that holds only the matching passport. Nothing changes
     * when no id matches.
     */
    fun setNewPassportsList(passportId: String?) {
        val list: MutableList<PassportData> = ArrayList()
        for (data in passportsList) {
            // Only the first matching passport is kept, even if several share the id.
            if (data!!.id == passportId) {
                list.add(data)
                break
            }
        }
        // The match is wrapped in a new ArrayList because the property is typed as ArrayList.
        if (list.isNotEmpty()) passportsList = ArrayList(list)
    }
}
