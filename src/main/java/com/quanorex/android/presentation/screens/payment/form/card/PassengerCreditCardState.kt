/*
 * Wraps a bottom sheet state and an analytics helper so screens can show or hide the sheet and
 * send events through one object.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class PassengerCreditCardState constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: ModalBottomSheetState,
    val analyticsHelper: IBAnalyticsManagerInterface,
) {
    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    /**
     * show and hide suspend while the sheet animates, so each is launched in the scope and returns
     * before the sheet moves; isModalSheetVisible may still report the old value.
     */
    fun showModalSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEvent(value)
    }
}
