/*
 * Binds a list of document titles to rows inflated from item_legal_documents_rec_view and passes
 * each row's tap to a Listener with that row's position. Each Holder looks up its container and
 * text views once, when it is built. onBindViewHolder then sets the text and replaces the
 * container's click listener, so a recycled holder reports the position it was last bound to.
 */
package com.evtetec.android.main.legalDocuments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.android.R

class LegalDocumentsRecViewAdapter(private val docs: List<String>, private val listener: Listener) :
    RecyclerView.Adapter<LegalDocumentsRecViewAdapter.Holder>() {

    interface Listener {
        fun onItemSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_legal_documents_rec_view, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return docs.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.setText(docs[position])
        // The click lambda captures the position at bind time; docs is read-only here, so that
        // position stays valid.
        holder.setListeners(position)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var mainContainer: View
        private lateinit var itemTv: TextView

        init {
            viewsInit()
        }


        private fun viewsInit() {
            mainContainer = itemView.findViewById(R.id.main_container_legal_documents)
            itemTv = itemView.findViewById(R.id.itemTv)
        }

        fun setText(text: String) {
            itemTv.text = text
        }

        fun setListeners(position: Int) {
            mainContainer.setOnClickListener {
                listener.onItemSelected(
                    position
                )
            }
        }


    }
}
