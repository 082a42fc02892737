/*
 * Bundles a lazy list's scroll state with its snap fling behavior, the context, the configuration
 * and a coroutine scope. It also scrolls that list with animation inside that scope.
 */
package com.quanorex.android.presentation.components.carousel

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class CarouselAvailabilityCalendarState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val configuration: Configuration,
    val scrollState: LazyListState,
    val flingBehavior: TargetedFlingBehavior
) {
  /**
   * Puts the item before currentPosition at the start of the list: 3 scrolls to index 2, 0 stays
   * at 0, and a negative value launches nothing. The animation runs in coroutineScope, so the call
   * returns before scrolling ends.
   */
  fun animateScroll(currentPosition: Int) {
    var moveTo = currentPosition
    if (moveTo > 0) {
      moveTo--
    }
    if (moveTo >= 0) {
      coroutineScope.launch {
        scrollState.animateScrollToItem(moveTo)
      }
    }
  }
}
