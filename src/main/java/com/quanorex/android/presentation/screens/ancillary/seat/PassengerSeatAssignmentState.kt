/*
 * Bundles the context, coroutine scope, bottom sheet state, alert state and analytics sender into
 * one object that the seat assignment screen calls into. rememberPassengerSeatAssignmentState
 * builds and remembers it. The alert methods replace the whole CustomAlertState value, so each
 * call discards any earlier title, message and type. The sheet methods launch coroutines on the
 * held scope because showing and hiding the sheet are suspending calls.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import android.content.Context

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

/**
 * Holds references only; every change goes through the MutableState and the sheet state passed in,
 * so the composables reading them recompose.
 */
class PassengerSeatAssignmentState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: ModalBottomSheetState,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {

    /**
     * Sets a default-constructed CustomAlertState, which drops the previous type, title and
     * message.
     */
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * type defaults to ERROR but is nullable, so a caller can pass null explicitly.
     */
    fun showErrorState(
        type: CustomAlertType? = CustomAlertType.ERROR,
        title: String,
        message: String
    ) {
        errorState.value =
            CustomAlertState(
                type = type,
                title = title,
                message = message,
                show = true
            )
    }

    /**
     * Resource ids are resolved through the context at call time. type is left at the
     * CustomAlertState default.
     */
    fun showErrorState(
        title: Int,
        message: Int
    ) {
        errorState.value =
            CustomAlertState(
                title = context.resources.getString(title),
                message = context.resources.getString(message),
                show = true
            )
    }

    fun isModalSheetVisible(): Boolean {
        return modalSheetState.isVisible
    }

    /**
     * Returns at once. The sheet animates inside the launched coroutine, so isModalSheetVisible
     * can still report the old value right after this call. Cancelling the scope cancels the
     * animation.
     */
    @OptIn(ExperimentalMaterialApi::class)
    fun showModalSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEvent(value)
    }
}

/**
 * remember has no keys, so the state is built once per composition position, and later calls with
 * different arguments return the first instance. The default sheet starts hidden, refuses moves to
 * HalfExpanded and skips that value.
 */
@Composable
fun rememberPassengerSeatAssignmentState(
	context: Context = LocalContext.current,
	scope: CoroutineScope = rememberCoroutineScope(),
	state: ModalBottomSheetState = rememberModalBottomSheetState(
		ModalBottomSheetValue.Hidden,
		confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
		skipHalfExpanded = true
	),
	alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
	ibami: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): PassengerSeatAssignmentState = remember {
	PassengerSeatAssignmentState(
		context = context,
		coroutineScope = scope,
		modalSheetState = state,
		errorState = alertState,
		analyticsHelper = ibami
	)
}
