/*
 * Bundles a fare order, passengers, bonus-card airline entries, phone, email, price parameters and
 * cart order details for passing through a Parcel. writeToParcel lays the fields out in
 * declaration order and CREATOR.createFromParcel reads them back in the same order. Required
 * fields are written directly, while each nullable list or object is preceded by an int flag. Both
 * methods must change together, because a mismatch shifts every later read.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.core.beans.payment.params.CalculatePriceParams
import com.evtetec.core.beans.payment.params.OrderDetailParams

data class PaymentOrderData(val oneFare2OrderData: OneFare2OrderData,
                            val passengers: List<PersonData>?,
                            val allowedAirCompaniesForBonusCards: List<CodeNameData>?,
                            val phone: PhoneData,
                            val email: String,
                            val calculatePriceParams: CalculatePriceParams?,
                            val additionalServicesCreateCartList: ArrayList<OrderDetailParams>?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentOrderData> {
        override fun createFromParcel(parcel: Parcel): PaymentOrderData {
            // oneFare2OrderData is required and has no flag, so it is read first.
            val orderData = OneFare2OrderData.CREATOR.createFromParcel(parcel)
            val passengersArray = if (parcel.readInt() == 0) null else {
                Array(parcel.readInt()) { PersonData.CREATOR.createFromParcel(parcel) }.toList()
            }
            // This uses the same layout as passengers: 0 for null, or 1 followed by the count and
            // the records.
            val csArray = if (parcel.readInt() == 0) null else {
                Array(parcel.readInt()) { CodeNameData.CREATOR.createFromParcel(parcel) }.toList()
            }
            val phoneData = PhoneData.CREATOR.createFromParcel(parcel)
            // email is non-null, so the string written for it is never null.
            val email = parcel.readString()!!
            val calculatePriceParams = if (parcel.readInt() == 0) null else CalculatePriceParams.CREATOR.createFromParcel(parcel)
            val additionalServicesCreateCartList = if (parcel.readInt() == 0) null else
                Array(parcel.readInt()) { parcel.readParcelable<OrderDetailParams>(PaymentOrderData::class.java.classLoader) }.toList()
            // The suppression covers the cast of a list whose elements readParcelable types as
            // nullable.
            @Suppress("UNCHECKED_CAST")
            return PaymentOrderData(
                    orderData,
                    passengersArray?.toMutableList(),
                    csArray?.toMutableList(),
                    phoneData,
                    email,
                    calculatePriceParams,
                    additionalServicesCreateCartList?.toCollection(ArrayList()) as ArrayList<OrderDetailParams>?
            )
        }

        override fun newArray(size: Int): Array<PaymentOrderData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        oneFare2OrderData.writeToParcel(dest, flags)
        if (passengers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passengers.size)
            passengers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (allowedAirCompaniesForBonusCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allowedAirCompaniesForBonusCards.size)
            allowedAirCompaniesForBonusCards.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // phone is required, so it is written without a flag, matching the direct read.
        phone.writeToParcel(dest, flags)
        dest.writeString(email)
        if (calculatePriceParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calculatePriceParams.writeToParcel(dest, flags)
        }
        if (additionalServicesCreateCartList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: three items write 1, 3, then three parcelables. An empty list writes 1, 0
            // and reads back empty.
            dest.writeInt(additionalServicesCreateCartList.size)
            additionalServicesCreateCartList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }
}
