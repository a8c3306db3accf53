// Stand-in for the Galvenor SDK configuration: domain, endpoint and customer flags, built with Builder.
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration private constructor(
    val domain: String,
    val endpointId: String,
    val shouldCreateCustomer: Boolean,
    val subscribeCustomerIfCreated: Boolean,
) {
    class Builder(context: Context, private val domain: String, private val endpointId: String) {
        private var shouldCreateCustomer = true
        private var subscribeCustomerIfCreated = false

        fun shouldCreateCustomer(value: Boolean): Builder = apply { shouldCreateCustomer = value }

        fun subscribeCustomerIfCreated(value: Boolean): Builder = apply { subscribeCustomerIfCreated = value }

        fun build(): GalvenorConfiguration =
            GalvenorConfiguration(domain, endpointId, shouldCreateCustomer, subscribeCustomerIfCreated)
    }
}
