/*
 * Builds and remembers a CarouselAvailabilityCalendarState for a composable. Each dependency
 * defaults to the composition's context and configuration, a remembered coroutine scope and list
 * state, and a snap fling behavior. The snap layout provider is remembered against scrollState, so
 * snapping follows whichever list state is used.
 */
@file:JvmName("CarouselAvailabilityCalendarStateKt")

package com.quanorex.android.features.booking.features.booking.availability.components.carousel

import android.content.Context
import android.content.res.Configuration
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
 * Defaults are evaluated in order: snappingLayout uses scrollState and flingBehavior uses
 * snappingLayout. Passing only a custom scrollState therefore still yields matching snapping.
 */
@Composable
fun rememberCarouselAvailabilityCalendarState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    configuration: Configuration = LocalConfiguration.current,
    scrollState: LazyListState = rememberLazyListState(),
    snappingLayout: SnapLayoutInfoProvider = remember(scrollState) { SnapLayoutInfoProvider(scrollState) },
    flingBehavior: TargetedFlingBehavior = rememberSnapFlingBehavior(snappingLayout),
): CarouselAvailabilityCalendarState {
    // remember has no keys, so the state is created on first composition and then returned
    // unchanged, even if later arguments differ.
    return remember {
        CarouselAvailabilityCalendarState(
            context = context, coroutineScope = coroutineScope, configuration = configuration,
            scrollState = scrollState, snappingLayout = snappingLayout, flingBehavior = flingBehavior
        )
    }
}
