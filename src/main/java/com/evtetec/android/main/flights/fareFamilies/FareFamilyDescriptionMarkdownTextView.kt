/*
 * Builds one horizontal row: a bold, coloured bullet glyph followed by the description text, both
 * at 16sp. The init block creates and adds the two TextViews and then sets the bullet's right
 * margin. The row's own bottom margin is set later, once the row is attached.
 */
package com.evtetec.android.main.flights.fareFamilies

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.android.R
import com.evtetec.android.kotlinGlobalClasses.toDp

class FareFamilyDescriptionMarkdownTextView(context: Context, private val descriptionText: SpannableStringBuilder) :
    LinearLayout(context) {

    private lateinit var descriptionTv: TextView
    private lateinit var markdownTv: TextView

    init {
        setParams()
    }

    private fun setParams() {
        orientation = HORIZONTAL
        // Must run before setLParams, because the bullet only receives layout params when it is
        // added to this layout.
        addViews()
        setLParams()
    }

    private fun addViews() {
        markdownTv = getMarkdownTv()
        descriptionTv = getDescriptionTextView()
        super.addView(markdownTv)
        super.addView(descriptionTv)
    }

    private fun getMarkdownTv() =
        TextView(context).apply {
            text = "\u2022"
            setTextColor(ContextCompat.getColor(context, R.color.markdown_point))
            textSize = 16F
            setTypeface(null, Typeface.BOLD)
        }

    private fun getDescriptionTextView() =
        TextView(context).apply {
            text = descriptionText
            setTextColor(Color.BLACK)
            textSize = 16F
        }

    private fun setLParams() {
        (markdownTv.layoutParams as LayoutParams).apply {
            rightMargin = 8.5F.toDp(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as LayoutParams).apply {
            // Set on attach because the row's layout params come from its parent. The cast
            // requires that parent to supply LinearLayout.LayoutParams.
            bottomMargin = 10F.toDp(context)
        }
    }
}
