/*
 * Keeps the city-selection screen's fixed close, search, clear and retry graphics and its
 * placeholder text as composable lambdas stored in one object. Each lambda is built once and
 * reused, takes no input and shows one resource. The icons set no size of their own, while the
 * retry image is fixed at 20 dp.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.android.R

/**
 * Compose singleton lambdas for [SelectCityScreen].
 */
internal object ComposableSingletonsSelectCityScreenKt {
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_large),
            contentDescription = "close"
        )
    }

    val lambda_2: @Composable () -> Unit = {
        Text(text = stringResource(R.string.search_avia_city_placeholder))
    }

    /**
     * A null content description marks the search icon as decorative, so accessibility services
     * skip it.
     */
    val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null
        )
    }

    /**
     * Unlike the search icon, the clear icon has a description, so screen readers announce it.
     */
    val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Очистить поле"
        )
    }

    val lambda_5: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = com.evtetec.android.R.drawable.ic_refresh),
            contentDescription = "Retry",
            modifier = Modifier.size(20.dp)
        )
    }

}
