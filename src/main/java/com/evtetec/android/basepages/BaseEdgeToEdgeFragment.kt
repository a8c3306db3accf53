package com.evtetec.android.basepages

import androidx.fragment.app.Fragment

/**
 * Base fragment of screens hosted edge-to-edge (see BaseEdgeToEdgeActivity): the content is drawn
 * under the system bars, and each subclass applies the insets its own views need.
 */
abstract class BaseEdgeToEdgeFragment : Fragment()
