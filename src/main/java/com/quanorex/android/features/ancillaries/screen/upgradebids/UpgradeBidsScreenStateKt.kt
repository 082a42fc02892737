/*
 * Builds an UpgradeBidsScreenState inside a composable and keeps it across recompositions with
 * remember. Each dependency defaults to a value taken from the composition, and callers may pass
 * their own, for example to share an alert state with a parent.
 */
@file:JvmName("UpgradeBidsScreenStateKt")

package com.quanorex.android.features.ancillaries.screen.upgradebids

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
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradeBidSheetType
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet skips its partially expanded state, and confirmValueChange accepts every state change,
 * so no transition is blocked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberUpgradeBidsScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    bottomSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true },
    ),
    alertState: MutableState<UiAlertModel?> = remember {
        mutableStateOf(null)
    },
) = remember {
    // remember has no keys, so arguments that change after the first composition are ignored and
    // the first state object stays. The sheet type starts as BREAKDOWN, while loading and
    // cancelBid use the class defaults.
    UpgradeBidsScreenState(
        context = context,
        coroutineScope = coroutineScope,
        bottomSheetState = bottomSheetState,
        errorState = alertState,
        sheetType = mutableStateOf(UpgradeBidSheetType.BREAKDOWN),
    )
}
