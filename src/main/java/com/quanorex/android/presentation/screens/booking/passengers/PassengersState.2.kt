package com.quanorex.android.presentation.screens.booking.passengers

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the passenger screen's UI state holders. Each default is itself remembered, so it
 * survives recomposition. The sheet skips its half-expanded stop, and the keyboard counts as
 * visible until set otherwise.
 */
@Composable
fun rememberPassengersState(
    context: Context = LocalContext.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    modalSheetType: MutableState<PassengersState.PassengerModalSheet?> = remember { mutableStateOf(null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    isKeyboardVisible: MutableState<Boolean> = remember { mutableStateOf(true) },
    showFrequentPassengerList: MutableState<Boolean> = remember { mutableStateOf(false) },
    frequentPassengerUiModel: MutableState<FrequentPassengerUiModel?> = remember {
        mutableStateOf(
            null
        )
    },
    alertUiModel: MutableState<UiAlertModel> = remember { mutableStateOf(UiAlertModel()) },
    showAlert: MutableState<Boolean> = remember { mutableStateOf(false) }
) = remember {
    // This remember has no keys, so the holder is built on first composition only. Later values of
    // context, keyboardController or any other argument are not picked up.
    PassengersState(
        context = context,
        focusRequester = focusRequester,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        modalSheetType = modalSheetType,
        keyboardController = keyboardController,
        isKeyboardVisible = isKeyboardVisible,
        showFrequentPassengerList = showFrequentPassengerList,
        frequentPassengerUiModel = frequentPassengerUiModel,
        alertUiModel = alertUiModel,
        showAlert = showAlert
    )
}
