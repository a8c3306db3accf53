/*
 * Declares the contract for saving changes to a passenger, with the response emitted as one
 * Single.
 */
package com.evtetec.android.refactor.domain.passengers

import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.model.response.PassengerResponse

import io.reactivex.Single

interface SavePassengerUseCase {
    fun savePassenger(passenger: PersonData): Single<PassengerResponse>
}
