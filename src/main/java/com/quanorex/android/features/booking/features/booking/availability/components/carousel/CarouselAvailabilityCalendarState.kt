/*
 * Groups a calendar carousel's context, configuration, coroutine scope, list state and snap fling
 * behavior. It animates the list so the item just before a selected one stays in view.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.carousel

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CarouselAvailabilityCalendarState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val configuration: Configuration,
    val scrollState: LazyListState,
    val snappingLayout: SnapLayoutInfoProvider,
    val flingBehavior: TargetedFlingBehavior,
) {
    // Scrolls so that the item before the current one is shown first
    fun animateScroll(currentPosition: Int) {
        // Example: position 3 moves to 2, and position 0 stays at 0.
        val moveTo = if (currentPosition > 0) (currentPosition - 1) else currentPosition
        // A negative position never starts a scroll.
        if (moveTo >= 0) {
            // animateScrollToItem suspends, so it runs in the held scope. animateScroll returns
            // before the animation ends.
            coroutineScope.launch {
                scrollState.animateScrollToItem(moveTo)
            }
        }
    }
}
