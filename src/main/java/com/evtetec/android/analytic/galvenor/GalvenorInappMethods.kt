package com.evtetec.android.analytic.galvenor

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor

fun openInAppGalvenor(context: Context, operation: String) {
    Galvenor.executeAsyncOperation(context, operation, "");
    // Every call registers a new CustomInAppCallback, after the operation has been sent.
    Galvenor.registerInAppCallback(CustomInAppCallback(context = context))
}

// Same call as an extension on the context; the JVM name keeps it apart from the function above.
@JvmName("openInAppGalvenorFrom")
fun Context.openInAppGalvenor(operation: String) = openInAppGalvenor(this, operation)
