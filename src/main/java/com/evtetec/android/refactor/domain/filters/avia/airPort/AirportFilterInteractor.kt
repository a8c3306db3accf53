/*
 * Keeps an editable working copy of the airport list apart from the originals passed to init, and
 * writes selections back to the originals only when setFilterAirports is called. init must run
 * first, because both lateinit lists are unset before it. Edits go into the working list, and
 * callers read it only through fresh copies.
 */
package com.evtetec.android.refactor.domain.filters.avia.airPort

import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.evtetec.android.refactor.presentation.filters.avia.airports.data.FilterAirportsInitParams

import javax.inject.Inject

class AirportFilterInteractor @Inject constructor() {

    lateinit var airports: MutableList<SelectableCodeNameData>

    lateinit var airportsData: List<SelectableCodeNameData>

    fun init(initParams: FilterAirportsInitParams) {
        this.airportsData = initParams.airports
        // The working list holds copies, so selection changes stay out of airportsData until they
        // are committed.
        this.airports = getAllAirportsCopy()
    }

    private fun getAllAirportsCopy(): MutableList<SelectableCodeNameData>{
        val mutable = mutableListOf<SelectableCodeNameData>()
        airportsData.forEach {
          mutable.add(it.copy())
        }
        return mutable
    }

    fun getAirportsCopy(): MutableList<SelectableCodeNameData>{
        val mutable = mutableListOf<SelectableCodeNameData>()
        airports.forEach {
            mutable.add(it.copy())
        }
        return mutable
    }

    /**
     * Stores the given items themselves, not copies, so later changes to them show up in the
     * working list.
     */
    fun updateAirPorts(airProts: List<SelectableCodeNameData>){
        airports.clear()
        airports.addAll(airProts)
    }

    fun setFilterAirports(){
        // For each working item, takes the first original with the same code and copies its flag;
        // first throws NoSuchElementException if no code matches.
        airports.forEach { copy ->
            airportsData.first { original -> copy.codeNameData.code() == original.codeNameData.code() }.isSelected = copy.isSelected
        }
    }

    fun isAnyAirportSelected() = airports.any { it.isSelected }

    fun isAllAirportsSelected() = airports.all { it.isSelected }
}
