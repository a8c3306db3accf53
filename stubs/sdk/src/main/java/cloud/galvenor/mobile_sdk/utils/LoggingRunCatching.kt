// Stand-in for the Galvenor SDK helper that runs a block, logs a failure and answers the default value instead.
package cloud.galvenor.mobile_sdk.utils

import android.util.Log

inline fun <T> loggingRunCatching(defaultValue: T, block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        Log.e("Galvenor", "Failed, using $defaultValue", e)
        defaultValue
    }
