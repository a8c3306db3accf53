package com.evtetec.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * SeekBar whose range starts at a minimum value: setMax and setProgress take values in
 * [minValue, max], and observers get them back in that range.
 */
class MinValueSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    // 0 while the superclass constructor calls setMax/setProgress.
    private var minValue = 0

    /**
     * Call before setMax and setProgress.
     */
    fun setMinValue(minValue: Int) {
        this.minValue = minValue
    }

    override fun setMax(max: Int) {
        super.setMax(max - minValue)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress - minValue)
    }

    /**
     * Replaces any earlier observer; called on every change, by the user or from code.
     */
    fun observeProgress(onProgress: (Int) -> Unit) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onProgress(progress + minValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
