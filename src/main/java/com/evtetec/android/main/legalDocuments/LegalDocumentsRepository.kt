/*
 * Supplies the seven legal-document titles as localized strings and maps a list position to that
 * document's web page. The two methods are parallel tables: title index N and URL case N must name
 * the same document, so reordering one means reordering the other. Each URL embeds the current
 * language from Environment and ends with fixed query parameters.
 */
package com.evtetec.android.main.legalDocuments

import android.content.Context

import com.evtetec.android.R
import com.evtetec.android.common.utils.Environment

object LegalDocumentsRepository {

    fun getLegalDocumentsHeadersList(context: Context): List<String> {
        return listOf<String>(
            context.getString(R.string.title_list_legal_documents_warsaw_convention),
            context.getString(R.string.title_list_legal_documents_booking),
            context.getString(R.string.title_list_legal_documents_railway),
            context.getString(R.string.title_list_legal_documents_hotel),
            context.getString(R.string.title_list_legal_documents_policy_personal),
            context.getString(R.string.title_list_legal_documents_agreement_personal),
            context.getString(R.string.title_list_legal_documents_agreement_user)
        )
    }

    fun getLegalDocumentsUrlByPosition(position: Int): String {

        // A position outside 0..6 gives an empty base, so the result is only the query string;
        // position 7, for example, returns "?__iframe=true&partner=mobile_android".
        val url: String = when (position) {
            0 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/convention/"
            1 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/avia-offer/"
            2 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/train-offer/"
            3 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/hotels-offer/"
            4 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/personal-data-policy/"
            5 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/consent/"
            6 -> "https://www.travel-docs.example/${Environment.getLanguage()}/cms/pages/agreement-of-use-new/"
            else -> ""
        }

        return "$url?__iframe=true&partner=mobile_android"
    }
}
