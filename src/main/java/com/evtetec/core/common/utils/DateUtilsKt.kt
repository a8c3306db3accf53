@file:JvmName("DateUtilsKt")

package com.evtetec.core.common.utils

import android.content.Context
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Возвращает [Locale] из текущей конфигурации приложения. */
fun Context.appLocale(): Locale =
    resources.configuration.locales[0] ?: Locale.getDefault()

/**
 * Форматирует [LocalDate] в строку вида "1 января" (день + месяц в родительном падеже).
 * @param locale локаль для локализованных названий месяцев.
 */
fun LocalDate.formatDayMonth(locale: Locale): String =
    format(DateTimeFormatter.ofPattern("d MMMM", locale))

/**
 * Форматирует [LocalDate] в строку вида «1 янв» (день + аббревиатура месяца).
 *
 * @param locale локаль для локализованных названий месяцев.
 */
fun LocalDate.formatDayMonthShort(locale: Locale): String =
    format(DateTimeFormatter.ofPattern("d MMM", locale))

/**
 * Форматирует [YearMonth] в строку вида "январь 2026".
 * @param locale локаль для локализованных названий месяцев.
 */
fun YearMonth.formatMonthYear(locale: Locale): String =
    format(DateTimeFormatter.ofPattern("LLLL yyyy", locale))

/**
 * Форматирует диапазон дат.
 *
 * - `dep == null` → `null` (текст не отображается)
 * - `ret == null` → `"1 февраля"` (только дата отправления, без предлога)
 * - месяц и год совпадают → `"1–15 "` + название месяца (компактный диапазон в один месяц)
 * - разные периоды → `"1 февраля — 15 марта"`
 *
 * В компактном диапазоне название месяца — в именительном падеже (`LLLL` паттерн из [java.time.format.DateTimeFormatter]).
 *
 * @param dep дата отправления; `null` — поле пустое
 * @param ret дата возвращения; `null` — только отправление
 * @param locale локаль для локализации названий месяцев
 */
fun formatRange(dep: LocalDate?, ret: LocalDate?, locale: Locale): String? {
    dep ?: return null
    // In "d MMMM" the month uses the format form, which is genitive in Russian.
    val dayMonthFmt = DateTimeFormatter.ofPattern("d MMMM", locale)
    // LLLL is the standalone form, so the month is nominative. For example, 1 and 15 February 2026
    // give "1–15 " plus the standalone month name.
    val nominativeMonthFmt = DateTimeFormatter.ofPattern("LLLL", locale)
    // The compact form uses an unspaced en dash, while the full form uses an em dash with spaces.
    return when {
        ret == null -> dep.format(dayMonthFmt)
        // The year must match too. For example, 1 Feb 2026 to 15 Feb 2027 falls through to the
        // full form.
        dep.month == ret.month && dep.year == ret.year ->
            "${dep.dayOfMonth}–${ret.dayOfMonth} ${ret.format(nominativeMonthFmt)}"
        else -> "${dep.format(dayMonthFmt)} — ${ret.format(dayMonthFmt)}"
    }
}
