package com.evtetec.presentation.utils

/**
 * Open so concrete UI models inherit the mutable redelivery flag.
 */
open class UiAwareModel : UiModel {

    /**
     * Flag that value was redelivered after some lifecycle event occurred, so make sure you will
     * not react on this without user interaction.
     */
    var isRedelivered: Boolean = false
}
