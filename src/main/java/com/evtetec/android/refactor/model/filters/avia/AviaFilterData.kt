package com.evtetec.android.refactor.model.filters.avia

private const val DEFAULT_PRICE = 0L

/**
 * Negative, so it never collides with a non-negative direction index.
 */
const val NO_DIRECTION = -1
