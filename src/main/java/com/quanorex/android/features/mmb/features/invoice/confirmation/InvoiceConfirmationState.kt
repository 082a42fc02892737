/*
 * Holds the state and actions of the invoice confirmation screen. It wraps two MutableState
 * holders, one for an alert and one for a snackbar, which composables read to decide what to show.
 * Callers change them through the show and hide methods. The context is used to resolve string
 * resources, and the scope and analytics helper are only carried along for callers.
 * rememberInvoiceConfirmationState creates one instance and keeps it across recompositions.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.common.CustomAlertState
import com.quanorex.android.features.mmb.common.CustomAlertType

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

class InvoiceConfirmationState(
	val context: Context,
	val coroutineScope: CoroutineScope,
	val alertState: MutableState<CustomAlertState>,
	val snackBar: MutableState<CustomSnackBarModel>,
	val analyticsHelper: IBAnalyticsManagerInterface,
) {

	/**
	 * Replaces the alert with a default-built CustomAlertState, discarding the current type, title
	 * and message.
	 */
	fun resetErrorState() {
		alertState.value =
			CustomAlertState()
	}

	fun showError(
		type: CustomAlertType = CustomAlertType.ERROR,
		title: String,
		message: String,
	) {
		alertState.value =
			CustomAlertState(type = type, title = title, message = message, show = true)
	}

	/**
	 * Both ids are resolved through the held context when the call is made. The alert type is left
	 * to CustomAlertState's default instead of the ERROR default used by the other overload.
	 */
	fun showError(@StringRes title: Int, @StringRes message: Int) {

		val titleMessage = context.resources.getString(title)
		val bodyMessage = context.resources.getString(message)

		alertState.value =
			CustomAlertState(title = titleMessage, message = bodyMessage, show = true)
	}

	fun showSnackBar(
		type: CustomSnackBarType,
		duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
		messagesToShow: List<UiText>,
	) {
		// Each call replaces the whole model with show = true, so a newer message overwrites a
		// snackbar that is still visible.
		snackBar.value = CustomSnackBarModel(
			type = type,
			duration = duration,
			messagesToShow = messagesToShow,
			show = true
		)
	}

	fun hideSnackBar() {
		// copy keeps the type, duration and messages and only clears show, so the last content
		// stays in the state after hiding.
		snackBar.value = snackBar.value.copy(show = false)
	}
}

@Composable
fun rememberInvoiceConfirmationState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) = remember {
    // remember has no keys, so the instance is built once; later calls with a different context,
    // scope or analytics helper keep the first values.
    InvoiceConfirmationState(context, coroutineScope, errorState, snackBar, analyticsHelper)
}
