/*
 * Collects app-wide helpers: view visibility toggles, density scaling, price and span formatting,
 * date parsing, lenient Gson field readers, fare-name line wrapping and auth-screen shortcuts. The
 * functions keep no shared state and are independent of each other, with one exception.
 * getMarkdownBoldSpannableString first gets start/end pairs of doubled-asterisk markers from
 * getMarkdownSpanIndexMap, applies bold at those positions in the unmodified text, and only then
 * strips the markers. Each JSON reader returns null instead of throwing when a key is missing,
 * holds JSON null or has the wrong type.
 */
package com.evtetec.android.kotlinGlobalClasses

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.evtetec.android.common.utils.AwadSpannableStringBuilder
import com.evtetec.core.common.utils.Currency
import com.evtetec.core.common.utils.AuthMode
import com.evtetec.presentation.viewModel.auth.AuthViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun View.makeGoneIf(condition: Boolean) {
    // GONE also frees the view's layout space, unlike makeInvisibleIf below.
    visibility = if (condition) View.GONE else View.VISIBLE
}

fun View.makeInvisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * Scales by screen density and truncates, e.g. 10.5f at density 1.5 gives 15.75, returned as 15.
 */
internal fun Float.toDp(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

/**
 * Both price helpers use the currency from Currency.getUserSearchCurrency(); this one goes through
 * appendPriceWithCurrencySymbolAndSing instead of appendPriceWithCurrencySymbol.
 */
fun Int.getWithCurrencyAndDigitSymbol(context: Context): CharSequence =
    AwadSpannableStringBuilder(context).appendPriceWithCurrencySymbolAndSing(this, Currency.getUserSearchCurrency()).build()

fun Int.getWithCurrencySymbol(context: Context): CharSequence =
    AwadSpannableStringBuilder(context).appendPriceWithCurrencySymbol(this, Currency.getUserSearchCurrency()).build()

fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

/**
 * startIndex is inclusive and endIndex exclusive; indices outside the string make setSpan throw.
 */
fun String.colorSpan(color: Int, startIndex: Int, endIndex: Int): SpannableString {
    return SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun String.boldSpan(startIndex: Int, endIndex: Int): SpannableString {
    return SpannableString(this).apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun String.getMarkdownBoldSpannableString(): SpannableStringBuilder {
    Log.d("KotlinExt", "getMarkdownBoldSpannableString: $this")

    // Получаем Map с индексами начала и конца спанов
    val markdownSpanIndexMap =
        getMarkdownSpanIndexMap(this)

    // Создаём спанабл из исходной строки
    var mutableSpannableString = SpannableStringBuilder(this)

    // Проходимся по цперичм спанов
    for (spanIndex in markdownSpanIndexMap.keys) {

        // Проверяем, что нет null
        val spanEnd = markdownSpanIndexMap[spanIndex] ?: continue

        // Устанавливаем спан
        val characterSpan = StyleSpan(Typeface.BOLD)
        // The end is the fourth asterisk's index, exclusive. SpannableStringBuilder shifts spans
        // as text is deleted, so removing the markers below keeps bold over the same characters.
        mutableSpannableString.setSpan(
            characterSpan,
            spanIndex,
            spanEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    // Переменная для индекса
    var index = 0

    // Проходимся по каждому символу строки
    for (char in mutableSpannableString) {

        // Проверяем, что символ - * и что за ним идёт второй *; одиночный * остаётся в тексте
        if (char == '*' && mutableSpannableString.length > index + 1 && mutableSpannableString[index + 1] == '*') {
            // Удаляем символы
            mutableSpannableString = mutableSpannableString.delete(index, index + 2)
        }

        // Увеличиваем индекс
        index++
    }

    // Возвращаем спан
    return mutableSpannableString
}

/**
 * Groups the asterisks of doubled markers ("**") four at a time and maps each group's first star
 * to its fourth; a lone asterisk is skipped. For "a**b**c" the stars sit at 1, 2, 4 and 5, giving
 * {1=5}.
 */
private fun getMarkdownSpanIndexMap(text: String): Map<Int, Int> {
    val resultMap = mutableMapOf<Int, Int>()
    var indexList = mutableListOf<Int>()
    val indexesToFind = mutableListOf<Int>()
    var index = 0

    text.forEach {

        // Запоминаем позицию каждого *, стоящего рядом с другим *, пока их не набралось четыре
        if (indexList.size != 4 && it == '*' && (text.getOrNull(index - 1) == '*' || text.getOrNull(index + 1) == '*'))
            indexList.add(index)

        // Если набралось четыре *, сохраняем позиции первого и последнего
        if (indexList.size == 4) {
            indexesToFind.add(indexList[0])
            indexesToFind.add(indexList[3])
            // Starting a fresh list means a trailing group of fewer than four stars is dropped and
            // gets no span.
            indexList = mutableListOf()
        }

        index++
    }

    var spanStartIndex = 0

    indexesToFind.forEach {
        // indexesToFind grows two at a time, so every even position maps to the next one; [1, 5,
        // 8, 12] yields {1=5, 8=12}.
        if (spanStartIndex % 2 == 0 && indexesToFind.size > spanStartIndex + 1)
            resultMap[it] = indexesToFind[spanStartIndex + 1]

        spanStartIndex++
    }

    return resultMap
}

/**
 * The English locale fixes month and day names in the pattern; text that doesn't match makes parse
 * throw ParseException.
 */
fun String.convertToDate(dateFormat: String): Date =
    SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(this)

fun String.convertDoDataOneFareFormat(): Date {
    val calendar = Calendar.getInstance()
    // Expects a two-digit day then a two-digit month, e.g. "2503" gives day 25 and month 3, stored
    // as 2 because Calendar months are zero-based. Year and time of day stay at the current
    // moment. Shorter input throws StringIndexOutOfBoundsException, and non-digits throw
    // NumberFormatException.
    val day = this.substring(0, 2).toInt()
    val month = this.substring(2, 4).toInt()

    calendar.set(Calendar.DAY_OF_MONTH, day)
    calendar.set(Calendar.MONTH, month - 1)

    return calendar.time
}

fun Date.getMonthName(): String {
    val cal = Calendar.getInstance()
    cal.time = this

    // Short month name in the device's default locale, not the English locale used for parsing.
    return cal.getDisplayName(
        Calendar.MONTH,
        Calendar.SHORT, Locale.getDefault()
    )
}

fun Date.getMonthDay(): Int {
    val cal = Calendar.getInstance()
    cal.time = this

    return cal.get(Calendar.DAY_OF_MONTH)
}

fun JsonObject.stringValueOrNull(value: String): String? {
    val element = get(value)
    // Absent keys and JSON null give null; a value that can't convert, such as an object read as a
    // string, is caught, logged by stack trace and also gives null.
    return if (element == null || element.isJsonNull) null
    else try {
        element.asString
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonObject.intValueOrNull(value: String): Int? {
    val element = get(value)
    return if (element == null || element.isJsonNull) null
    else try {
        // asInt also fails on non-numeric strings, which then end in null.
        element.asInt
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonObject.arrayOrNull(value: String): JsonArray? {
    val element = get(value)
    return if (element == null || element.isJsonNull) null
    else try {
        element.asJsonArray
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonObject.objectOrNull(value: String): JsonObject? {
    val element = get(value)
    return if (element == null || element.isJsonNull) null
    else try {
        element.asJsonObject
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

internal fun getFareNameToShow(fareName: String): String {
    // Empty parts from repeated spaces are dropped. "Economy Light Plus Max" becomes "Economy
    // Light\nPlus...", and "Basic Fare" becomes "Basic\nFare".
    val fareNameParts = fareName.split(" ").filter { it.isNotEmpty() }

    return try {
        when (fareNameParts.size) {
            // Zero or one word returns the input untouched, original spacing included.
            0, 1 -> return fareName
            2 -> return "${fareNameParts[0]}\n${fareNameParts[1]}"
            3 -> return "${fareNameParts[0]} ${fareNameParts[1]}\n${fareNameParts[2]}"
            else -> return "${fareNameParts[0]} ${fareNameParts[1]}\n${fareNameParts[2]}..."
        }
    } catch (_: Exception) {
        fareName
    }
}

internal fun AuthMode.shouldShowKeyboard(): Boolean {
    // Only these three modes show the keyboard; every other mode, INITIAL included, returns false.
    return this == AuthMode.LOGIN ||
        this == AuthMode.REGISTER ||
        this == AuthMode.FORGOT_PASSWORD
}

internal fun AuthViewModel.navigateToInitial() {
    // The mode changes before clearAll runs.
    setMode(AuthMode.INITIAL)
    clearAll()
}

fun rememberFragmentActivity(context: Context): FragmentActivity? {
    var current = context
    // Unwraps nested ContextWrapper layers through baseContext; reaching a context that isn't a
    // wrapper without finding a FragmentActivity ends in null.
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }

    return null
}
