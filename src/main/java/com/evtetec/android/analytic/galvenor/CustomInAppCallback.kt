/*
 * Routes a tap on a Galvenor in-app message to a screen chosen from its redirect URL. onInAppClick
 * first reduces the URL to one marker substring, tested in a fixed order so the first match wins,
 * then a second when acts on that marker. Depending on the marker it opens MainActivity, hands the
 * URL to a viewer, opens flight search with an id cut from the URL, or opens hotel search with
 * values from the query string. Dismissals are ignored.
 */
package com.evtetec.android.analytic.galvenor

import android.content.Context
import android.content.Intent
import android.net.Uri

import cloud.galvenor.mobile_sdk.inapp.presentation.InAppCallback

import com.evtetec.android.common.utils.AwadLanguage
import com.evtetec.android.common.utils.BitMask
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.hotels.SearchHotelsActivity
import com.evtetec.android.network.requests.params.HotelListParams
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams

class CustomInAppCallback(val context: Context) : InAppCallback {
    override fun onInAppClick(id: String, redirectUrl: String, payload: String) {

        // Built on every click but only filled and sent in the hotel branch.
        var searchParams = HotelListParams()
        val now = System.currentTimeMillis()

        when (
            when {

                redirectUrl.contains("/avia/offers/") -> "/avia/offers/"
                redirectUrl.contains("/NewRequest3/?Route=") -> "/NewRequest3/?Route="
                redirectUrl.contains("?fromDate=") -> "?fromDate="
                redirectUrl.contains("/personal/orders") -> "/personal/orders"
                redirectUrl.contains("https://") -> "https://"
                else -> "//"
            }

        ) {
            "//" -> {
                // Open MainActivity
                val intent = Intent(context, MainActivity::class.java)
                // If MainActivity is already in the task, the activities above it are cleared
                // instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
            "https://" -> {
                val intentt = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                context.startActivity(intentt)
            }

            "/NewRequest3/?Route=" -> {
                // Open SearchFlightsActivity

                val startIndex = redirectUrl.indexOf("/NewRequest3/?Route=") +
                        "/NewRequest3/?Route=".length

                // The id is taken as the 22 characters right after the marker. If fewer remain,
                // all of the remaining characters are used.
                val searchGuid = redirectUrl.substring(startIndex).take(22)
                val intent = Intent(context, SearchFlightsActivity::class.java)
                intent.putExtra("extras_key_search_params", SearchFlightsNewRequestParams(searchGuid))
                // NEW_TASK lets the start succeed from a non-Activity context; CLEAR_TOP reuses an
                // existing SearchFlightsActivity by clearing the screens above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            "/avia/offers/" -> {
                // indexOf finds where the marker starts, and adding its 13 characters points just
                // past it: for "x/avia/offers/ABC" that is 1 + 13 = 14, leaving "ABC".
                val startIndex = redirectUrl.indexOf("/avia/offers/") +
                        "/avia/offers/".length

                val searchGuid = redirectUrl.substring(startIndex).take(22)
                val intent = Intent(context, SearchFlightsActivity::class.java)
                intent.putExtra("extras_key_search_params", SearchFlightsNewRequestParams(searchGuid))
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            "/personal/orders/" -> {}
            "?fromDate=" -> {
                // Open SearchHotelsActivity
                val intent = Intent(context, SearchHotelsActivity::class.java)
                // The marker guarantees a '?', so this takes everything after the first one, e.g.
                // "?fromDate=1&toDate=2" gives "fromDate=1&toDate=2".
                val queryString = redirectUrl.substring(redirectUrl.indexOf('?') + 1)
                val tokens: Array<String> = queryString.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val map = HashMap<String, String>()
                for (t in tokens) {
                    // Only exact key=value pairs are kept: "a=" loses its trailing empty part and
                    // "a=b=c" has three parts, so both are skipped. Values are not URL-decoded,
                    // and a repeated key keeps its last value.
                    val parts = t.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.size == 2) {
                        map[parts[0]] = parts[1]
                    }
                }

                // A missing key gives null, which is passed on to the params unchanged.
                val fromDate = map["fromDate"]
                val toDate = map["toDate"]

                searchParams.cityID = map["cityId"]
                searchParams.fromDate = fromDate
                searchParams.toDate = toDate
                searchParams.language = AwadLanguage.ru
                searchParams.amenities = BitMask(0)
                searchParams.hotelType = BitMask(0)
                searchParams.setPageNumber(0)
                // Page 0 with a size of Int.MAX_VALUE asks for all results in a single page.
                searchParams.setPageSize(Int.MAX_VALUE)
                searchParams.currency = Currency.getUserSearchCurrency()
                searchParams.offersMask = BitMask()
                intent.putExtra(
                    "extra_hotel_list_params", searchParams
                )
                // Started without flags, unlike the flight branches.
                context.startActivity(intent)
            }

        }
    }

    override fun onInAppDismissed(id: String) {

    }
}
