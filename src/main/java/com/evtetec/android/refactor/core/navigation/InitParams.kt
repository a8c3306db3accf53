/*
 * Marker type for screen init parameters; every implementer must also be Android Parcelable.
 */
package com.evtetec.android.refactor.core.navigation

import android.os.Parcelable

interface InitParams : Parcelable
