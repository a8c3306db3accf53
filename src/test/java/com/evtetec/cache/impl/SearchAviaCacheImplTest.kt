/*
 * Robolectric test that builds SearchAviaCacheImpl from AwadDatabase's search-history DAO and the
 * two search mappers. It saves two searches and reads them back, checking their order, their
 * departure codes, the adult count and the travel class.
 */
package com.evtetec.cache.impl

import androidx.test.core.app.ApplicationProvider
import com.evtetec.cache.database.AwadDatabase
import com.evtetec.cache.mapper.searchAvia.SearchCitiesAviaCacheMapper
import com.evtetec.cache.mapper.searchAvia.SearchHistoryAviaCacheMapper
import com.evtetec.data.models.CityEntity
import com.evtetec.data.models.SearchFlightSegmentEntity
import com.evtetec.data.models.SearchHistoryAviaEntity
import com.evtetec.data.models.SearchTravelClassEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchAviaCacheImplTest {

    /**
     * Taken from the application context of the Robolectric app built for this test.
     */
    private val database = AwadDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val cache = SearchAviaCacheImpl(
        searchAviaDao = database.cachedSearchCityHistoryDao(),
        searchCitiesAviaCacheMapper = SearchCitiesAviaCacheMapper(),
        searchHistoryAviaCacheMapper = SearchHistoryAviaCacheMapper()
    )

    @After
    fun stopTheAppsKoin() {
        // Koin's global context is stopped so the next test's application setup finds none
        // running.
        stopKoin()
    }

    private val moscow = CityEntity(name = "Moscow", code = "MOW")
    private val sochi = CityEntity(name = "Sochi", code = "AER")

    @Test
    fun savedSearchesAreReadBackInTheOrderTheyWereSaved() = runBlocking(Dispatchers.IO) {
        val there = search(moscow, sochi, adults = 1, travelClass = SearchTravelClassEntity.ECONOMY)
        val back = search(sochi, moscow, adults = 2, travelClass = SearchTravelClassEntity.BUSINESS)

        cache.upsertSearchHistory(there)
        cache.upsertSearchHistory(back)

        val history = cache.getSearchHistory()
        // search() sets no id, so these ids are whatever SearchHistoryAviaEntity assigns by
        // default.
        assertEquals(listOf(there.id, back.id), history.map { it.id })
        assertEquals(listOf("MOW", "AER"), history.map { it.segments.single().departureAirport.code })
        assertEquals(2, history[1].adultCount)
        assertEquals(SearchTravelClassEntity.BUSINESS, history[1].travelClass)
    }

    /**
     * Builds a one-segment search with no children or infants and a fixed date in epoch
     * milliseconds.
     */
    private fun search(from: CityEntity, to: CityEntity, adults: Int, travelClass: SearchTravelClassEntity) =
        SearchHistoryAviaEntity(
            segments = listOf(SearchFlightSegmentEntity(departureAirport = from, arrivalAirport = to, date = 1_750_000_000_000)),
            adultCount = adults,
            childCount = 0,
            infantCount = 0,
            travelClass = travelClass
        )
}
