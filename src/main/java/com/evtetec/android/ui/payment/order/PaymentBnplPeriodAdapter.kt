/*
 * Lists payment period options as selectable chips and reports the tapped index to an
 * ItemBnplPeriodClickListener. Each row's label comes from its option's period unit and length.
 * Its highlight comes from one active position: the last tapped index if there is one, otherwise
 * the selectedBNPLPosition passed in, otherwise each item's own isActive flag. Taps also rewrite
 * the isActive flags on the shared item list.
 */
package com.evtetec.android.ui.payment.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.android.R
import com.evtetec.domain.models.payment.CreditPaymentVariants
import com.evtetec.domain.models.payment.CreditPaymentVariantsUnit

internal class PaymentBnplPeriodAdapter(
    private val items: List<CreditPaymentVariants>,
    private val itemClickListener: ItemBnplPeriodClickListener,
    private val selectedBNPLPosition: Int
) : RecyclerView.Adapter<PaymentBnplPeriodAdapter.ViewHolder>() {

    // -1 while the user has not picked a period yet
    private var currentPosition: Int = -1
    /**
     * Set from the parent in onCreateViewHolder and used by bind, so bind works only after a
     * holder has been created.
     */
    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.bnplItemTextView)

        fun bind(item: CreditPaymentVariants) {
            // A missing period becomes -1, which in the COUNT branch falls through to the
            // five-or-more string.
            val intPeriod = item.creditPeriod ?: -1
            val stringId = when (item.creditPeriodUnit) {
                CreditPaymentVariantsUnit.MONTH -> {
                    R.string.bnpl_period_short_month
                }

                CreditPaymentVariantsUnit.YEAR -> {
                    R.string.bnpl_period_short_year
                }

                // COUNT picks the string by number: 1 gives bnpl_payment_count, 3 gives
                // bnpl_payment_counts_2_4 and 7 gives bnpl_payment_counts_5_more.
                CreditPaymentVariantsUnit.COUNT -> {
                    when (intPeriod) {
                        1 -> {
                            R.string.bnpl_payment_count
                        }

                        in 2..4 -> {
                            R.string.bnpl_payment_counts_2_4
                        }

                        else -> {
                            R.string.bnpl_payment_counts_5_more
                        }
                    }
                }

                else -> {
                    // Any unit other than MONTH, YEAR and COUNT, including null, uses the week
                    // string.
                    R.string.bnpl_period_short_week
                }
            }
            // The format argument is the raw creditPeriod, not intPeriod.
            textView.text = context.getString(stringId, item.creditPeriod)
        }

        fun updateState(isActive: Boolean) {
            val (bgId, textColorId) = if (isActive) {
                R.drawable.bg_white_radius_4 to R.color.black_141414
            } else {
                R.drawable.bg_btn_grey_radius_4 to R.color.grey_soft
            }

            textView.background = ContextCompat.getDrawable(textView.context, bgId)
            textView.setTextColor(ContextCompat.getColor(textView.context, textColorId))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so a holder is never recycled
        // for a different position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bnpl_period, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])

        // For example, with selectedBNPLPosition 2 and no tap yet, row 2 is highlighted; after a
        // tap on row 0, currentPosition 0 takes over.
        val currentActivePosition = if (currentPosition == -1) selectedBNPLPosition else currentPosition
        // When neither position is set, the row follows its item's isActive flag.
        holder.updateState(if (currentActivePosition != -1) (position == currentActivePosition) else items[position].isActive)

        holder.itemView.setOnClickListener {
            // currentActivePosition is the value captured at bind time; when it is -1, the first
            // item is treated as the active one.
            if (currentActivePosition != -1) {
                items[currentActivePosition].isActive = false
            } else {
                items.first().isActive = false
            }

            // The holder's current adapter position is stored and reported, while isActive is set
            // on the item at the bound position.
            currentPosition = holder.bindingAdapterPosition
            items[position].isActive = true
            holder.updateState(true)
            itemClickListener.onClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
