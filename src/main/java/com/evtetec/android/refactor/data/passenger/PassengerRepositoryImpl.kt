/*
 * Sends passenger create, update and delete requests to AviaApiService and, on success, mirrors
 * the passenger into the local PassengerCache table. Scalar fields go through ParamsMapBuilder.
 * Passports and bonus cards are flattened into seven parallel string lists that are kept as fields
 * and rebuilt on each add or save before the request is made.
 */
package com.evtetec.android.refactor.data.passenger

import com.evtetec.android.database.DatabaseFactory
import com.evtetec.android.main.account.notebook.refactor.PassengerCache
import com.evtetec.android.refactor.core.networking.AviaApiService
import com.evtetec.android.refactor.core.networking.core.ParamsMapBuilder
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.model.response.DeletePassengerResponse
import com.evtetec.android.refactor.model.response.PassengerResponse
import com.evtetec.core.common.utils.TimeAkaJava8
import io.reactivex.Single
import javax.inject.Inject

class PassengerRepositoryImpl @Inject constructor(
        private val api: AviaApiService
) : PassengerRepository {

    /**
     * Index i in numbers, countryCodes, passportValidities, issueDates and issueCities describes
     * one passport; cardNumbers and airlines pair up the same way for each bonus card.
     */
    private val numbers = ArrayList<String>()
    private val countryCodes = ArrayList<String>()
    private val passportValidities = ArrayList<String>()
    private val issueDates = ArrayList<String>()
    private val issueCities = ArrayList<String>()
    private val cardNumbers = ArrayList<String>()
    private val airlines = ArrayList<String>()


    override fun addNewPassenger(passenger: PersonData): Single<PassengerResponse> {
        // This runs when the method is called, not on subscription, so the lists are filled before
        // they are passed below.
        inflateMultipleParams(passenger)
        return api.addNewPassenger(
                initPassengerParams(passenger).build(),
                numbers, countryCodes, passportValidities,
                issueDates, issueCities, cardNumbers, airlines
        )
                .doOnSuccess { response ->
                    passenger.id = response.passengerId
                    // The server-assigned id is set first so the cached copy carries it for later
                    // save and delete calls.
                    DatabaseFactory.INSTANCE.insert(PassengerCache(passenger), PassengerCache::class.java)
                }
    }

    override fun savePassenger(passenger: PersonData): Single<PassengerResponse> {
        val builder = initPassengerParams(passenger)
        // A null id throws here, before any request is built.
        builder.passengerId(passenger.id!!)
        inflateMultipleParams(passenger)
        return api.savePassenger(
                builder.build(), numbers, countryCodes, passportValidities,
                issueDates, issueCities, cardNumbers, airlines
        )
                .doOnSuccess { DatabaseFactory.INSTANCE.insert(PassengerCache(passenger), PassengerCache::class.java) }
    }

    /**
     * Throws if any of the three name parts is null. The birth date becomes year-month-day text,
     * and sex is the gender enum name, or null when there is no gender.
     */
    private fun initPassengerParams(passenger: PersonData): ParamsMapBuilder = ParamsMapBuilder()
            .firstName(passenger.firstName!!)
            .lastName(passenger.lastName!!)
            .middleName(passenger.middleName!!)
            .dateOfBirth(
                    TimeAkaJava8.formatToString(
                            passenger.birthDate?.date(),
                            TimeAkaJava8.Format.yyyy_dash_MM_dash_dd
                    )
            )
            .sex(passenger.gender?.name)


    // Fills the per-passport and per-bonus-card parameter lists sent with the request
    private fun inflateMultipleParams(passenger: PersonData) {
        numbers.clear()
        countryCodes.clear()
        passportValidities.clear()
        issueDates.clear()
        issueCities.clear()
        cardNumbers.clear()
        airlines.clear()
        for (data in passenger.passportsList!!) {
            numbers.add(data!!.number!!)
            countryCodes.add(data.country.toString())
            // A missing date holder throws, but a null date() adds an empty string so the lists
            // stay aligned. For example, two passports where the second lacks a city give
            // issueCities [city, ""].
            passportValidities.add(
                    data.validityDate!!.date()?.let {
                        TimeAkaJava8.formatToString(
                                it, TimeAkaJava8.Format.yyyy_dash_MM_dash_dd
                        )
                    } ?: ""
            )
            issueDates.add(
                    data.issueDate!!.date()?.let {
                        TimeAkaJava8.formatToString(
                                it,
                                TimeAkaJava8.Format.yyyy_dash_MM_dash_dd
                        )
                    } ?: ""
            )
            issueCities.add(data.issueCity ?: "")
        }
        // A null bonusCardsList adds nothing, unlike passportsList, which must be present.
        passenger.bonusCardsList?.forEach {
            cardNumbers.add(it!!.number!!)
            airlines.add(it.airlineCode!!)
        }
    }

    override fun deletePassenger(passenger: PersonData): Single<DeletePassengerResponse> {
        // Only the id is sent, and the cache entry is removed once the server confirms.
        return api.deletePassenger(
                ParamsMapBuilder()
                        .passengerId(passenger.id!!)
                        .build()
        )
                .doOnSuccess { DatabaseFactory.INSTANCE.delete(PassengerCache(passenger), PassengerCache::class.java) }
    }
}
