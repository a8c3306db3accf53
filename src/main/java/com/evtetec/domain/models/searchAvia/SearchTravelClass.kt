package com.evtetec.domain.models.searchAvia

/**
 * Класс обслуживания
 */
enum class SearchTravelClass {
    /**
     * Only two classes exist, so an exhaustive when must cover both.
     */
    ECONOMY,      // Эконом класс
    BUSINESS      // Бизнес класс
}
