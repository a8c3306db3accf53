/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept in it outlive the fragment and
 * are shared with other fragments of that activity.
 */
package com.evtetec.android.ui.payment.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
