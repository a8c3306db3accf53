// Stand-in for the Galvenor SDK's Firebase push provider: the object passed to Galvenor.init and updatePushToken.
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.GalvenorPushService

object GalvenorFirebase : GalvenorPushService
