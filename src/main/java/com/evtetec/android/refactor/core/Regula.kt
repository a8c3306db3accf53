/*
 * Holds an init method that takes an Android Context; its body does no work.
 */
package com.evtetec.android.refactor.core

import android.content.Context

class Regula {

    fun init(context: Context) {
    }
}
