/*
 * Internal enum of two sort keys: FIRST_DATE and DATE_CREATED.
 */
package com.evtetec.presentation.viewModel.orderList

internal enum class SortType {
    FIRST_DATE, DATE_CREATED
}
