/*
 * Shows one card per fare family and tracks a single selected position, and each card's price is
 * shown as the difference from the selected fare's price. Each bind sets the texts, click
 * listeners and selection styling, and the first bind of position 0 also selects that card and
 * notifies the listener. Choosing a card through the header, the action button or an info callback
 * answered with true moves selectedPosition and restyles that holder. It then calls
 * notifyItemChanged on the other rows so their styling and price differences are rebuilt from the
 * new selection. The card height is stored through setCardHeight and applied on each later bind.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.android.kotlinGlobalClasses.design.CheckBoxCircular
import com.evtetec.android.kotlinGlobalClasses.getWithCurrencyAndDigitSymbol
import com.evtetec.android.kotlinGlobalClasses.makeInvisibleIf
import com.google.android.material.card.MaterialCardView

class FareFamilyRecyclerViewAdapter(
    private val models: List<Model>, private val listener: Listener
) : RecyclerView.Adapter<FareFamilyRecyclerViewAdapter.Holder>() {

    /**
     * Starts at 0 to match the automatic selection of the first card.
     */
    private var selectedPosition = 0
    /**
     * Makes the automatic selection and its listener call happen once; later binds of position 0,
     * such as after scrolling back, only restyle it from selectedPosition.
     */
    private var isInitItemSelected = false
    private var cardHeight = 0
    private val radioGroup = CheckBoxCircular.RadioGroup()

    interface Listener {
        fun onRecyclerViewItemSelected(position: Int)
        fun onRecyclerViewInfoClicked(position: Int, itemSelected: (Boolean) -> Unit)
    }

    data class Model(
        val header: String, val description: CharSequence, val price: Int, val showInfoIcon: Boolean
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fare_family_card_item, parent, false)
        )
    }

    override fun getItemCount() = models.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.setParams(position)
        holder.setCardHeight(cardHeight)
    }

    /**
     * Only stores the height, so cards that are already bound keep their old height until they are
     * bound again.
     */
    fun setCardHeight(height: Int) {
        cardHeight = height
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        private lateinit var actionButton: ConstraintLayout
        private lateinit var actionTv: TextView
        private lateinit var headerTv: TextView
        private lateinit var infoIcon: ImageView
        private lateinit var priceTv: TextView
        private lateinit var descriptionTv: TextView
        private lateinit var checkIcon: ImageView
        private lateinit var cardView: MaterialCardView

        init {
            viewsInit()
        }

        fun setParams(position: Int) {
            setTexts(position)
            setListeners(position)
            if (position == 0 && !isInitItemSelected) {
                isInitItemSelected = true
                setButtonSelected(true)
                listener.onRecyclerViewItemSelected(position)
            } else setButtonSelected(selectedPosition == position)
        }

        fun setCardHeight(height: Int) {
            // A height of 0, the default before any call to setCardHeight, leaves the inflated
            // layout height in place.
            if (height > 0) {
                cardView.layoutParams.height = height
                cardView.requestLayout()
            }
        }

        private fun viewsInit() {
            actionButton = itemView.findViewById(R.id.actionButton)
            actionTv = itemView.findViewById(R.id.actionTv)
            headerTv = itemView.findViewById(R.id.fareNameTv)
            infoIcon = itemView.findViewById(R.id.infoIcon)
            priceTv = itemView.findViewById(R.id.priceTv)
            descriptionTv = itemView.findViewById(R.id.shortTextTv)
            checkIcon = itemView.findViewById(R.id.checkIv)
            cardView = itemView.findViewById(R.id.ff_card_item)
        }

        /**
         * selectedPosition is changed before setPrices runs, so this card gets a zero difference
         * and shows its check icon. The card that was selected before is not restyled here, but by
         * its rebind from updatePrice, where setParams compares its position with the new
         * selectedPosition.
         */
        private fun onItemSelected(position: Int) {
            with(position) {
                selectedPosition = this
                setButtonSelected(true)
                setPrices(this)
                listener.onRecyclerViewItemSelected(this)
                updatePrice(this)
            }
        }

        // Rebinds every other item so its price difference follows the new selection
        private fun updatePrice(position: Int) {
            models.indices.forEach { index ->
                if (index != position) notifyItemChanged(index)
            }
        }

        private fun setPrices(position: Int) {
            // Only the selected card shows the check icon in place of a price.
            priceTv.makeInvisibleIf(position == selectedPosition)
            checkIcon.makeInvisibleIf(position != selectedPosition)
            priceTv.text = getPriceToShow(itemView.context, position)
        }

        /**
         * The difference is taken from the selected fare's price: if the selected price is 100, a
         * fare of 130 gives 30 and a fare of 80 gives -20, and both are formatted by
         * getWithCurrencyAndDigitSymbol.
         */
        private fun getPriceToShow(context: Context, position: Int) =
            (models[position].price - models[selectedPosition].price).getWithCurrencyAndDigitSymbol(
                context
            )

        private fun setTexts(position: Int) {
            headerTv.text = models[position].header
            descriptionTv.text = models[position].description
            infoIcon.makeInvisibleIf(!models[position].showInfoIcon)
            setPrices(position)
        }

        private fun setListeners(position: Int) {
            setInfoIconClickListener(position)
            setActionClickListener(position)
        }

        private fun setInfoIconClickListener(position: Int) {
            infoIcon.setOnClickListener {
                // Selection happens only if the receiver calls back with true, and it uses the
                // position captured when this card was bound.
                listener.onRecyclerViewInfoClicked(position) { isSelected ->
                    if (isSelected) onItemSelected(position)
                }
            }
            // A tap on the header selects the card at once, without going through the listener's
            // info flow.
            headerTv.setOnClickListener {
                onItemSelected(position)
            }
        }

        private fun setActionClickListener(position: Int) {
            actionButton.setOnClickListener {
                // This updatePrice skips the old selection and the one inside onItemSelected skips
                // the new one. When a different card is chosen, the two calls together ask for
                // every row to be rebound, the new card included.
                updatePrice(selectedPosition)
                onItemSelected(position)
            }
        }

        private fun setButtonSelected(isSelected: Boolean) {
            if (isSelected) {
                actionButton.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.bg_btn_grey2_radius_8)
                actionTv.text = itemView.context.getString(R.string.button_fare_families_chosen)
                cardView.setStrokeColor(AppCompatResources.getColorStateList(itemView.context, R.color.blue))
            } else {
                actionButton.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.bg_btn_blue_radius_8)
                actionTv.text = itemView.context.getString(R.string.button_fare_families_choose)
                cardView.setStrokeColor(
                    AppCompatResources.getColorStateList(
                        itemView.context, android.R.color.transparent
                    )
                )
            }
            checkIcon.makeInvisibleIf(!isSelected)
        }
    }
}
