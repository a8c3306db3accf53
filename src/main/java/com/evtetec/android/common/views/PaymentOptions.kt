/*
 * A LinearLayout that shows a radio group of payment processing categories and maps radio button
 * ids to ProcessingCategory values and back. setAvailableCategories makes the offered buttons
 * visible. selectCategory checks one of them. Every checked change reaches the listener set
 * through setOnProcessingCategoryChangeListener. SberPay and Deposit also depend on isPhysics, and
 * SberPay also depends on whether the Sberbank Online app is installed.
 */
package com.evtetec.android.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.evtetec.android.R
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

class PaymentOptions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val radioGroup: RadioGroup
    private var isChanged = false
    private val sberbankOnlineManager = SberbankOnlineManager()
    /**
     * Read once at construction, so a later change in SessionManager does not affect this view.
     */
    val isPhysics = SessionManager.getIsPhysic()

    init {
        orientation = VERTICAL
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The third argument is true, so the inflated buttons become children of this layout and
        // findViewById can reach them.
        inflater.inflate(R.layout.flights_payment_options, this, true)
        radioGroup = findViewById(R.id.radio_group)
    }

    fun setOnProcessingCategoryChangeListener(listener: ProcessingCategoryChangeListener) {
        isChanged = true
        // Only one listener is kept, so a second call replaces the first. The listener also fires
        // for programmatic selectCategory calls, but only when the checked id actually changes.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val processingCategory = when (checkedId) {
                R.id.bank_card -> ProcessingCategory.Card
                R.id.reserved -> ProcessingCategory.Booking
                R.id.deposit -> ProcessingCategory.Deposit
                R.id.sberpay -> ProcessingCategory.SberPay
                R.id.sbp -> ProcessingCategory.SBP
                else -> error("No checked category")
            }

            val bankBox = findViewById<RadioButton>(R.id.bank_card)

            // Without the Sberbank Online app SberPay can't be used, so fall back to the bank card
            if (isPhysics && !sberbankOnlineManager.isSberbankOnlineInstalled(context) && checkedId == R.id.sberpay) {
                // Checking bank_card runs this listener again with R.id.bank_card. For example,
                // picking SberPay without the app installed delivers Card to the listener and
                // never delivers SberPay.
                bankBox.setChecked(true);
            }
            else
            {
                listener.onProcessingCategoryChange(processingCategory)
            }
        }
    }

    /**
     * A category without a mapped button throws IllegalStateException through error().
     */
    fun selectCategory(selectedCategory: ProcessingCategory) {
        val categoryId = when (selectedCategory) {
            ProcessingCategory.Card -> R.id.bank_card
            ProcessingCategory.Booking -> R.id.reserved
            ProcessingCategory.Deposit -> R.id.deposit
            ProcessingCategory.SBP -> R.id.sbp
            ProcessingCategory.SberPay -> R.id.sberpay
            else -> error("Unsupported category")
        }
        radioGroup.check(categoryId)
    }

    /**
     * Only sets buttons to VISIBLE and never hides any. Categories missing from the set keep their
     * layout visibility, and a second call with a smaller set leaves the earlier buttons showing.
     */
    fun setAvailableCategories(availableCategories: Set<ProcessingCategory>) {

        val sberpayBox = findViewById<RadioButton>(R.id.sberpay)
        val depositBox = findViewById<RadioButton>(R.id.deposit)
        val bankBox = findViewById<RadioButton>(R.id.bank_card)
        val sbpBox = findViewById<RadioButton>(R.id.sbp)
        val reserveBox = findViewById<RadioButton>(R.id.reserved)


        availableCategories.forEach{
            when (it) {
                ProcessingCategory.Card -> { bankBox.visibility = View.VISIBLE }
                ProcessingCategory.Booking -> { reserveBox.visibility = View.VISIBLE }
                ProcessingCategory.Deposit ->
                    { if(!isPhysics){ depositBox.visibility = View.VISIBLE } }
                ProcessingCategory.SBP -> { sbpBox.visibility = View.VISIBLE }
                ProcessingCategory.SberPay ->
                {
                    if(isPhysics && sberbankOnlineManager.isSberbankOnlineInstalled(context)){
                        sberpayBox.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }
    }

}
