package com.evtetec.android.refactor.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.android.refactor.core.navigation.InitParams

@PublishedApi
internal const val KEY_INIT_PARAMS = "key_init_params"

/**
 * Stores the screen's init params in the fragment's arguments.
 */
fun Fragment.putInitParams(initParams: InitParams) {
    arguments = (arguments ?: Bundle()).apply { putParcelable(KEY_INIT_PARAMS, initParams) }
}

@JvmName("putInitParamsTo")
fun putInitParams(fragment: Fragment, initParams: InitParams) = fragment.putInitParams(initParams)

/**
 * Reads back the params stored by putInitParams; throws if there are none.
 */
@Suppress("DEPRECATION")
inline fun <reified T : InitParams> Fragment.extractInitParams(): T =
    requireArguments().getParcelable<T>(KEY_INIT_PARAMS) as T

@JvmName("extractInitParamsFrom")
inline fun <reified T : InitParams> extractInitParams(fragment: Fragment): T = fragment.extractInitParams()
