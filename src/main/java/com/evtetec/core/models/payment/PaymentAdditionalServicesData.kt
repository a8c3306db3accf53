/*
 * Flattens passengers, insurance price parameters, cart order details and two cart identifiers
 * into a Parcel and rebuilds them from it. writeToParcel writes the fields in a fixed order and
 * puts an int presence flag before each nullable list or object. CREATOR.createFromParcel reads
 * them back in exactly that order. Any field that is added or moved must change both methods
 * together.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.OrderDetailParams

data class PaymentAdditionalServicesData(val passengers: List<PersonData>? = null,
                                         val insuranceParams: CalculatePriceParams?,
                                         val additionalServicesCreateCartList: ArrayList<OrderDetailParams>?,
                                         val parentPrimaryItemId: String? = null,
                                         val primaryCartId: String? = null) : Parcelable {

    /**
     * The companion is named CREATOR so that Android finds it as this class's static Parcelable
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<PaymentAdditionalServicesData> {
        override fun createFromParcel(parcel: Parcel): PaymentAdditionalServicesData {
            // A 0 flag means null. Otherwise a count follows and that many PersonData records are
            // read, so an empty list comes back empty rather than null.
            val passengersArray = if (parcel.readInt() == 0) null else {
                Array(parcel.readInt()) { PersonData.CREATOR.createFromParcel(parcel) }.toList()
            }
            val insuranceParams = if (parcel.readInt() == 0) null else CalculatePriceParams.CREATOR.createFromParcel(parcel)
            val additionalServicesCreateCartList = if (parcel.readInt() == 0) null else
                Array(parcel.readInt()) { parcel.readParcelable<OrderDetailParams>(PaymentAdditionalServicesData::class.java.classLoader) }.toList()
            val parentPrimaryItemId = parcel.readString()
            val primaryCartId = parcel.readString()
            // The suppression covers the cast of a list whose elements readParcelable types as
            // nullable.
            @Suppress("UNCHECKED_CAST")
            return PaymentAdditionalServicesData(
                    passengersArray?.toMutableList(),
                    insuranceParams,
                    additionalServicesCreateCartList?.toCollection(ArrayList()) as ArrayList<OrderDetailParams>?,
                    parentPrimaryItemId,
                    primaryCartId
            )
        }

        override fun newArray(size: Int): Array<PaymentAdditionalServicesData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: two passengers write 1, then 2, then both records, while a null list writes
        // only 0.
        if (passengers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passengers.size)
            passengers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (insuranceParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            insuranceParams.writeToParcel(dest, flags)
        }
        if (additionalServicesCreateCartList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalServicesCreateCartList.size)
            additionalServicesCreateCartList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // writeString accepts null, so the optional identifiers need no separate flag.
        dest.writeString(parentPrimaryItemId)
        dest.writeString(primaryCartId)
    }
}
