// Stand-in for the Galvenor SDK validator contract that SlidingExpirationParametersValidator implements.
package cloud.galvenor.mobile_sdk.inapp.data.validators

internal interface Validator<T> {
    fun isValid(item: T): Boolean
}
