/*
 * Holds the upselling screen's sheet and alert state: bottomSheetState chooses what the modal
 * sheet shows, modalSheetState drives its animation, and alertState holds the current error.
 * Showing sets the content before launching the suspending show, while hiding resets the content
 * to Empty and launches hide.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpsellingState(
    val context: Context,
    val coroutineScope: CoroutineScope,

    val modalSheetState: SheetState,
    val bottomSheetState: MutableState<ItineraryUpsellingBottomSheet>,
    val alertState: MutableState<UiAlertModel?>,
) {
    val isModalSheetVisible get() = modalSheetState.isVisible

    /**
     * The content is assigned first so the sheet opens with the chosen content, and show()
     * suspends, which is why it is launched in coroutineScope.
     */
    fun showModalSheet(value: ItineraryUpsellingBottomSheet) {
        bottomSheetState.value = value
        coroutineScope.launch { modalSheetState.show() }
    }

    fun hideModalSheet() {
        bottomSheetState.value = ItineraryUpsellingBottomSheet.Empty
        coroutineScope.launch { modalSheetState.hide() }
    }

    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    /**
     * A null value means no alert is shown.
     */
    fun hideError() {
        alertState.value = null
    }

    sealed class ItineraryUpsellingBottomSheet {
        data object Empty : ItineraryUpsellingBottomSheet()
        data class ShowFareInfo(val fareInfoToShow: FareInfoModel) :
            ItineraryUpsellingBottomSheet()
    }
}
