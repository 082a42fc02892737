/*
 * Holds the itinerary screen's UI state over Compose state objects passed in from outside, so
 * composables reading its values recompose when they change. Alerts, the snackbar, and the filter
 * and discount sheets are toggled by writing their MutableState. The modal bottom sheet pairs a
 * content value in bottomSheetState with SheetState animations that run on the given coroutine
 * scope.
 */
package com.quanorex.android.features.booking.features.booking.availability

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItineraryState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val filterSheetVisible: MutableState<Boolean>,
    val discountSheetVisible: MutableState<Boolean>,
    val alertState: MutableState<UiAlertModel?>,
    val snackBar: MutableState<CustomSnackBarModel>,
    val bottomSheetState: MutableState<ItineraryBottomSheet>
) {
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    fun showSnackBar(model: CustomSnackBarModel) {
        snackBar.value = model
    }

    fun hideSnackBar() {
        // Hiding writes a default-constructed model rather than null, because this state is
        // non-nullable.
        snackBar.value = CustomSnackBarModel()
    }

    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    /**
     * Sets the content first, then toggles: if the sheet is already visible, this call hides it.
     * Calling twice with ShowFlightInfo therefore opens the sheet and then closes it.
     */
    fun showModalSheet(value: ItineraryBottomSheet) {
        bottomSheetState.value = value
        coroutineScope.launch {
            if (modalSheetState.isVisible) {
                modalSheetState.hide()
            } else {
                modalSheetState.show()
            }
        }
    }

    fun hideModalSheet() {
        // launch returns at once, so the content below is reset to Empty before the hide animation
        // finishes.
        coroutineScope.launch {
            modalSheetState.hide()
        }
        bottomSheetState.value = ItineraryBottomSheet.Empty
    }

    fun isFilterSheetVisible(): Boolean = filterSheetVisible.value

    fun hideFilterSheet() {
        filterSheetVisible.value = false
    }

    fun showFilterSheet() {
        filterSheetVisible.value = true
    }

    fun isDiscountSheetVisible() = discountSheetVisible.value

    fun hideDiscountSheet() {
        discountSheetVisible.value = false
    }

    fun showDiscountSheet() {
        discountSheetVisible.value = true
    }

    sealed class ItineraryBottomSheet {
        data class ShowFlightInfo(val model: FlightInfoUiModel): ItineraryBottomSheet()
        data object Empty: ItineraryBottomSheet()
    }
}
