/*
 * Callback that receives the adapter position of a tapped payment period.
 */
package com.evtetec.android.ui.payment.order

internal interface ItemBnplPeriodClickListener
{
    fun onClick(position: Int)
}
