/*
 * Airplane change filter choices; NO_SENSE is the default, unfiltered state.
 */
package com.evtetec.android.refactor.model.filters.avia

enum class AirplaneChangeOption {
  NO_SENSE, WITHOUT, NO_MORE_THAN_ONE
}
