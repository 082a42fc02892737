/*
 * Builds a PassengersAndSegmentsState inside composition, with a default for each dependency: the
 * current context, a sheet that starts hidden, a scope tied to the composition, a modal set to
 * FORM_COUNTRY and no error.
 */
@file:JvmName("PassengersAndSegmentsStateKt")

package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.presentation.components.bottomsheet.apiform.ModalToShow
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberPassengersAndSegmentsState(
    context: Context = LocalContext.current,
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
    scope: CoroutineScope = rememberCoroutineScope(),
    modalToShow: MutableState<ModalToShow> = remember { mutableStateOf(ModalToShow.FORM_COUNTRY) },
    errorState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }
) = remember {
    // remember has no keys, so the state object is created once and later calls return that same
    // object even when different arguments are passed; the default holders are remembered too, so
    // their values survive recomposition.
    PassengersAndSegmentsState(context = context,
        bottomSheetState = bottomSheetState,
        scope = scope,
        modalToShow = modalToShow,
        errorState = errorState)
}
