/*
 * Opens a FareFamilyDialog over an otherwise plain screen. onCreate sets the layout and pads its
 * root for the bottom inset. When the intent carries extras, it reads the header and text strings
 * under HEADER and TEXT and shows the dialog marked as the current fare.
 */
package com.evtetec.android.kotlinGlobalClasses.testClasses

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.android.R
import com.evtetec.android.main.flights.fareFamilies.FareFamilyDialog
import com.evtetec.core.utils.applyBottomInsetToPadding

class FareFamilyInfoDialogTestActivity : AppCompatActivity() {

    companion object {
        const val HEADER = "header"
        const val TEXT = "text"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baggage_test)

        // The inflated layout's root is the first child of the system content frame, so it is
        // fetched from there to get the inset padding.
        val contentView: ViewGroup = findViewById(android.R.id.content)
        val viewGroup = contentView.getChildAt(0) as ViewGroup
        viewGroup.applyBottomInsetToPadding()

        val bundle = intent.extras

        // With no extras the screen stays empty and no dialog is shown.
        if (bundle != null) {
            val header: String = bundle[HEADER] as String
            val text: String = bundle[TEXT] as String

            FareFamilyDialog(
                context = this,
                header = header,
                text = text,
                isCurrentFare = true,
            ).show()
        }
    }

}
