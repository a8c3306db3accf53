/*
 * Shows a fixed list of payment methods as single-choice rows. Each row has a localized name, a
 * logo picked by processing category and an optional discount priced in the user's search
 * currency. One selectedPosition is shared by all bound rows. While it is still -1, each radio
 * button takes its state from the item's checked or default flag; after that, from
 * selectedPosition. A button that becomes checked records its position and reports it to the item
 * click listener. Context is captured when a view holder is created, so price formatting works
 * only after onCreateViewHolder has run.
 */
package com.evtetec.android.ui.payment.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.core.common.utils.AwadSpannableStringBuilder
import com.evtetec.core.common.utils.Currency
import com.evtetec.domain.models.payment.PaymentMethod
import com.evtetec.domain.models.payment.ProcessingCategory

internal class PaymentPaymentMethodAdapter(
    private val arrayList: List<PaymentMethod>,
    private val itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<PaymentPaymentMethodAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * -1 means no row is selected yet; otherwise it holds the adapter position of the checked row.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_method, parent, false)
        context = parent.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val name: Int
        // Deposit, Booking and DepositBooking keep this fallback logo, since their branches set
        // only the name.
        var logo = R.drawable.booking

        // Every branch must assign name, because it is a val read after the when.
        when (arrayList[position].category) {
            ProcessingCategory.SBP -> {
                name = R.string.sbp
                logo = R.drawable.ic_sbp_colored
            }
            ProcessingCategory.SberPay -> {
                name = R.string.sberpay
                logo = R.drawable.ic_sber_pay_colored
            }
            ProcessingCategory.Deposit -> {
                name = R.string.label_deposit
            }
            ProcessingCategory.Card -> {
                name = R.string.bank_card
                logo = R.drawable.card2
            }
            ProcessingCategory.Booking, ProcessingCategory.DepositBooking -> {
                name = R.string.booking
            }
            ProcessingCategory.SberBNPL -> {
                name = R.string.sber_bnpl
                logo = R.drawable.ic_sber_bnpl
            }
            ProcessingCategory.Podeli -> {
                name = R.string.podeli
                logo = R.drawable.ic_podeli
            }
        }

        // A null discountAmount hides the view explicitly, so a rebound holder never keeps an
        // earlier discount visible.
        arrayList[position].discountAmount?.let {
            holder.discount.text = getPriceText(it, Currency.getUserSearchCurrency())
            holder.discount.visibility = View.VISIBLE
        } ?: run {
            holder.discount.visibility = View.GONE
        }

        holder.name.text = holder.itemView.resources.getString(name)
        holder.logo.setImageResource(logo)
        // Until the user picks a method, the checked or default one is preselected
        holder.radioButton.isChecked =
            if (selectedPosition != -1) {
                position == selectedPosition
            } else {
                arrayList[position].isChecked || arrayList[position].isDefault
            }

        // This records the preselected row, so later binds compare positions instead of flags. If
        // several items are flagged, the first flagged row bound keeps the check and the others
        // show unchecked.
        if (holder.radioButton.isChecked)
            selectedPosition = holder.bindingAdapterPosition

        // Only a change to checked updates selectedPosition and calls the listener with the
        // holder's current adapter position.
        holder.radioButton.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected) {
                selectedPosition = holder.bindingAdapterPosition
                itemClickListener.onClick(holder.bindingAdapterPosition)
            }
        }

        // Tapping the row toggles the radio button unless it is already the selected one
        holder.layout.setOnClickListener {
            if (selectedPosition != holder.bindingAdapterPosition) {
                holder.radioButton.isChecked = !holder.radioButton.isChecked
            }
        }
    }

    override fun getItemCount(): Int = arrayList.size

    /**
     * This puts the currency symbol after the amount and relies on the context set in
     * onCreateViewHolder.
     */
    private fun getPriceText(price: Int, currency: Currency): CharSequence {
        return with(AwadSpannableStringBuilder(context)) {
            appendPriceWithCurrencySymbolEnd(price, currency)
            build()
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returning the position gives each row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int = position


    /**
     * Looks up the row's views once, when the row is inflated.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val radioButton: RadioButton = v.findViewById(R.id.paymentMethodRadioButton)
        val name: TextView = v.findViewById(R.id.paymentMethodName)
        val discount: TextView = v.findViewById(R.id.paymentMethodDiscount)
        val logo: ImageView = v.findViewById(R.id.paymentMethodLogo)
        val layout: ConstraintLayout = v.findViewById(R.id.paymentMethodLayout)
    }
}
