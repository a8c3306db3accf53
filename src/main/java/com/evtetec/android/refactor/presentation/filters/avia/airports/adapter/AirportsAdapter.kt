/*
 * Shows selectable airports in a RecyclerView list, one row per airport with its name, code and a
 * check box. A row holder binds the item, and taps on either the box or the row write the new
 * checked state into the item itself before reporting the item through onAirportClicked. The diff
 * callback tells two entries apart by airport code and treats them as changed only when their
 * selection flag differs.
 */
package com.evtetec.android.refactor.presentation.filters.avia.airports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.android.R
import com.evtetec.android.refactor.core.adapter.BaseItemsAdapter
import com.evtetec.android.refactor.model.filters.avia.SelectableCodeNameData

/**
 * The same airports list is given to BaseItemsAdapter. Here getItemCount and onBindViewHolder read
 * that field directly.
 */
class AirportsAdapter(
    private val airports: MutableList<SelectableCodeNameData> = arrayListOf(),
    private val onAirportClicked: (airport: SelectableCodeNameData) -> Unit
) :
    BaseItemsAdapter<SelectableCodeNameData, AirportsAdapter.AirPortViewHolder>(airports) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirPortViewHolder {
        return AirPortViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.flights_filters_list_item_air_port, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return airports.size
    }

    override fun onBindViewHolder(holder: AirPortViewHolder, position: Int) {
        holder.bind(airports[position], onAirportClicked)
    }

    override fun getDiffCallback(
        oldItems: List<SelectableCodeNameData>,
        newItems: List<SelectableCodeNameData>
    ): DiffUtil.Callback {
        return object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            /**
             * Entries are matched by airport code, so two entries with equal codes count as the
             * same item.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].codeNameData.code() ==
                        newItems[newItemPosition].codeNameData.code()
            }

            /**
             * Only the selection flag is compared. A name change under the same code is not seen
             * as a content change, so that row is not rebound by the diff.
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].isSelected ==
                        newItems[newItemPosition].isSelected
            }
        }
    }

    class AirPortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var name: TextView
        var code: TextView
        var view: View
        var checkBox: CheckBox

        init {
            name = itemView.findViewById(R.id.search_flights_result_ac_list_item_air_port_text_name)
            code = itemView.findViewById(R.id.search_flights_result_ac_airport_code)
            view = itemView.findViewById(R.id.search_flights_result_ac_list_item_air_port_linear_content)
            checkBox = itemView.findViewById(R.id.air_port_check_box)
        }

        fun bind(
            airPort: SelectableCodeNameData,
            onAirportClicked: (airport: SelectableCodeNameData) -> Unit
        ) {
            name.text = airPort.codeNameData.name()
            code.text = airPort.codeNameData.code()
            checkBox.isChecked = airPort.isSelected
            // Listeners are set again on each bind and replace the old ones, so a recycled holder
            // always writes into the airport it now shows. By the time this runs the box has
            // already toggled itself, so its new state is copied into the item before the
            // callback.
            checkBox.setOnClickListener {
                airPort.isSelected = checkBox.isChecked
                onAirportClicked(airPort)
            }
            // A tap on the row toggles the box by hand. For example, an unchecked row becomes
            // checked and isSelected becomes true, and then the same item is reported as for a box
            // tap.
            view.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                airPort.isSelected = checkBox.isChecked
                onAirportClicked(airPort)
            }
        }
    }
}
