/*
 * Keeps one process-wide cached FaresData that callers can save, read, test for or clear, logging
 * each save, each clear and each read that finds data. Every method holds both the object's
 * monitor through @Synchronized and the private lock, so the four calls never interleave.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data.repository

import android.util.Log

import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData

object FlightSearchResultRepository {
    @Volatile
    private var flightSearchResultCache: FaresData? = null
    private val lock = Any()

    @Synchronized
    fun saveFlightSearchResult(result: FaresData) {
        synchronized(lock) {
            Log.d("FlightSearchRepo", "Saving new FaresData (hash=${result.hashCode()})")
            // A new save replaces any earlier result outright.
            flightSearchResultCache = result
        }
    }

    @Synchronized
    fun getFlightSearchResult(): FaresData? {
        return synchronized(lock) {
            // When the cache is empty this returns null and logs nothing.
            flightSearchResultCache?.also {
                Log.d("FlightSearchRepo", "Retrieving FaresData (hash=${it.hashCode()})")
            }
        }
    }

    @Synchronized
    fun clear() {
        synchronized(lock) {
            Log.d("FlightSearchRepo", "Clearing repository cache")
            flightSearchResultCache = null
        }
    }

    @Synchronized
    fun hasData(): Boolean {
        return synchronized(lock) {
            flightSearchResultCache != null
        }
    }
}
