/*
 * Creates a CarouselAvailabilityCalendarState inside composition. Each dependency defaults to
 * something taken from the composition: the current context and configuration, a remembered
 * coroutine scope and list state, and a snap fling behavior built on that same list state. Callers
 * can pass their own parts instead, for example a LazyListState they observe elsewhere. The snap
 * provider must wrap the same LazyListState as scrollState, or flings would snap against a
 * different list.
 */
package com.quanorex.android.presentation.components.carousel

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.CoroutineScope

/**
 * The provider is remembered with state as its key, so passing a new list state gives a new snap
 * provider.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberCarouselAvailabilityCalendarState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    configuration: Configuration = LocalConfiguration.current,
    state: LazyListState = rememberLazyListState(),
    provider: SnapLayoutInfoProvider = remember(state) { SnapLayoutInfoProvider(state) },
    behavior: TargetedFlingBehavior = rememberSnapFlingBehavior(provider),
) = remember {
  // remember has no keys here, so this object is built only on the first composition. If later
  // compositions pass different arguments, such as a new configuration or list state, it keeps the
  // ones it was first given.
  CarouselAvailabilityCalendarState(
      context = context,
      coroutineScope = scope,
      configuration = configuration,
      scrollState = state,
      flingBehavior = behavior
  )
}
