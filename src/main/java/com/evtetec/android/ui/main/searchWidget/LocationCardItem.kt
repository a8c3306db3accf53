/*
 * Builds one lazy-list entry: invoking it inside a LazyItemScope emits LocationCard with the
 * stored geolocation and close-banner callbacks, followed by a spacer.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class LocationCardItem(
    private val onGeolocationClick: () -> Unit, private val onCloseBannerClick: () -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            LocationCard(onGeolocationClick, onCloseBannerClick)
            // Adds 24 dp of vertical space below the card.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
