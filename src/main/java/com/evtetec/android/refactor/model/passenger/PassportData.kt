/*
 * Holds a passenger's identity document as a Serializable value, with defaults of a generated id,
 * the default country, dates created for their border types, and type Other. The two getters
 * format those dates as dot-separated day, month and year text.
 */
package com.evtetec.android.refactor.model.passenger

import com.evtetec.android.R
import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.android.common.views.LocalDateBlockView
import com.evtetec.android.main.person.DateWithBorder
import com.evtetec.core.common.utils.Country
import com.evtetec.core.common.utils.TimeAkaJava8

import java.io.Serializable

data class PassportData(
        var id: String? = CommonUtils.generateId(),
        var number: String? = "",
        var country: Country? = Country.getDefaultCountry(),
        var validityDate: DateWithBorder? = DateWithBorder.createNewDataForType(LocalDateBlockView.BordersType.DOCUMENT_VALIDITY),
        var issueDate: DateWithBorder? = DateWithBorder.createNewDataForType(LocalDateBlockView.BordersType.DOCUMENT_ISSUE),
        var issueCity: String? = "",
        var type: DocumentType? = DocumentType.Other,
) : Serializable {

    /**
     * Each type holds a drawable for its icon: internal passport and birth certificate share one,
     * while foreign passport and Other share another.
     */
    enum class DocumentType(val image: Int) {
        RussianInternalPassport(R.drawable.ic_passport_tiny_rus),
        RussianForeignPassport(R.drawable.ic_passport_tiny_world),
        RussianBirthCertificate(R.drawable.ic_passport_tiny_rus),
        Other(R.drawable.ic_passport_tiny_world)
    }

    /**
     * Returns null when validityDate or its date() is null, otherwise the formatted string; the
     * issue date getter below works the same way.
     */
    fun getValidityWithDotSeparated() =
            validityDate?.date()?.let { date -> TimeAkaJava8.formatToString(date, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY)}

    fun getIssueDateWithDotSeparated() =
            issueDate?.date()?.let { date -> TimeAkaJava8.formatToString(date, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY)}
}
