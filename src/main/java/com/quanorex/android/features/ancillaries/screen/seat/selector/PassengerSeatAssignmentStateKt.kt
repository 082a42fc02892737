/*
 * Builds a PassengerSeatAssignmentState inside composition. Each dependency defaults to a
 * remembered or composition-local value, so callers pass only what they want to override, such as
 * a shared errorState.
 */
@file:JvmName("PassengerSeatAssignmentStateKt")

package com.quanorex.android.features.ancillaries.screen.seat.selector

import android.content.Context

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

import kotlinx.coroutines.CoroutineScope

/**
 * The outer remember has no keys, so the object is created once at this call site. Arguments that
 * change on later recompositions, such as a new errorState, are ignored, and the first instances
 * are kept.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberPassengerSeatAssignmentState(context: Context = LocalContext.current, coroutineScope: CoroutineScope = rememberCoroutineScope(), modalSheetState: SheetState = rememberModalBottomSheetState(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current): PassengerSeatAssignmentState = remember { PassengerSeatAssignmentState(context, coroutineScope, modalSheetState, errorState, analyticsHelper) }
