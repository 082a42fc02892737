/*
 * Creates and remembers a SearchState for a composable, with a default for each controller it
 * wraps: the composition's context, coroutine scope and analytics helper, a bottom sheet that
 * starts expanded, a modal sheet that starts hidden, and default alert states.
 */
@file:JvmName("SearchStateKt")

package com.quanorex.android.presentation.screens.search

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The outer remember has no keys, so SearchState is built on first composition only and later
 * recompositions with other arguments keep the first instance; the modal sheet default vetoes
 * HalfExpanded and skips it, so it moves only between Hidden and Expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberSearchState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: BottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded),
    sheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = sheetState,
    ),
    modalSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { value -> value != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    ),
    errorState: MutableState<CustomAlertState> = remember {
        // Wrapped in remember, so the alert survives recomposition but not a configuration change
        // or the composable leaving composition.
        mutableStateOf(CustomAlertState())
    },
    confirmationState: MutableState<Pair<CustomAlertState, String>> = remember {
        mutableStateOf(Pair(CustomAlertState(), ""))
    },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): SearchState = remember {
    // sheetScaffoldState's default is built from the sheetState argument, so by default both refer
    // to the same bottom sheet state passed in here.
    SearchState(
        context,
        coroutineScope,
        sheetState,
        sheetScaffoldState,
        modalSheetState,
        errorState,
        confirmationState,
        analyticsHelper
    )
}
