/*
 * Holds the popup description parsed from JSON by Gson, with one nested object per text field.
 * Each nested object holds the same text in several languages, as nullable strings. Parameters
 * carries airport codes and a show-for-everyone flag.
 */
package com.evtetec.android.refactor.model.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PopupResponse : Serializable {

    @SerializedName("title")
    var title: Title? = null

    @SerializedName("message")
    var message: Message? = null

    @SerializedName("buttonTitle")
    var buttonTitle: ButtonTitle? = null

    @SerializedName("goButtonTitle")
    var goButtonTitle: GoButtonTitle? = null

    @SerializedName("url")
    var url: Url? = null

    /**
     * A missing "isNeedShow" key leaves this at false, because Gson fills in an object built by
     * the no-argument constructor.
     */
    @SerializedName("isNeedShow")
    var isNeedShow: Boolean = false

    @SerializedName("parameters")
    var parameters: Parameters? = null

    class Title {

        @SerializedName("ru")
        var ru: String? = null

        @SerializedName("en")
        var en: String? = null

        /**
         * The JSON key is "uk", but the property is named ua, so code reading this text must use
         * ua. The same mapping repeats in Message, ButtonTitle, GoButtonTitle and Url.
         */
        @SerializedName("uk")
        var ua: String? = null

        @SerializedName("de")
        var de: String? = null

    }

    class Message {

        @SerializedName("ru")
        var ru: String? = null

        @SerializedName("en")
        var en: String? = null

        @SerializedName("uk")
        var ua: String? = null

        @SerializedName("de")
        var de: String? = null

    }

    class ButtonTitle {

        @SerializedName("ru")
        var ru: String? = null

        @SerializedName("en")
        var en: String? = null

        @SerializedName("uk")
        var ua: String? = null

        @SerializedName("de")
        var de: String? = null

    }

    class GoButtonTitle {

        @SerializedName("ru")
        var ru: String? = null

        @SerializedName("en")
        var en: String? = null

        @SerializedName("uk")
        var ua: String? = null

        @SerializedName("de")
        var de: String? = null

    }

    class Url {

        @SerializedName("ru")
        var ru: String? = null

        @SerializedName("en")
        var en: String? = null

        @SerializedName("uk")
        var ua: String? = null

        @SerializedName("de")
        var de: String? = null

    }

    class Parameters {

        @Expose
        @SerializedName("airportCodes")
        var airportCodes: List<String>? = null

        @Expose
        @SerializedName("isShowForEveryone")
        var isShowForEveryone: Boolean? = null
    }
}
