/*
 * Turns an image view into a circular check control that broadcasts its state through a subject.
 * Each write to isChecked emits on checkObservable. An internal subscriber swaps the on/off
 * drawable, and whenChecked adds outside subscribers. Clicks call check(), which acts only after
 * addToRadioGroup has linked a RadioGroup; that group then leaves only the clicked member checked.
 */
package com.evtetec.android.kotlinGlobalClasses.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.android.R
import io.reactivex.subjects.PublishSubject

class CheckBoxCircular(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    var isChecked = false
        private set(value) {
            field = value
            checkObservable.onNext(value)
        }

    private var radioGroup: RadioGroup? = null

    private var asRadio = false

    private val checkObservable: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    init {
        setParams()
    }

    private fun setParams() {
        setListeners()
        // Subscribing before the initial false write lets that emission draw the off icon.
        setSubscribers()
        isChecked = false
    }

    private fun setListeners() {
        setOnClickListener {
            check()
        }
    }

    private fun setSubscribers() {
        checkObservable.subscribe {
            setIconBackground(if (it) R.drawable.ic_radio_on else R.drawable.ic_radio_off)
        }
    }

    private fun setIconBackground(background: Int) {
        setBackgroundResource(background)
    }

    fun check() {
        if (radioGroup != null) {
            if (asRadio) {
                radioGroup?.check(this)
            } else {
                isChecked = !isChecked
            }
        }
    }

    fun unCheck() {
        isChecked = false
    }

    fun addToRadioGroup(radioGroup: RadioGroup) {
        this.radioGroup = radioGroup
        asRadio = true
        radioGroup.add(this)
    }

    /**
     * The subject does not replay, so body sees only changes after this call, never the current
     * state.
     */
    fun whenChecked(body: (isChecked: Boolean) -> Unit) {
        checkObservable.subscribe {
            body(it)
        }
    }

    class RadioGroup {
        private val buttonList = mutableListOf<CheckBoxCircular>()

        fun add(check: CheckBoxCircular) {
            buttonList.run {
                // A button added twice is kept once.
                if (!contains(check)) add(check)
            }
        }

        // Checks the given button and unchecks all others in the group
        fun check(check: CheckBoxCircular) {
            // Every member's setter runs and emits, even when unchanged: with three buttons,
            // checking the second emits false, true, false.
            buttonList.forEach {
                it.isChecked = it == check
            }
        }

    }
}
