/*
 * Yields null as the key for any item, so lazy lists key items by position.
 */
package com.evtetec.android.ui.orders

internal object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
