/*
 * Declares airline filter queries and updates; overloads taking a list check that list, while the
 * no-argument ones work on the stored airlines.
 */
package com.evtetec.android.refactor.domain.filters.avia

import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData

interface AirlinesUseCase {

    fun getAirlinesCopy(airlines : List<SelectableCodeNameData>) : List<SelectableCodeNameData>

    fun isAllAirlinesSelected(airlines : List<SelectableCodeNameData>) : Boolean

    fun isAnyAirlineSelected(airlines : List<SelectableCodeNameData>) : Boolean

    fun isAnyAirlineSelected() : Boolean

    fun isAllAirlinesSelected() : Boolean

    fun getSelectedAirlinesCount() : Int

    fun getTotalAirlinesCount() : Int

    fun getAirlines() : List<SelectableCodeNameData>

    /**
     * Applies the selection flags of the given airlines onto the stored ones.
     */
    fun setFilterAirlines(airlines: List<SelectableCodeNameData>)

}
