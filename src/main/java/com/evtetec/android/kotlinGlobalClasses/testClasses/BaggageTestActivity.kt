/*
 * Shows styled text passed in by the launching intent. onCreate inflates the binding and pads the
 * root for the bottom inset. It then reads a SpannableString from the extras under INTENT_ID and
 * puts it on the text view.
 */
package com.evtetec.android.kotlinGlobalClasses.testClasses

import android.os.Bundle
import android.text.SpannableString
import com.evtetec.android.basepages.BaseEdgeToEdgeActivity
import com.evtetec.android.databinding.ActivityBaggageTestBinding
import com.evtetec.core.utils.applyBottomInsetToPadding

class BaggageTestActivity : BaseEdgeToEdgeActivity() {

    private lateinit var binding: ActivityBaggageTestBinding

    companion object {
        /**
         * Extras key under which the launcher must put the SpannableString.
         */
        const val INTENT_ID = "1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBaggageTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyBottomInsetToPadding()

        val bundle = intent.extras
        val spannedText: SpannableString = bundle?.get(INTENT_ID) as SpannableString
        binding.tv.text = spannedText
    }

}
