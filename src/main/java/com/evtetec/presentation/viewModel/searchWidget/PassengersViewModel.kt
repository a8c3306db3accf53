/*
 * Holds the passenger picker selection in a StateFlow that changes only through onIntent, reset
 * and set. Increase and Decrease go through changeCount, which checks a snapshot against the
 * limits: total below 9 to add, adults 1–6, children 0–4, and infants at most 2 and never more
 * than adults. isPlusEnabled and isMinusEnabled read the same snapshot so the UI can show which
 * steps are allowed.
 */
package com.evtetec.presentation.viewModel.searchWidget

import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PassengersViewModel(
    contextProvider: CoroutineContextProvider
) : BaseViewModel(contextProvider) {

    private val _state = MutableStateFlow(PassengersState())
    val state: StateFlow<PassengersState> = _state

    /**
     * The handler ignores every exception it receives.
     */
    override val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    fun onIntent(intent: PassengersIntent) = when (intent) {
        is PassengersIntent.Increase -> changeCount(intent.type, +1)
        is PassengersIntent.Decrease -> changeCount(intent.type, -1)
        is PassengersIntent.SelectClass -> {
            _state.update { it.copy(travelClass = intent.travelClass) }
        }
    }

    private fun changeCount(type: PassengerType, dir: Int) {
        val s = _state.value
        val total = s.adults + s.children + s.infants
        // This is true only for increases while fewer than 9 passengers are selected. Each branch
        // below lets decreases skip it.
        val canAddAny = dir > 0 && total < 9

        when (type) {
            PassengerType.ADULT -> {
                // Adults stay in 1..6. At 6, a plus computes 6 again, so the update changes
                // nothing.
                val newA = (s.adults + dir).coerceIn(1, 6)
                if (dir < 0 || canAddAny) { // при уменьшении — всегда ок, при увеличении — только если <9
                    // Infants are clamped to the new adult count. With 2 adults and 2 infants,
                    // removing an adult leaves 1 adult and 1 infant.
                    _state.update { cur -> cur.copy(adults = newA, infants = cur.infants.coerceAtMost(newA)) }
                }
            }
            PassengerType.CHILD -> {
                if (dir < 0 || (canAddAny && s.children < 4)) {
                    val newC = (s.children + dir).coerceIn(0, 4)
                    _state.update { cur -> cur.copy(children = newC) }
                }
            }
            PassengerType.INFANT -> {
                // An increase needs fewer than 2 infants and fewer infants than adults, so each
                // infant has an adult.
                if (dir < 0 || (canAddAny && s.infants < 2 && s.infants < s.adults)) {
                    _state.update { cur ->
                        val maxInf = minOf(2, cur.adults)
                        // The result is capped at min(2, adults). With 1 adult and 0 infants, a
                        // plus gives 1, and a second plus is refused by the check above.
                        val newI = (s.infants + dir).coerceIn(0, maxInf)
                        cur.copy(infants = newI)
                    }
                }
            }
        }
    }

    // Helpers для UI enable/disable
    fun isPlusEnabled(type: PassengerType): Boolean {
        val s = _state.value
        val total = s.adults + s.children + s.infants
        return when (type) {
            // These are the same increase limits changeCount applies, so a disabled plus matches
            // an ignored Increase.
            PassengerType.ADULT  -> s.adults < 6 && total < 9
            PassengerType.CHILD  -> s.children < 4 && total < 9
            PassengerType.INFANT -> s.infants < 2 && s.infants < s.adults && total < 9
        }
    }

    fun isMinusEnabled(type: PassengerType): Boolean {
        val s = _state.value
        return when (type) {
            PassengerType.ADULT  -> s.adults > 1
            PassengerType.CHILD  -> s.children > 0
            PassengerType.INFANT -> s.infants > 0
        }
    }

    //сброс к дефолтному состоянию
    fun reset() {
        _state.update { PassengersState() }
    }

    //перезаписать значение (не суммировать)
    fun set(result: PassengersResult){
        // Replaces every field, including travelClass, with result's values as given.
        _state.update {
            PassengersState(
                adults = result.adults,
                children = result.children,
                infants = result.infants,
                travelClass = result.travelClass
            )
        }

    }
}
