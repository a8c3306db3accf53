/*
 * Holds fixed pieces of the search screen's UI as composable lambdas that are fields of one
 * object. Because they are object fields, each lambda is created once, when the object is first
 * used, and the same instance is returned on every read. Each lambda draws one element: a filter
 * toggle, an image, a white button label or a tinted close icon. None takes input or reads shared
 * state, so they can be used in any order.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R

/**
 * Compose singleton lambdas for [SearchScreen].
 */
internal object ComposableSingletonsSearchScreenKt {
    val lambda_1: @Composable () -> Unit = { FilterDeleteToggle() }

    val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_expand_grey),
            contentDescription = "Expand",
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * The RowScope receiver lets this fit a row-scoped content slot, the kind a Material 3 Button
     * takes, though the body uses no RowScope member.
     */
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_avia_search),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val lambda_4: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = "Date",
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * At 36 dp the swap image is the largest image here, against 20 dp for expand and date and 32
     * dp for delete segment.
     */
    val lambda_5: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_swap),
            contentDescription = "Swap",
            modifier = Modifier.size(36.dp)
        )
    }

    val lambda_6: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_delete_segment),
            contentDescription = "Delete segment",
            modifier = Modifier.size(32.dp)
        )
    }

    /**
     * Size is applied before padding, so the 5 dp start padding comes out of the 24 dp box and
     * leaves the icon about 19 dp wide. Alpha 0.6 on white dims the tint.
     */
    val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.evtetec.core.R.drawable.close_ic_geo),
            contentDescription = "Закрыть",
            modifier = Modifier.size(24.dp).padding(start = 5.dp),
            tint = Color.White.copy(alpha = 0.6f)
        )
    }
}
