/*
 * Gson model for passenger responses. Error stays null and PassengerId stays empty when their JSON
 * keys are missing. The class is open so DeletePassengerResponse can extend it.
 */
package com.evtetec.android.refactor.model.response

import com.evtetec.android.network.parser.errors.AddOrChangePassengerError
import com.google.gson.annotations.SerializedName

open class PassengerResponse {

    @SerializedName("Error")
    var error: AddOrChangePassengerError? = null

    @SerializedName("PassengerId")
    var passengerId: String = ""

}
