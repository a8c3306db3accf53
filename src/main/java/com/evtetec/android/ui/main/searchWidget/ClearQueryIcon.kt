/*
 * Draws a clear button after a text query that empties the shared query state when tapped.
 * QueryTrailingIcon is the entry point: it builds the holder around the state and invokes it in
 * one step.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.android.R

private class ClearQueryIcon(
    private val query: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // An empty query shows no button, so nothing is drawn until some text is typed.
        if (query.value.isNotEmpty()) {
            IconButton(onClick = { query.value = "" }, Modifier.size(20.dp)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close",
                )
            }
        }
    }
}

@Composable
internal fun QueryTrailingIcon(query: MutableState<String>) {
    ClearQueryIcon(query)()
}
