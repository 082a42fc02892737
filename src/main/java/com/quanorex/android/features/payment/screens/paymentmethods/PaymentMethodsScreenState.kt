/*
 * Holds the payment-methods screen's UI state for one error alert and one modal bottom sheet in
 * Compose MutableState fields, so composables reading them recompose on change. The show and hide
 * methods keep paired fields in step: the alert with its buttons, and the sheet type with the
 * sheet's visibility.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class PaymentMethodsScreenState constructor(
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val modalSheetType: MutableState<ModalSheetType> = mutableStateOf(ModalSheetType.NONE),
    val alertState: MutableState<UiAlertModel?> = mutableStateOf(null),
    val buttons: MutableState<UiAlertButtonsModel?> = mutableStateOf(null),
) {

    /**
     * Replaces any alert already set. Omitting buttonsModel sets buttons to null rather than
     * keeping those of an earlier alert.
     */
    fun showError(model: UiAlertModel, buttonsModel: UiAlertButtonsModel? = null) {
        alertState.value = model
        buttons.value = buttonsModel
    }

    fun hideError() {
        alertState.value = null
        buttons.value = null
    }

    /**
     * The type is set before show() is launched, so the sheet's content is already chosen when it
     * opens. show() suspends, hence the launch.
     */
    fun showModalSheet(stateType: ModalSheetType) {
        modalSheetType.value = stateType
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * The type becomes NONE at once, before the launched hide() has finished.
     */
    fun hideModalSheet() {
        modalSheetType.value = ModalSheetType.NONE
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    /**
     * NONE is the initial value and the one hideModalSheet restores.
     */
    enum class ModalSheetType {
        NONE, AVIOS, ROUTE, PRICE_BREAKDOWN,
    }

}
