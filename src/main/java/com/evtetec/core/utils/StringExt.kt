package com.evtetec.core.utils

/**
 * "priceChanged", "price changed" and "PRICE_CHANGED" all become "PRICE_CHANGED".
 */
fun String.formatToUpperSnakeCase(): String =
    replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").replace(Regex("[\\s-]+"), "_").uppercase()

@JvmName("formatStringToUpperSnakeCase")
fun formatToUpperSnakeCase(value: String): String = value.formatToUpperSnakeCase()
