/*
 * Holds the UI state of the upgrade-bids screen and the actions that change it: an error alert, a
 * loading flag, a cancel-bid alert and which bottom sheet is shown. The sheet actions launch the
 * suspend show and hide calls of the Material3 SheetState on the supplied coroutine scope, so they
 * return before the animation finishes. Each action replaces a whole MutableState value, so
 * Compose readers of that state recompose.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradeBidSheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class UpgradeBidsScreenState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val bottomSheetState: SheetState,
    val loading: MutableState<Boolean> = mutableStateOf(false),
    val errorState: MutableState<UiAlertModel?>,
    val cancelBid: MutableState<CancelBidAlert> = mutableStateOf(CancelBidAlert()),
    val sheetType: MutableState<UpgradeBidSheetType>,
) {

    fun clearError() {
        errorState.value = null
    }

    fun showError(title: UiText, message: UiText) {
        errorState.value = UiAlertModel(
            title = title,
            message = message,
        )
    }

    fun hideBottomSheet() {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    /**
     * The type is set before show() is launched, so the sheet opens with the requested content
     * rather than the previous one.
     */
    fun showSheet(type: UpgradeBidSheetType) {
        sheetType.value = type
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }

    /**
     * Resets only segmentId and show, so cabinType keeps its last value until showDeleteBidAlert
     * overwrites it.
     */
    fun clearBidAlert() {
        cancelBid.value = cancelBid.value.copy(segmentId = "", show = false)
    }

    fun showDeleteBidAlert(segmentId: String, cabinType: AncillaryModel.CabinType) {
        cancelBid.value = cancelBid.value.copy(
            segmentId = segmentId,
            show = true,
            cabinType = cabinType,
        )
    }

    /**
     * The defaults describe a hidden alert: an empty segment id, show false and cabin BUSINESS.
     */
    data class CancelBidAlert(
        val segmentId: String = "",
        val show: Boolean = false,
        val cabinType: AncillaryModel.CabinType = AncillaryModel.CabinType.BUSINESS,
    )

}
