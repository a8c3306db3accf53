/*
 * Reset request body whose Language defaults to EnvironmentCore.language.name, read whenever the
 * constructor omits it.
 */
package com.evtetec.remote.models

import com.evtetec.core.common.utils.EnvironmentCore
import com.google.gson.annotations.SerializedName

data class ResetParams(
    @SerializedName("UserName") val userName: String,
    @SerializedName("Language") val language: String = EnvironmentCore.language.name
)
