// Stand-in for the Galvenor SDK's push provider type: what init and updatePushToken take (e.g. GalvenorFirebase).
package cloud.galvenor.mobile_sdk

interface GalvenorPushService
