// Stand-in for the Galvenor SDK settings response model: only the sliding-expiration part the validator reads.
package cloud.galvenor.mobile_sdk.models.operation.response

data class SettingsDtoBlank(val slidingExpiration: SlidingExpirationDtoBlank?) {
    data class SlidingExpirationDtoBlank(val config: String)
}
