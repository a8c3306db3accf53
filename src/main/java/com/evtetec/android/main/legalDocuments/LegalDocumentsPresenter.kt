package com.evtetec.android.main.legalDocuments

import android.content.Context

/**
 * Also serves as the adapter's click listener and forwards taps to the view.
 */
class LegalDocumentsPresenter(private val viewState: Body.View) : Body.Presenter,
    LegalDocumentsRecViewAdapter.Listener {

    /**
     * Returns headers list for recycler view
     *
     * @param context Context used to resolve the header strings
     * @see LegalDocumentsRepository
     */
    private fun getLegalDocsHeadersList(context: Context): List<String> {
        return LegalDocumentsRepository.getLegalDocumentsHeadersList(context)
    }

    /**
     * Returns RecyclerView adapter
     *
     * @see LegalDocumentsRecViewAdapter
     */
    override fun getLegalDocumentsRecViewAdapter(context: Context): LegalDocumentsRecViewAdapter {
        return LegalDocumentsRecViewAdapter(getLegalDocsHeadersList(context), this)
    }

    /**
     * @param context Context used to resolve the header strings
     * @param position item position
     */
    override fun getLegalDocumentsTitleByPosition(context: Context, position: Int): String {
        // Builds the whole header list again to pick one title; a position outside 0..6 throws
        // IndexOutOfBoundsException.
        return LegalDocumentsRepository.getLegalDocumentsHeadersList(context)[position]
    }

    /**
     * Returns url by item position from recycler view
     *
     * @param position item position
     */
    override fun getLegalDocumentsUrlByListPosition(position: Int) =
        LegalDocumentsRepository.getLegalDocumentsUrlByPosition(position)

    /**
     * Calls when user select item from  recycler view
     *
     * @param position Item position from recycler view
     */
    override fun onItemSelected(position: Int) {
        // Passes the adapter position through unchanged, so the view looks up the URL for the same
        // index.
        viewState.onItemSelected(position)
    }

}
