/*
 * Pairs a View that shows progress and handles a tapped row with a Presenter that supplies the
 * list adapter and each row's title and URL.
 */
package com.evtetec.android.main.legalDocuments

import android.content.Context

interface Body {

    interface View {
        fun showProgress()

        fun hideProgress()

        fun onItemSelected(position: Int)
    }

    interface Presenter {
        fun getLegalDocumentsRecViewAdapter(context: Context): LegalDocumentsRecViewAdapter

        fun getLegalDocumentsUrlByListPosition(position: Int): String

        fun getLegalDocumentsTitleByPosition(context: Context,position: Int): String
    }

}
