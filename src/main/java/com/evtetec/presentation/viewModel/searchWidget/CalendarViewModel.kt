package com.evtetec.presentation.viewModel.searchWidget

import androidx.lifecycle.viewModelScope

import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel

import java.time.LocalDate

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CalendarViewModel(
    contextProvider: CoroutineContextProvider
) : BaseViewModel(contextProvider) {

    private val _state = MutableStateFlow(CalendarUiState())
    val state: StateFlow<CalendarUiState> = _state.asStateFlow()

    /**
     * Buffered, so effects sent before the screen collects wait instead of being dropped.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effects = Channel<CalendarEffect>(Channel.BUFFERED)
    val effects: Flow<CalendarEffect> = _effects.receiveAsFlow()

    // Ошибки корутин этого экрана игнорируются.
    override val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Режим диапазона. Устанавливается при инициализации:
     *  true  → поиск начинался с пустой даты — разрешаем выбирать диапазон;
     *  false → дата уже была — первый тап задаёт новый старт и включает выбор диапазона.
     */
    private var rangeAllowed: Boolean = false

    fun onIntent(intent: CalendarIntent) {
        when (intent) {
            is CalendarIntent.Init -> init(intent.start, intent.end, intent.isComplexRoute)
            is CalendarIntent.DayClicked -> onDayClicked(intent.date)
            CalendarIntent.OneWayClicked -> onOneWay()
        }
    }

    // REGION: Init

    private fun init(start: LocalDate?, end: LocalDate?, isComplexRoute: Boolean) {
        // Any preset date turns range mode off, so the first tap replaces the start instead of
        // ending a range.
        rangeAllowed = start == null && end == null

        // The one-way button shows only on a simple route that has a start but no end.
        _state.value = CalendarUiState(
            startDate = start,
            endDate = end,
            showOneWayButton = !isComplexRoute && start != null && end == null,
            isComplexRoute = isComplexRoute
        )
    }

    // REGION: DAY CLICK

    private fun onDayClicked(clicked: LocalDate) {
        val current = _state.value

        // Сложный маршрут: одиночная дата, всегда закрываемся сразу.
        if (current.isComplexRoute) {
            // A complex route closes on every tap with a single date, so end is always null here.
            viewModelScope.launch { _effects.send(CalendarEffect.Close(clicked, null)) }
            _state.value = current.copy(
                startDate = clicked,
                endDate = null,
                showOneWayButton = false
            )
            return
        }

        // Первый тап после входа.
        if (!rangeAllowed) {
            // Начинали с даты → тап задаёт новый старт, дальше разрешён диапазон.
            rangeAllowed = true
            // Rebuilds the state and drops any preset end: with a preset of days 10–15, a tap on
            // day 12 gives start 12 and no end.
            _state.value = CalendarUiState(
                startDate = clicked,
                endDate = null,
                showOneWayButton = true,   // доступно, но не обязательно нажимать
                isComplexRoute = current.isComplexRoute
            )
            return
        }

        // --- rangeAllowed == true: выбор диапазона разрешён ---
        when {
            // Новый старт после полного диапазона — сбрасываем.
            current.startDate != null && current.endDate != null -> {
                // A tap after a full range starts over: with range 10–15, a tap on day 20 gives
                // start 20 and no end.
                _state.value = CalendarUiState(
                    startDate = clicked,
                    endDate = null,
                    showOneWayButton = true,
                    isComplexRoute = current.isComplexRoute
                )
            }

            // Первый тап диапазона.
            current.startDate == null -> {
                _state.value = CalendarUiState(
                    startDate = clicked,
                    endDate = null,
                    showOneWayButton = true,
                    isComplexRoute = current.isComplexRoute
                )
            }

            // Второй тап — конец диапазона.
            current.startDate != null && current.endDate == null -> {
                val start = current.startDate

                // Если клик раньше старта — сбрасываем старт.
                if (clicked.isAfter(start).not() && clicked.isEqual(start).not()) {
                    _state.value = current.copy(
                        startDate = clicked,
                        endDate = null,
                        showOneWayButton = true
                    )
                } else {
                    // Завершён полный диапазон — сразу закрываемся.
                    viewModelScope.launch { _effects.send(CalendarEffect.Close(start, clicked)) }
                    _state.value = current.copy(
                        endDate = clicked,
                        showOneWayButton = false
                    )
                }
            }
        }
    }

    // REGION: ONE WAY

    /**
     * «Один конец» = одиночная дата.
     * При выбранном старте завершает выбор немедленно и возвращает пользователя обратно.
     */
    private fun onOneWay() {
        // Without a start, the tap does nothing and no effect is sent.
        val start = _state.value.startDate ?: return

        viewModelScope.launch {
            _effects.send(
                CalendarEffect.Close(
                    start = start,
                    end = null
                )
            )
        }

        _state.value = _state.value.copy(showOneWayButton = false)
    }
}
