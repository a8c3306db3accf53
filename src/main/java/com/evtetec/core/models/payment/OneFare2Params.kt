/*
 * Groups the request values for a fare lookup; currency and language default to the user's current
 * settings, read when each instance is built, while the other defaults are fixed strings.
 */
package com.evtetec.core.models.payment

import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.EnvironmentCore

data class OneFare2Params(
        val requestSynonymId: String,
        val fareId: String,
        val variants: List<String>,
        val currency: String = Currency.getUserSearchCurrencyString(),
        val language: String = EnvironmentCore.language.name,
        val serialize: String = "JSON",
        val partner: String = "mobile_android",
        val version: String = "v10",
        val includeFareRules: Boolean = false
)
