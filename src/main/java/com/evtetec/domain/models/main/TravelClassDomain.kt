/*
 * Two travel class values, economy and business, for domain models.
 */
package com.evtetec.domain.models.main

enum class TravelClassDomain {
    ECONOMY,
    BUSINESS,
}
