/*
 * Adds two order counts to the Error and PassengerId fields inherited from PassengerResponse. Both
 * counts are kept as strings and stay empty when absent.
 */
package com.evtetec.android.refactor.model.response

import com.google.gson.annotations.SerializedName

class DeletePassengerResponse : PassengerResponse() {

    @SerializedName("HiddenOrdersCount")
    var hiddenOrdersCount: String = ""

    @SerializedName("UnHiddenOrdersCount")
    var unHiddenOrdersCount: String = ""

}
