/*
 * Lists fare family models in a vertical RecyclerView and answers its callbacks. The shared
 * modelsList in the companion is handed to the adapter once in onCreate. The same list is indexed
 * by position when an item is selected or its info control is tapped. Selecting writes the header
 * into the text view, and the info callback shows the header as a toast.
 */
package com.evtetec.android.kotlinGlobalClasses.testClasses

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.android.databinding.ActivityFfRecyclerViewTestBinding
import com.evtetec.android.kotlinGlobalClasses.showToast
import com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter.FareFamilyRecyclerViewAdapter
import com.evtetec.core.utils.applyBottomInsetToPadding

class FareFamilyRecyclerTestActivity : AppCompatActivity(),
    FareFamilyRecyclerViewAdapter.Listener {

    companion object {
        /**
         * Must be assigned before the activity is created. The adapter keeps the list it got in
         * onCreate, so a later reassignment changes only what the callbacks index, not what the
         * list shows.
         */
        var modelsList: List<FareFamilyRecyclerViewAdapter.Model> = emptyList()
    }

    private lateinit var binding: ActivityFfRecyclerViewTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFfRecyclerViewTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyBottomInsetToPadding()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FareFamilyRecyclerTestActivity)
            adapter = getAdapter(modelsList = modelsList)
        }

    }

    private fun getAdapter(modelsList: List<FareFamilyRecyclerViewAdapter.Model>): FareFamilyRecyclerViewAdapter {
        return FareFamilyRecyclerViewAdapter(
            models = modelsList,
            listener = this
        )
    }

    override fun onRecyclerViewItemSelected(position: Int) {
        val header = modelsList[position].header
        binding.tv.text = "clicked $header"
    }

    override fun onRecyclerViewInfoClicked(position: Int, itemSelected: (selected: Boolean) -> Unit) {
        modelsList[position].header.showToast(context = this@FareFamilyRecyclerTestActivity)
    }
}
