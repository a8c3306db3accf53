/*
 * Turns incoming Firebase data messages into a tap-to-open system notification and hands refreshed
 * push tokens to Galvenor. A data message goes from onMessageReceived into sendNotification. There
 * clickUrl is matched by substring against UrlConstants and turned into an Intent for the matching
 * screen or for PushClickReceiver. That Intent is wrapped in a PendingIntent and the notification
 * is posted, after Glide fetches a large icon when imageUrl is set. Each data message also
 * enqueues a one-time MyWorker job. The substring tests run in a fixed order, so reordering them
 * changes which screen a URL opens.
 */
package com.evtetec.android.analytic.galvenor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.evtetec.android.R
import com.evtetec.android.analytic.exponea.MyWorker
import com.evtetec.android.common.utils.AwadLanguage
import com.evtetec.android.common.utils.BitMask
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.main.MainActivity
import com.evtetec.android.main.flights.orders.FlightsOrderActivity
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity
import com.evtetec.android.main.hotels.SearchHotelsActivity
import com.evtetec.android.network.requests.params.FlightsOrderParams
import com.evtetec.android.network.requests.params.HotelListParams
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.ui.orders.OrderListComposeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Extra key under which every built intent carries the message's uniqueKey; PushClickReceiver
     * reads the same literal, so the two strings must stay equal.
     */
    private val EXTRA_UNIQ_PUSH_KEY = "uniq_push_key"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without uniqueKey gives the text "null" here, because toString on a null value
        // returns that text, so this value is never null.
        val uniqueKey = remoteMessage.data["uniqueKey"].toString()

        val deepUrls: MutableMap<String, Any> = HashMap()
        deepUrls["awadapp://avia/offers/*"] = SearchFlightsActivity::class.java

        Log.d(TAG, "From: " + remoteMessage.from)

        // Only data-bearing messages produce a notification and a job; a message with just a
        // notification block is logged below and nothing more.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            sendNotification(remoteMessage, uniqueKey)
            scheduleJob()
        }

        val notification: RemoteMessage.Notification? = remoteMessage.notification
        if (notification != null) {
            Log.d(TAG, "Message Notification Body: ${notification.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        // Hands the new token to Galvenor with the Firebase provider so pushes can be addressed to
        // this install.
        Galvenor.updatePushToken(applicationContext, token, GalvenorFirebase)
        sendRegistrationToServer(token)
    }

    /**
     * Enqueues MyWorker once per data message as a single-item chain; no uniqueness policy is set,
     * so repeated pushes queue separate runs.
     */
    private fun scheduleJob() {
        val workRequest: WorkRequest =
            OneTimeWorkRequest.Builder(MyWorker::class.java)
                .build()
        WorkManager.getInstance()
            .beginWith(workRequest as OneTimeWorkRequest)
            .enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String) {}

    /**
     * Substrings that sendNotification looks for in clickUrl; DEFAULT is only a label for the
     * fallback branch and is never searched for.
     */
    object UrlConstants {
        const val HOTELS          = "?fromDate="
        const val AVIA_OFFERS     = "/avia/offers/"

        const val AVIA_OFFERS_WITH_NEW_REQUEST3 = "/NewRequest3/?Route="

        const val PLAY_STORE_URL  = "https://play.google.com/"
        const val ORDERS          = "/personal/orders"
        const val BROWSER         = "https://"
        const val DEFAULT         = "//"
    }

    /**
     * Builds and posts the notification for one data message; clickUrl must be present, since the
     * !! below throws when it is missing, while title and message from the data map fill the
     * collapsed view.
     */
    private fun sendNotification(remoteMessage: RemoteMessage, uniqueKey: String) {
        val hotelListParams = HotelListParams()
        val imageUrl = remoteMessage.data["imageUrl"]
        val url = remoteMessage.data["clickUrl"]
        val name = System.currentTimeMillis()

        UtmMarks.setUtmMarks(url)

        val deepLinkPath = when {
            url!!.contains(UrlConstants.AVIA_OFFERS)             -> UrlConstants.AVIA_OFFERS
            url.contains(UrlConstants.AVIA_OFFERS_WITH_NEW_REQUEST3) -> UrlConstants.AVIA_OFFERS_WITH_NEW_REQUEST3
            url.contains(UrlConstants.HOTELS)                    -> UrlConstants.HOTELS
            url.contains(UrlConstants.PLAY_STORE_URL)            -> UrlConstants.PLAY_STORE_URL
            url.contains(UrlConstants.ORDERS)                    -> UrlConstants.ORDERS
            url.contains(UrlConstants.BROWSER)                   -> UrlConstants.BROWSER
            else                                                 -> UrlConstants.DEFAULT
        }

        val intent: Intent? = when (deepLinkPath) {

            UrlConstants.HOTELS -> {
                Intent(this@MyFirebaseMessagingService, SearchHotelsActivity::class.java).apply {
                    // Keeps everything after the first '?', so
                    // "…/hotels?cityId=12&fromDate=a&toDate=b" gives
                    // "cityId=12&fromDate=a&toDate=b".
                    val param = url.substring(url.indexOf('?') + 1)
                    val exParam = param.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    val params = HashMap<String, String>().apply {
                        for (p in exParam) {
                            val pair = p.split("=".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            // Only pieces that split into exactly two parts are kept: "cityId=12"
                            // is stored, "a=b=c" gives three parts and "cityId=" trims to one, so
                            // both are dropped and that key reads as null below.
                            if (pair.size == 2) put(pair[0], pair[1])
                        }
                    }

                    val cityId   = params["cityId"]
                    val fromDate = params["fromDate"]
                    val toDate   = params["toDate"]

                    // Apart from city and dates, the search gets fixed values: AwadLanguage.ru,
                    // zero amenity and hotel-type masks, page 0, page size Integer.MAX_VALUE and
                    // the user's search currency.
                    hotelListParams.apply {
                        cityID       = cityId
                        setFromDate(fromDate)
                        setToDate(toDate)
                        setLanguage(AwadLanguage.ru)
                        setAmenities(BitMask(0))
                        setHotelType(BitMask(0))
                        setPageNumber(0)
                        setPageSize(Integer.MAX_VALUE)
                        setCurrency(Currency.getUserSearchCurrency())
                        setOffersMask(BitMask())
                    }

                    putExtra("TAG", "hotels_push")
                    putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                    putExtra("hotels_url", url)
                    putExtra("extra_hotel_list_params", hotelListParams)
                }
            }

            // Opens flight search with the id cut from the path, so "…/avia/offers/ABC123" gives
            // "ABC123".
            UrlConstants.AVIA_OFFERS -> {
                // Takes at most the 22 characters after "/avia/offers/"; fewer are all used.
                val extractingSearch = url.substring(
                    url.indexOf(UrlConstants.AVIA_OFFERS) +
                        UrlConstants.AVIA_OFFERS.length
                ).take(22)
                Intent(this@MyFirebaseMessagingService, SearchFlightsActivity::class.java).apply {
                    val newRequestParams = SearchFlightsNewRequestParams(extractingSearch)
                    putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                    putExtra("avia_url", url)
                    putExtra("extras_key_search_params", newRequestParams)
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            }

            // Same extraction as AVIA_OFFERS but after "/NewRequest3/?Route="; a URL holding both
            // markers never reaches here, since AVIA_OFFERS is tested first, and unlike that
            // branch this one also tags the intent "avia_offers_push".
            UrlConstants.AVIA_OFFERS_WITH_NEW_REQUEST3 -> {
                val extractingSearch = url.substring(
                    url.indexOf(UrlConstants.AVIA_OFFERS_WITH_NEW_REQUEST3) +
                        UrlConstants.AVIA_OFFERS_WITH_NEW_REQUEST3.length
                ).take(22)
                Intent(this@MyFirebaseMessagingService, SearchFlightsActivity::class.java).apply {
                    val newRequestParams = SearchFlightsNewRequestParams(extractingSearch)
                    putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                    putExtra("extras_key_search_params", newRequestParams)
                    putExtra("TAG", "avia_offers_push")
                    putExtra("avia_url", url)
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                }
            }

            UrlConstants.BROWSER -> {
                // From S on the URL goes to BrowserActivity as an activity target; below S the tap
                // is sent as an OPEN_BROWSER broadcast to PushClickReceiver, which opens it with
                // ACTION_VIEW, and the PendingIntent choice below follows the same split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intent(this@MyFirebaseMessagingService, BrowserActivity::class.java).apply {
                        putExtra("URL_DATA", url)
                        putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    }
                } else {
                    Intent(this@MyFirebaseMessagingService, PushClickReceiver::class.java).apply {
                        action = "OPEN_BROWSER"
                        putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                        putExtra("URL_DATA", url)
                    }
                }
            }

            UrlConstants.PLAY_STORE_URL -> {
                // From S on, the store is opened through the browser screen, as for BROWSER.
                Intent(
                    this@MyFirebaseMessagingService,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        BrowserActivity::class.java
                    else
                        PushClickReceiver::class.java
                ).apply {
                    // Whatever store URL the push carried, the target gets a market URI for this
                    // app's own package; the action is set whichever class is chosen.
                    action = "OPEN_PLAY_STORE"
                    putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                    putExtra("URL_DATA", "market://details?id=$packageName")
                }
            }

            UrlConstants.ORDERS -> {
                // ".../personal/orders/123" or "/personal/orders/123/" gives "123" and opens that
                // order, while "/personal/orders" or "/personal/orders/123?x=1" gives null and
                // opens the order list.
                val orderNumber: String? = parseOrderPath(url)
                Intent(
                    this@MyFirebaseMessagingService,
                    if (orderNumber != null)
                        FlightsOrderActivity::class.java
                    else
                        OrderListComposeActivity::class.java
                ).apply {
                    putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                    if (orderNumber != null) {
                        val orderParams = FlightsOrderParams().apply {
                            setOrderNumber(orderNumber)
                        }
                        putExtra("extras_key_flight_order_params", orderParams)
                        putExtra("extras_key_flight_order_number", orderNumber)
                    }
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            }

            // Fallback opens the main screen carrying only the push key.
            UrlConstants.DEFAULT -> {
                Intent(this@MyFirebaseMessagingService, MainActivity::class.java).apply {
                    putExtra(EXTRA_UNIQ_PUSH_KEY, uniqueKey)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }

            else -> null
        }

        // From S on every target is an activity, so getActivity with FLAG_IMMUTABLE serves all;
        // below S, BROWSER and PLAY_STORE_URL point at PushClickReceiver and need getBroadcast,
        // the rest getActivity; request code 0 with FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent whose Intent matches by component and action, extras not counted.
        val pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
                )

            deepLinkPath == UrlConstants.BROWSER ||
                deepLinkPath == UrlConstants.PLAY_STORE_URL ->
                intent?.let {
                    PendingIntent.getBroadcast(
                        this,
                        0,
                        it,
                        PendingIntent.FLAG_CANCEL_CURRENT or
                            PendingIntent.FLAG_MUTABLE
                    )
                }

            else ->
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_MUTABLE
                )
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "MobileApp")
            .setSmallIcon(R.drawable.ic_push_logo)
            .setColor(ContextCompat.getColor(this, R.color.pink))
            .setContentTitle(remoteMessage.data["title"])
            .setContentText(remoteMessage.data["message"])
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .also {
                // The expanded view takes its title and body from the notification block, while
                // the collapsed view uses data fields; a data-only message leaves both style
                // values null.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.setBigContentTitle(remoteMessage.notification?.title)
                bigTextStyle.bigText(remoteMessage.notification?.body)
                it.setStyle(bigTextStyle)
            }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id matches the builder's "MobileApp"; creating an existing channel again on
        // each push does not reset its importance or sound.
        val channel = NotificationChannel(
            "MobileApp",
            "Mobilepush",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
        channel.setSound(defaultSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)

        // Notification id 0 is used on every path, so each push replaces the one shown before.
        if (imageUrl.isNullOrEmpty()) {
            notificationManager.notify(0, notificationBuilder.build())
        } else {
            // With an image, posting waits for Glide: the bitmap becomes the large icon, and on
            // load failure the notification is posted without it, so it appears once either way.
            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        notificationBuilder.setLargeIcon(resource)
                        notificationManager.notify(0, notificationBuilder.build())
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        notificationManager.notify(0, notificationBuilder.build())
                    }

                    // Nothing to release, since the bitmap is handed to the builder and not kept
                    // here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun registerPushClick(context: Context, intent: Intent) {
        Galvenor.onPushClicked(context, intent)
    }

    private fun parseOrderPath(url: String): String? {
        // Needs "personal/orders/" then digits followed by '/' or the end of the string; the one
        // capture group is the order number.
        return Regex("(?:^|.*/)(?:personal)/(?:orders)/(\\d+)(?:/|$)")
            .find(url.trim())
            ?.groupValues
            ?.get(1)
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
