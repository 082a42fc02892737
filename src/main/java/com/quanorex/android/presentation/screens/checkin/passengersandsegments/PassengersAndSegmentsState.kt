/*
 * Holds the screen's bottom sheet, coroutine scope and two observable state holders, so callers
 * can open or close the modal and set or clear the error alert from one object.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.bottomsheet.apiform.ModalToShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PassengersAndSegmentsState(
    val context: Context,
    val bottomSheetState: ModalBottomSheetState,
    val scope: CoroutineScope,
    val modalToShow: MutableState<ModalToShow>,
    val errorState: MutableState<UiAlertModel?>
) {

    /**
     * Sets which content to show before launching the animated show, so the sheet opens on the new
     * modal; the launch returns at once without waiting for the animation.
     */
    fun showModal(modal: ModalToShow) {
        modalToShow.value = modal
        scope.launch { bottomSheetState.show() }
    }

    /**
     * Returns the launched Job so a caller can join it and act only after the sheet has finished
     * hiding.
     */
    fun hideModal(): Job = scope.launch {
        bottomSheetState.hide()
    }

    fun resetErrorState() {
        errorState.value = null
    }

    fun showErrorState(
        type: UiAlertType? = UiAlertType.ERROR,
        title: UiText,
        message: UiText,
        icon: Int? = null
    ) {
        // Replaces any alert already shown; type defaults to ERROR and the icon, passed on as
        // drawableId, defaults to none.
        errorState.value =
            UiAlertModel(
                type = type,
                title = title,
                message = message,
                drawableId = icon,
            )
    }

}
