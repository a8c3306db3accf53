/*
 * Sealed base type that PassengerCorporatorParams extends as Parcelable passenger data.
 */
package com.evtetec.core.beans.payment.params

import android.os.Parcelable

sealed class PassengerParams: Parcelable {
}
