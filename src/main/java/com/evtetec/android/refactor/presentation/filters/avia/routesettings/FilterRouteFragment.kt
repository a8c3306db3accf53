package com.evtetec.android.refactor.presentation.filters.avia.routesettings

/**
 * Fills three strings in order: "a", "b", "c" give "a b - c".
 */
private const val FORMAT_DATE_DIRECTION = "%s %s - %s"
