/*
 * Function value that always returns the same fragment it was built with.
 */
package com.evtetec.android.ui.payment.order

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
