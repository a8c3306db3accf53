/*
 * Checks flight search parameters and reports every problem found, not just the first one. Each
 * segment is checked in turn, then the passenger counts. All messages are gathered in one list,
 * and whether that list is empty decides between Success and Error.
 */
package com.evtetec.domain.interactor.main

import com.evtetec.domain.models.main.FlightSearchParams

class ValidateFlightSearchUseCase {

    sealed class ValidationResult {
        object Success : ValidationResult()
        data class Error(val errors: List<String>) : ValidationResult()
    }

    operator fun invoke(params: FlightSearchParams): ValidationResult {
        val validationErrors = mutableListOf<String>()

        // Валидация сегментов
        params.segments.forEachIndexed { index, segment ->
            val segmentNumber = index + 1

            // Проверяем, что выбраны города отправления и прибытия
            if (segment.fromCode.isNullOrBlank()) {
                validationErrors.add("Сегмент $segmentNumber: не выбран город отправления")
            }

            if (segment.toCode.isNullOrBlank()) {
                validationErrors.add("Сегмент $segmentNumber: не выбран город прибытия")
            }

            // Проверяем, что есть дата полета
            if (segment.date.isNullOrBlank()) {
                validationErrors.add("Сегмент $segmentNumber: не выбрана дата")
            }

            // Проверяем, что города отправления и прибытия не совпадают
            if (segment.fromCode == segment.toCode && !segment.fromCode.isNullOrBlank()) {
                validationErrors.add("Сегмент $segmentNumber: город отправления и прибытия совпадают")
            }
        }

        // Валидация пассажиров
        if (params.passengers.adults == 0) {
            validationErrors.add("Необходимо выбрать хотя бы одного взрослого")
        }

        // This check runs even when adults is 0, so adults 0 with infants 1 yields both passenger
        // messages.
        if (params.passengers.infants > params.passengers.adults) {
            validationErrors.add("Количество младенцев не может превышать количество взрослых")
        }

        // Error keeps the messages in check order, with segment messages first and segments
        // numbered from 1; an empty segment list adds none.
        return if (validationErrors.isEmpty()) {
            ValidationResult.Success
        } else {
            ValidationResult.Error(validationErrors)
        }
    }
}
