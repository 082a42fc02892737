package com.quanorex.android.presentation.screens.ancillary.seat

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the seat-assignment screen state, with defaults taken from the composition. The default
 * sheet can only be Hidden or fully expanded: half expansion is skipped and any change to
 * HalfExpanded is refused.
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
	// This remember has no keys, so the instance is built once; different arguments passed on
	// later recompositions are ignored.
	PassengerSeatAssignmentState(
		context = context,
		scope = scope,
		state = state,
		alertState = alertState,
		ibami = ibami
	)
}
