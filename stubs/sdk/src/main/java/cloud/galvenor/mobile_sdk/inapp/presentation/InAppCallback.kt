// Stand-in for the Galvenor SDK in-app callback: told when an in-app message is clicked or dismissed.
package cloud.galvenor.mobile_sdk.inapp.presentation

interface InAppCallback {
    fun onInAppClick(id: String, redirectUrl: String, payload: String)

    fun onInAppDismissed(id: String)
}
