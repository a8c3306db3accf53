/*
 * Declares passenger create, update and delete operations on a PersonData record, each returning
 * an RxJava Single that yields one server response or an error.
 */
package com.evtetec.android.refactor.data.passenger

import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.model.response.DeletePassengerResponse
import com.evtetec.android.refactor.model.response.PassengerResponse
import io.reactivex.Single

interface PassengerRepository {
    fun addNewPassenger(passenger: PersonData): Single<PassengerResponse>
    fun savePassenger(passenger: PersonData): Single<PassengerResponse>
    fun deletePassenger(passenger: PersonData): Single<DeletePassengerResponse>
}
