/*
 * Forwards fare-family page events to FabricEvents, using string constants that callers pass as
 * the source page or as the button that closed the page.
 */
package com.evtetec.android.main.flights.fareFamilies

import com.evtetec.android.analytic.FabricEvents

object FareFamiliesTrackingManager {

    /**
     * These Russian labels are sent as event values, so editing them changes what analytics
     * records.
     */
    object SourcePages {
        const val SEARCH_RESULT_ACTIVITY = "Результаты поиска"
        const val FARE_FAMILIES_PAGE = "Улучшение тарифа"
        const val DETAILED_INFO_ACTIVITY = "Подробный билет"
    }

    /**
     * Values meant for closePageTrack's actionButton.
     */
    object PageCloseActions {
        const val BACK_BUTTON_ACTION = "Назад"
        const val NEXT_BUTTON_ACTION = "Далее"
    }

    fun openPageTrack(sourcePage: String) {
        FabricEvents.fareFamiliesPageOpen(sourcePage)
    }

    //Назад, Далее
    fun closePageTrack(actionButton: String) {
        FabricEvents.fareFamiliesPageClose(actionButton)
    }

    fun fareDetailedInfoTrack(sourcePage: String) {
        FabricEvents.fareFamiliesFareDetailedPageOpen(sourcePage)
    }

    //Улучшение произошло, не произошло
    fun fareImprovedTrack(improved: Boolean) {
        // Sends the improved flag unchanged, true when the fare was improved.
        FabricEvents.fareFamiliesIfFareImproved(improved)
    }
}
