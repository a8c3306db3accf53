package com.evtetec.domain.models.main

/**
 * Параметры поиска авиабилетов
 */
data class FlightSearchParams(
    val segments: List<FlightSegmentDomain>, // Из каждого сегмента берем date, fromCode, toCode
    val passengers: PassengersDomain,        // пассажиры: количество взрослых, детей, младенцев
    val travelClass: TravelClassDomain       // класс обслуживания: эконом или бизнес
) {
    /**
     * Segments are joined with no separator, and a null date or code adds nothing. The date with
     * dashes removed needs at least 8 characters or substring throws. Example: one segment AAA to
     * BBB, 1 adult, economy gives MMddAAABBB1AD0CN0IN0SCE.
     */
    fun toSearchString(): String {
        // Формируем строку сегментов
        val segmentsString = segments.joinToString(separator = "") { segment ->
            val ddmm = segment.date?.replace("-", "")?.substring(4, 8) ?: ""
            "$ddmm${segment.fromCode ?: ""}${segment.toCode ?: ""}"
        }

        // Формируем строку пассажиров
        val passengersPart = "${passengers.adults}AD${passengers.children}CN${passengers.infants}IN0"

        // Добавляем класс обслуживания
        val classPart = when (travelClass) {
            // The when has no else, so each new class value needs its own code here.
            TravelClassDomain.ECONOMY -> "SCE"
            TravelClassDomain.BUSINESS -> "SCB"
        }

        // Объединяем всё вместе
        return "$segmentsString$passengersPart$classPart"
    }
}
