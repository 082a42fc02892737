/*
 * Builds and remembers an ItineraryState for a composable, supplying each dependency from a
 * remembered default that callers can override. Each MutableState starts hidden or empty: both
 * sheet flags are false, there is no alert, the snackbar holds a default model and the sheet
 * content is Empty. The context comes from LocalContext.
 */
@file:JvmName("ItineraryStateKt")

package com.quanorex.android.features.booking.features.booking.availability

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.features.booking.features.booking.availability.ItineraryState.ItineraryBottomSheet

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun rememberItineraryState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    filterSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    discountSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    errorState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    bottomSheetState: MutableState<ItineraryBottomSheet> = remember {
        mutableStateOf(
            ItineraryBottomSheet.Empty
        )
    },
) = remember {
    ItineraryState(
        context,
        coroutineScope,
        modalSheetState,
        filterSheetVisible,
        discountSheetVisible,
        errorState,
        snackBar,
        bottomSheetState
    )
}
