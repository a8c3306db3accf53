/*
 * Renders the add-flight label for a row: an 8 dp gap, then medium-weight 16 sp text in an accent
 * color when adding is enabled and gray otherwise.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.android.R

internal class AddFlightLabel(
    private val isAddFlightEnabled: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The gap comes before the text, so the label is spaced from whatever precedes it in the
        // row; the RowScope receiver is not otherwise used.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.search_avia_add_flight),
            color = if (isAddFlightEnabled) Color(0xFFD84B69) else Color.Gray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
