/*
 * Supplies the given fragment's host activity on demand, for use as a lazy owner producer.
 */
package com.evtetec.android.ui.payment.confirm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

@Suppress("LocalVariableName")
class ActivityOwnerProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment::requireActivity.invoke()
    }
}
