/*
 * Carries a payment's invoice, cart id, optional insurance pricing parameters and pay-system tag
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. A 0/1 presence flag comes before the nested parameters.
 */
package com.evtetec.core.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.core.beans.payment.params.CalculatePriceParams

data class PaymentPayReservedAdditionalServicesData(
    val payInvoice: String?,
    val cartId: String?,
    val insuranceParams: CalculatePriceParams?,
    val paySystemTag : String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payInvoice)
        parcel.writeString(cartId)
        if (insuranceParams == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested parameters are written inline right after the flag, so the reader passes
            // the same parcel to CalculatePriceParams.CREATOR at this point.
            insuranceParams.writeToParcel(parcel, flags)
        }
        parcel.writeString(paySystemTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentPayReservedAdditionalServicesData> {
        override fun createFromParcel(parcel: Parcel): PaymentPayReservedAdditionalServicesData {
            return PaymentPayReservedAdditionalServicesData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CalculatePriceParams.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentPayReservedAdditionalServicesData?> {
            return arrayOfNulls(size)
        }
    }
}
