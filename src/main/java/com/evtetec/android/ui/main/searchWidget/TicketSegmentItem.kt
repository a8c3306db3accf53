/*
 * Renders one flight segment in a lazy list as an animated column: a TicketCard with an 8 dp gap
 * below it. The five callbacks take a segment index. The item wraps each one in a no-argument
 * lambda bound to its own index, so the card reports swap, origin, destination, date and delete
 * actions without knowing its position.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.domain.models.main.FlightSegment

internal class TicketSegmentItem(
    private val segments: List<FlightSegment>,
    private val onSwapClick: (Int) -> Unit,
    private val onFromClick: (Int) -> Unit,
    private val onToClick: (Int) -> Unit,
    private val onDateClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // The index must be valid for segments, so the list's item count has to come from this
        // same list.
        val segment = segments[index]
        // Brings LazyItemScope into scope, which animateItem requires.
        with(items) {
            // Items fade in over 500 ms when added and fade out over 300 ms when removed; a null
            // placementSpec disables animated movement when positions shift.
            Column(
                modifier = Modifier.animateItem(
                    fadeInSpec = tween(500),
                    placementSpec = null,
                    fadeOutSpec = tween(300)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the first card (index 0) goes without the extra top padding.
                TicketCard(
                    segment = segment,
                    index = index,
                    extraTopPadding = index > 0,
                    onSwapClick = { onSwapClick(index) },
                    onFromClick = { onFromClick(index) },
                    onToClick = { onToClick(index) },
                    onDateClick = { onDateClick(index) },
                    onDeleteClick = { onDeleteClick(index) }
                )
                // The spacer follows every card, including the last one.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
