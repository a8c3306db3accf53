/*
 * An image view that works as a checkbox, or as a radio button once it joins a RadioGroup. Every
 * state change goes through setChecked, which pushes the value into a PublishSubject. The
 * subscriber registered during construction swaps the background icon, and whenChecked adds more
 * subscribers. A click calls check, which either flips the state or lets the group decide.
 */
package com.evtetec.core.kotlinGlobalClasses.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.core.R
import io.reactivex.subjects.PublishSubject

@SuppressLint("AppCompatCustomView")
class CheckBoxCircular @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    private var isChecked = false
    private var asRadio = false
    /**
     * A PublishSubject does not replay values, so callbacks added through whenChecked after
     * construction never receive the initial false.
     */
    private val checkObservable = PublishSubject.create<Boolean>()
    private var radioGroup: RadioGroup? = null

    fun isChecked() = isChecked

    private fun setChecked(value: Boolean) {
        isChecked = value
        checkObservable.onNext(value)
    }

    init {
        setParams()
    }

    private fun setParams() {
        setListeners()
        setSubscribers()
        // This runs after setSubscribers so that the first emission reaches the icon subscriber
        // and shows the off drawable from the start.
        setChecked(false)
    }

    private fun setListeners() {
        setOnClickListener {
            check()
        }
    }

    private fun setSubscribers() {
        checkObservable.subscribe {
            //вид кнопки меняется только по изменению статуса
            setIconBackground(if(it) R.drawable.ic_radio_on else R.drawable.ic_radio_off)
        }
    }

    private fun setIconBackground(background: Int) {
        setBackgroundResource(background)
    }

    fun check() {
        if (asRadio) {
            // In radio mode a click on an already checked button leaves it checked, because the
            // group sets only this one to true.
            radioGroup?.check(this)
        } else setChecked(!isChecked)
    }

    fun unCheck() {
        setChecked(false)
    }

    fun addToRadioGroup(radioGroup: RadioGroup) {
        this.radioGroup = radioGroup
        asRadio = true
        radioGroup.add(this)
    }

    fun whenChecked(body: (Boolean) -> Unit) {
        checkObservable.subscribe { body.invoke(it) }
    }

    class RadioGroup {
        private val buttonList = mutableListOf<CheckBoxCircular>()

        fun add(check: CheckBoxCircular) {
            buttonList.forEach {
                // The return leaves add itself, not just the lambda, so a button that is already
                // listed is never added twice.
                if (it == check) return
            }
            buttonList.add(check)
        }
        fun check(check: CheckBoxCircular) {
            // Every member emits on each call, including unchanged ones, so whenChecked listeners
            // also receive false for the other buttons.
            buttonList.forEach { it.setChecked(it == check) }
        }
    }
}
