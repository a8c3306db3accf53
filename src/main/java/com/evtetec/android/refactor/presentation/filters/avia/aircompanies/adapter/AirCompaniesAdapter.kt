/*
 * Shows the airline filter list, where each row has a name, a checkbox and a logo fetched by Glide
 * from a URL built from the airline code. onCreateViewHolder inflates a row, and onBindViewHolder
 * passes the item and the click callback to the holder's bind. Each tap writes the new selection
 * straight into the shared SelectableCodeNameData item before the callback runs. getDiffCallback
 * gives DiffUtil its rules: rows are matched by airline code and compared only by isSelected.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.android.R
import com.evtetec.android.network.UrlManager
import com.evtetec.android.refactor.core.adapter.BaseItemsAdapter
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The list goes to BaseItemsAdapter as its items. onAirlineClicked receives the item that was just
 * changed, with isSelected already updated.
 */
class AirCompaniesAdapter(
    airCompany: MutableList<SelectableCodeNameData> = ArrayList(),
    private val onAirlineClicked: (data: SelectableCodeNameData) -> Unit
) : BaseItemsAdapter<SelectableCodeNameData, AirCompaniesAdapter.AirCompanyViewHolder>(airCompany) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirCompanyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.search_flights_result_ac_list_item_air_company,
                parent,
                false
            )
        return AirCompanyViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AirCompanyViewHolder, position: Int) {
        val data = items[position]
        holder.bind(data, data.isSelected, onAirlineClicked)
    }

    override fun getDiffCallback(
        oldItems: List<SelectableCodeNameData>,
        newItems: List<SelectableCodeNameData>
    ): DiffUtil.Callback {
        return object : DiffUtil.Callback() {

            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            /**
             * Rows match by airline code alone, so two entries with the same code count as the
             * same row.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].codeNameData.code() == newItems[newItemPosition].codeNameData.code()

            /**
             * Only the selection is compared, so a new name with the same code and the same
             * selection counts as unchanged and the row is not rebound.
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].isSelected == newItems[newItemPosition].isSelected
        }
    }

    class AirCompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvAirlineName: TextView =
            itemView.findViewById(R.id.search_flights_result_ac_list_item_air_company_text_name)

        private val cbSelectAirline: CheckBox =
            itemView.findViewById(R.id.air_company_check_box)

        private val imgAirlineLogo: ImageView =
            itemView.findViewById(R.id.search_flights_result_ac_list_item_air_company_image_logo)

        fun bind(
            airCompany: SelectableCodeNameData,
            isSelected: Boolean,
            onAirlineClicked: (data: SelectableCodeNameData) -> Unit
        ) {
            // The logo load is posted to the view's queue, so it runs later on the UI thread
            // instead of during this bind.
            itemView.post {
                val newAirlineLogoUrl = UrlManager.getNewAirlineLogoUrl(airCompany.codeNameData.code())
                Glide.with(itemView.context)
                    .load(newAirlineLogoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .onlyRetrieveFromCache(false)
                    .placeholder(R.drawable.ic_air_company_placeholder)
                    .error(R.drawable.ic_air_company_placeholder)
                    .skipMemoryCache(false)
                    .into(imgAirlineLogo)
            }
            tvAirlineName.text = airCompany.codeNameData.name()
            // Both listeners are set again on every bind, so a recycled holder always reports the
            // item it currently shows.
            cbSelectAirline.isChecked = isSelected
            cbSelectAirline.setOnClickListener {
                // The checkbox has already toggled itself when this click fires, so its new state
                // is copied into the item.
                airCompany.isSelected = cbSelectAirline.isChecked
                onAirlineClicked(airCompany)
            }
            itemView.setOnClickListener {
                // A tap on the row does not reach the checkbox, so it is flipped here by hand. For
                // example, tapping an unchecked row sets isChecked to true, then isSelected to
                // true, and then calls the callback.
                cbSelectAirline.isChecked = !cbSelectAirline.isChecked
                airCompany.isSelected = cbSelectAirline.isChecked
                onAirlineClicked(airCompany)
            }
        }
    }
}
