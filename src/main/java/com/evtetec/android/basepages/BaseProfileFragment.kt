/*
 * Open subclass of BlockScreenElementsFragment that overrides inflateFragmentView, the hook
 * receiving the inflater, optional container and saved state for building its view.
 */
package com.evtetec.android.basepages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class BaseProfileFragment : BlockScreenElementsFragment() {
    override fun inflateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TODO("Not yet implemented")
    }
}
