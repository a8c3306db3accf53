/*
 * Horizontal RadioGroup with one RadioButton per AirplaneChangeOption, labelled with the option's
 * name and tagged with the option itself. A check change maps the checked id back to its option
 * through the tag and hands it to the setOnSwitch callback; select goes the other way, from option
 * to tag to id.
 */
package com.evtetec.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption

/**
 * Row of words, one per airplane change option, of which one is selected at a time.
 */
class WordSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private var onSwitch: ((AirplaneChangeOption) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        AirplaneChangeOption.values().forEach { option ->
            addView(RadioButton(context).apply {
                id = generateViewId()
                tag = option
                text = option.name
            })
        }
        // checkedId is -1 when the group is cleared; findViewById then returns null, so no
        // callback runs.
        setOnCheckedChangeListener { group, checkedId ->
            val option = group.findViewById<RadioButton>(checkedId)?.tag as AirplaneChangeOption?
            option?.let { onSwitch?.invoke(it) }
        }
    }

    fun setOnSwitch(onSwitch: (AirplaneChangeOption) -> Unit) {
        this.onSwitch = onSwitch
    }

    fun select(option: AirplaneChangeOption) {
        // check notifies the listener above only when the id changes, so selecting the option that
        // is already checked does not call onSwitch.
        check(findViewWithTag<RadioButton>(option).id)
    }
}
