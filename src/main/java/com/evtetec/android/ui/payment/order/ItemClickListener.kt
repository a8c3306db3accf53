/*
 * Callback that receives the adapter position of a tapped list item.
 */
package com.evtetec.android.ui.payment.order

internal interface ItemClickListener
{
    fun onClick(position: Int)
}
