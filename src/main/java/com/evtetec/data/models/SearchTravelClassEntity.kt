/*
 * Lists the two cabin classes a saved flight search can carry.
 */
package com.evtetec.data.models

enum class SearchTravelClassEntity {
    ECONOMY,
    BUSINESS
}
