package com.evtetec.domain.models.payment

/**
 * Only preorderGroup may be null. The promo fields and conversation default to empty strings
 * rather than null, and partner and sizeFactor default to fixed Android phone values unless the
 * caller overrides them.
 */
data class HotelGetPricesParams(
    val preorderGroup: String?, // NOTE: Group identifier for response preorder list.
    val email: String, //NOTE: Client email.
    val promoCode: String = "", //NOTE: Promo-code.
    val promoAction: String = "", // NOTE: Promo action.
    val showCurrency: String, // NOTE: Show currency.
    val currency: String, // NOTE: Order show currency.
    val language: String, // NOTE: Language of strings.
    val mobileDevicePreinstall: Int = 0, // NOTE: Mobile device pre-installed and not-starting-yet.
    val deviceModel: String, // NOTE: Mobile device model.
    val partner: String = "mobile_android", // NOTE: Partner mnemonic.
    val appVersion: String, // NOTE: Application version.
    val osVersion: String, // NOTE:Version of platform (OS)
    val sizeFactor: String = "phone", // NOTE: Size Factor
    val deviceType: String, // NOTE: Connected device type.
    val conversation: String = "" // Conversation identifier.
)
