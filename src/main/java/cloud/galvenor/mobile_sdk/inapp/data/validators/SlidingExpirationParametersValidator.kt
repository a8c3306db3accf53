/*
 * Accepts a sliding-expiration settings entry only when its config parses to a positive
 * millisecond span.
 */
package cloud.galvenor.mobile_sdk.inapp.data.validators

import cloud.galvenor.mobile_sdk.models.operation.response.SettingsDtoBlank
import cloud.galvenor.mobile_sdk.parseTimeSpanToMillis
import cloud.galvenor.mobile_sdk.utils.loggingRunCatching

internal class SlidingExpirationParametersValidator : Validator<SettingsDtoBlank.SlidingExpirationDtoBlank> {

    override fun isValid(item: SettingsDtoBlank.SlidingExpirationDtoBlank): Boolean {
        // The check runs inside loggingRunCatching with false as its default, and a zero or
        // negative span also yields false.
        return loggingRunCatching(false) {
            parseTimeSpanToMillis(item.config) > 0
        }
    }
}
