/*
 * Returns the same fragment on every call, so it can serve as the producer of a fragment-scoped
 * owner.
 */
package com.evtetec.android.ui.payment.confirm

import androidx.fragment.app.Fragment

@Suppress("LocalVariableName")
class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
