/*
 * Implements the add, save and delete passenger use cases by passing each call to the repository.
 * Before each call it points the shared host-selection interceptor at the main host. The host is
 * set when the method runs, not when the returned Single is subscribed. Every method sets the host
 * itself, so no call relies on an earlier one having done it.
 */
package com.evtetec.android.refactor.domain.passengers

import com.evtetec.android.common.utils.Environment
import com.evtetec.android.refactor.data.passenger.PassengerRepository
import com.evtetec.android.refactor.domain.util.Host
import com.evtetec.android.refactor.interceptors.HostSelectionInterceptor
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.model.response.DeletePassengerResponse
import com.evtetec.android.refactor.model.response.PassengerResponse

import io.reactivex.Single

import javax.inject.Inject

class PassengerInteractor @Inject constructor(
    private val repository: PassengerRepository,
    private val hostSelectionInterceptor: HostSelectionInterceptor
) : AddNewPassengerUseCase, SavePassengerUseCase, DeletePassengerUseCase {

    override fun addNewPassenger(passenger: PersonData): Single<PassengerResponse> {
        // Fills the environment's host template with the Main prefix through String.format, then
        // stores it on the shared interceptor.
        hostSelectionInterceptor.host = String.format(Environment.getHost(), Host.Main.prefix)
        return repository.addNewPassenger(passenger)
    }

    override fun savePassenger(passenger: PersonData): Single<PassengerResponse> {
        hostSelectionInterceptor.host = String.format(Environment.getHost(), Host.Main.prefix)
        return repository.savePassenger(passenger)
    }

    override fun deletePassenger(passenger: PersonData): Single<DeletePassengerResponse> {
        hostSelectionInterceptor.host = String.format(Environment.getHost(), Host.Main.prefix)
        return repository.deletePassenger(passenger)
    }
}
