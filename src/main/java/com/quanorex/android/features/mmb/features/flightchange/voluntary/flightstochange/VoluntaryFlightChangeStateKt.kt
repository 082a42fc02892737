/*
 * Builds a VoluntaryFlightChangeState whose parts default to Compose-remembered values, so it
 * lives across recompositions. Callers can pass their own context, scope, sheet state or mutable
 * states in place of the defaults.
 */
@file:JvmName("VoluntaryFlightChangeStateKt")

package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.features.mmb.common.CustomAlertState
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberVoluntaryFlightChangeState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ),
    bottomSheet: MutableState<FlightChangeBottomSheet> = remember {
        // The guideline info sheet is the type used until showModalSheet sets another.
        mutableStateOf(FlightChangeBottomSheet.GuidelineInfo)
    },
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) }
): VoluntaryFlightChangeState =
    remember {
        // remember has no keys, so the state is built once, and later different arguments are
        // ignored.
        VoluntaryFlightChangeState(
            context, coroutineScope, sheetState, bottomSheet, errorState
        )
    }
