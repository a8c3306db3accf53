/*
 * Defines a closed set of immutable support entries. Each entry carries drawable and string
 * resource ids, plus raw text such as a version or data string. ItemClickEvent pairs one entry
 * with an integer position.
 */
package com.evtetec.android.main.account.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Because the class is sealed, a `when` expression over SupportItem can be exhaustive without an
 * else branch. Any new variant must then be handled there.
 */
sealed class SupportItem {

    data class ItemWithImages(@DrawableRes val firstImage: Int,
                              @DrawableRes val secondImage: Int,
                              @DrawableRes val thirdImage: Int) : SupportItem()

    data class ItemWithLogoAndTitle(@DrawableRes val image: Int,
                                    @StringRes val title: Int,
                                    val appVersion: String) : SupportItem()

    data class ItemWithImageAndTitle(@DrawableRes val image: Int,
                                     @StringRes val title: Int,
                                     @StringRes val action: Int,
                                     val data: String) : SupportItem()

    data class ItemWithText(@StringRes val text: Int) : SupportItem()

    data class ItemWithImageTitleAndSubtitle(@DrawableRes val image: Int,
                                             @StringRes val title: Int,
                                             @StringRes val subtitle: Int,
                                             @StringRes val action: Int,
                                             val data: String) : SupportItem()

    /**
     * Unlike the other titled variants, title and subtitle here are plain strings, not resource
     * ids.
     */
    data class ItemWithPhoneNumber(@DrawableRes val image: Int,
                                   val title: String,
                                   val subtitle: String,
                                   @StringRes val action: Int,
                                   val data: String,
                                   ) : SupportItem()

    /**
     * This does not extend SupportItem, so it is never itself an entry.
     */
    data class ItemClickEvent(val item: SupportItem, val position: Int)
}
