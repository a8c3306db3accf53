/*
 * Carries the policy holder passed into the screen as a Parcelable. It writes the nullable
 * PersonData as one Serializable value and reads it back the same way, so reads and writes must
 * stay in step.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder.data

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.android.refactor.core.navigation.InitParams
import com.evtetec.android.refactor.model.passenger.PersonData

class PolicyHolderInitParams(
    var policyHolder: PersonData?
) : InitParams {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PolicyHolderInitParams> {
        override fun createFromParcel(parcel: Parcel): PolicyHolderInitParams {
            return PolicyHolderInitParams(parcel)
        }

        override fun newArray(size: Int): Array<PolicyHolderInitParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null written by writeToParcel reads back as null, which the nullable cast accepts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as PersonData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(policyHolder)
    }

    override fun describeContents(): Int {
        return 0
    }
}
