package com.evtetec.presentation.viewModel.main

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.evtetec.domain.models.main.FlightSegment
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import com.evtetec.presentation.utils.CoroutineContextProvider
import com.evtetec.presentation.viewModel.BaseViewModel
import com.evtetec.presentation.viewModel.searchWidget.PassengersResult
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchFlightSegmentsViewModel(
    contextProvider: CoroutineContextProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(contextProvider) {

    override val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("SearchFlightSegmentsViewModel", "Error", throwable)
    }

    // 1. Состояние для списка сегментов
    private val _segments = MutableStateFlow<List<FlightSegment>>(listOf(FlightSegment()))
    val segments = _segments.asStateFlow()

    // 2. Флаг сложного типа маршрута
    private val _isComplexRoute = MutableStateFlow(false)
    val isComplexRoute = _isComplexRoute.asStateFlow()
    private val _passengersResult = MutableStateFlow(PassengersResult(1, 0, 0, SearchTravelClass.ECONOMY))
    val passengersResult = _passengersResult.asStateFlow()

    /**
     * The screen survives process recreation through this saved-state key; setCurrentScreen must
     * write the same key.
     */
    private val _currentScreen = savedStateHandle.getStateFlow("current_screen", "main")
    val currentScreen: StateFlow<String> = _currentScreen

    fun setCurrentScreen(screen: String) {
        savedStateHandle["current_screen"] = screen
    }

    fun updateSegment(index: Int, newSegment: FlightSegment) {
        val currentList = _segments.value.toMutableList()

        // An out-of-range index is ignored: nothing changes and nothing is emitted.
        if (index in currentList.indices) {
            currentList[index] = newSegment

            val selectedDate = newSegment.date
            // A null date leaves every other segment's dates untouched.
            if (selectedDate != null) {

                // Предыдущие сегменты (с 0 до index - 1)
                // Находим первый сегмент сверху, у которого дата БОЛЬШЕ чем у нас.
                // Это нарушает хронологию: даты от него до текущего сегмента стираем.
                val firstInvalidPrevIndex = (0 until index).firstOrNull { i ->
                    val d = currentList[i].date
                    d != null && d > selectedDate
                }

                // Every segment from the first later-dated earlier one up to index is cleared,
                // even ones in order between them. Example: dates [20 Mar, 10 Mar, -], setting
                // index 2 to 15 Mar clears indices 0 and 1.
                if (firstInvalidPrevIndex != null) {
                    // Сбрасываем даты от найденного сегмента до текущего
                    for (i in firstInvalidPrevIndex until index) {
                        currentList[i] = currentList[i].copy(date = null, returnDate = null)
                    }
                }

                // Later segments are cleared only when strictly earlier; an equal date is kept.
                for (i in (index + 1) until currentList.size) {
                    val nextItemDate = currentList[i].date
                    // Если у следующего сегмента дата задана и она МЕНЬШЕ выбранной нами
                    if (nextItemDate != null && nextItemDate < selectedDate) {
                        currentList[i] = currentList[i].copy(date = null, returnDate = null)
                    }
                }
            }

            // A new list is assigned, so the StateFlow emits; the old list is never mutated.
            _segments.value = currentList
        }
    }

    // Добавление сегмента
    fun addSegment() {
        // At most four segments; the new one departs from the current last segment's arrival.
        if (_segments.value.size < 4) { // Не больше четырёх сегментов
            val first = _segments.value.lastOrNull()
            val newSegment = FlightSegment(
                id = UUID.randomUUID().toString(),
                departureAirport = first?.arrivalAirport
            )
            _segments.value = _segments.value + newSegment
        }
    }

    // Удаление конкретного сегмента
    fun removeSegment(index: Int) {
        // 1. Проверка: если после удаления ничего не останется
        if (_segments.value.size == 1) {
            // The only segment is never removed: it is reset to blank but keeps its id.
            val lastExistingId = _segments.value[0].id
            _segments.value = listOf(FlightSegment(id = lastExistingId))
            return
        }

        // 2. Обычное удаление
        val list = _segments.value.toMutableList()
        // index must be within range, otherwise removeAt throws.
        list.removeAt(index)
        _segments.value = list

        // Dropping to one segment leaves complex-route mode.
        if (list.size == 1) {
            _isComplexRoute.value = false
        }
    }

    // Логика переключения РТ / Сложный маршрут
    fun toggleComplexRoute() {
        if (_isComplexRoute.value) {
            // Leaving complex mode keeps only the first segment and discards the rest.
            _segments.value = listOf(_segments.value.first())
            _isComplexRoute.value = false
        } else {
            val first = _segments.value.first()

            // Если у нас был RT (есть возвращающаяся дата)
            if (first.returnDate != null) {
                val outwardId = UUID.randomUUID().toString()
                val returnId = UUID.randomUUID().toString()

                // ТУДА: оставляем всё (откуда, куда, дату отлета)
                val outward = first.copy(id = outwardId, returnDate = null)

                // Второй сегмент вылетает из пункта прибытия первого, пункт назначения и даты пустые
                val returnSide = first.copy(
                    id = returnId,
                    departureAirport = first.arrivalAirport,
                    arrivalAirport = null,
                    date = null,
                    returnDate = null
                )

                _segments.value = listOf(outward, returnSide)
            } else {
                // Без даты возврата добавляем второй сегмент из пункта прибытия первого
                if (_segments.value.size == 1) {
                    _segments.value = _segments.value + FlightSegment(
                        id = UUID.randomUUID().toString(),
                        departureAirport = first.arrivalAirport
                    )
                }
            }
            _isComplexRoute.value = true
        }
    }

    fun setPassengersResult(result: PassengersResult) {
        _passengersResult.value = result
    }

    fun loadFromSearchHistory(params: SearchAviaParams) {
        // 1. Преобразуем сегменты (SearchFlightSegment -> FlightSegment)
        val mappedSegments = params.segments.map { seg ->
            FlightSegment(
                id = UUID.randomUUID().toString(), // Генерируем новые ID
                departureAirport = seg.departureAirport,
                arrivalAirport = seg.arrivalAirport,
                date = unixSecondsToLocalDate(seg.date), // Превращаем Long обратно в LocalDate
                returnDate = seg.returnDate?.let { unixSecondsToLocalDate(it) }
            )
        }

        // 2. Обновляем состояния
        _segments.value = mappedSegments

        // 3. ВАЖНО: Если загружено несколько сегментов, включаем режим Multi-city
        _isComplexRoute.value = mappedSegments.size > 1

        // 4. Устанавливаем пассажиров и класс
        _passengersResult.value = PassengersResult(
            adults = params.adultCount,
            children = params.childCount,
            infants = params.infantCount,
            travelClass = params.travelClass
        )
    }

    fun clearAllData() {
        // Resets segments, mode and passengers to their initial values; the current screen is
        // kept.
        _segments.value = listOf(FlightSegment())
        _isComplexRoute.value = false
        _passengersResult.value = PassengersResult(1, 0, 0, SearchTravelClass.ECONOMY)
    }

    /**
     * Преобразует Unix timestamp (Long) в LocalDate.
     */
    private fun unixSecondsToLocalDate(epochSeconds: Long, zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
        // Dates come as epoch seconds read in the device zone. Example: 0 gives 1970-01-01 in UTC
        // but 1969-12-31 in zones west of it.
        return Instant.ofEpochSecond(epochSeconds)
            .atZone(zoneId)
            .toLocalDate()
    }
}
