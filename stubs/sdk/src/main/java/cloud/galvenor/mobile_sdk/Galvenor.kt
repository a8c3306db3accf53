// Stand-in for the Galvenor marketing SDK entry point: keeps configuration, push tokens, clicks and operations in memory (no network) and hands requested in-app messages to the registered callback.
package cloud.galvenor.mobile_sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppCallback
import java.util.UUID

object Galvenor {

    private var configuration: GalvenorConfiguration? = null
    private val pushServices = mutableListOf<GalvenorPushService>()
    private val pushTokens = mutableMapOf<GalvenorPushService, String>()
    private var notificationsEnabled: Boolean? = null
    private var deviceUuid: String? = null
    private val deviceUuidSubscribers = mutableListOf<(String) -> Unit>()
    private val operations = mutableListOf<Pair<String, String>>()
    private val clickedPushes = mutableListOf<Intent>()
    private val pendingInApps = ArrayDeque<String>()
    private var inAppCallback: InAppCallback? = null

    @Synchronized
    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) {
        this.configuration = configuration
        this.pushServices.addAll(pushServices)
        val prefs = context.getSharedPreferences("galvenor", Context.MODE_PRIVATE)
        val uuid = prefs.getString("device_uuid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_uuid", it).apply() }
        deviceUuid = uuid
        deviceUuidSubscribers.forEach { it(uuid) }
        deviceUuidSubscribers.clear()
    }

    @Synchronized
    fun subscribeDeviceUuid(subscription: (String) -> Unit) {
        val uuid = deviceUuid
        if (uuid != null) subscription(uuid) else deviceUuidSubscribers.add(subscription)
    }

    @Synchronized
    fun updatePushToken(context: Context, token: String, pushService: GalvenorPushService) {
        pushTokens[pushService] = token
    }

    @Synchronized
    fun updateNotificationPermissionStatus(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationsEnabled = manager.areNotificationsEnabled()
    }

    @Synchronized
    fun onPushClicked(context: Context, intent: Intent?) {
        if (intent != null) clickedPushes.add(intent)
    }

    @Synchronized
    fun onNewIntent(intent: Intent?) {
        if (intent != null) clickedPushes.add(intent)
    }

    /**
     * Records the operation; the in-app message asked for by it goes to the registered callback,
     * or waits for the next one. There is no screen to show it on, so it is reported dismissed.
     */
    @Synchronized
    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: String) {
        operations.add(operationSystemName to operationBody)
        pendingInApps.addLast(operationSystemName)
        deliverInApps()
    }

    @Synchronized
    fun registerInAppCallback(callback: InAppCallback) {
        inAppCallback = callback
        deliverInApps()
    }

    private fun deliverInApps() {
        val callback = inAppCallback ?: return
        while (pendingInApps.isNotEmpty()) callback.onInAppDismissed(pendingInApps.removeFirst())
    }
}
