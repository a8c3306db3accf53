/*
 * Declares the contract for deleting a passenger, with the server's delete response emitted as one
 * Single.
 */
package com.evtetec.android.refactor.domain.passengers

import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.model.response.DeletePassengerResponse

import io.reactivex.Single

interface DeletePassengerUseCase {
    fun deletePassenger(passenger: PersonData): Single<DeletePassengerResponse>
}
