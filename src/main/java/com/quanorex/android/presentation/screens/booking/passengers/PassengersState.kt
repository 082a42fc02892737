/*
 * Keeps the passenger booking screen's UI state: a modal bottom sheet, a frequent passenger list,
 * an alert and an error dialog, each held in Compose MutableState so that writes recompose the
 * composables that read them. rememberPassengersState builds one PassengersState and keeps it
 * across recompositions. The screen then drives everything through the paired show and hide
 * methods, which always set the content and the visibility together. Sheet show and hide calls
 * launch on the remembered coroutine scope because the sheet animations suspend.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityNumberFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

class PassengersState(
    val context: Context,
    val focusRequester: FocusRequester,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    var modalSheetType: MutableState<PassengerModalSheet?>,
    val keyboardController: SoftwareKeyboardController?,
    val isKeyboardVisible: MutableState<Boolean>,
    val showFrequentPassengerList: MutableState<Boolean>,
    val frequentPassengerUiModel: MutableState<FrequentPassengerUiModel?>,
    val alertUiModel: MutableState<UiAlertModel?>,
    val showAlert: MutableState<Boolean>,
) {
    /**
     * Only showAlert writes these caches, and only from non-null arguments. Nothing here clears
     * them, so each one keeps the last non-null value it received across later alerts and
     * dismissals.
     */
    var onHoldOptionCache: OnHoldOptionModel? = null
    var orderRequestCache: OrderRequest? = null
    var orderModelCache: OrderModel? = null
    /**
     * Kept apart from the showAlert flow, and always replaced with a whole new CustomAlertState
     * rather than changed field by field.
     */
    val errorState: MutableState<CustomAlertState> = mutableStateOf(CustomAlertState())

    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * The type is nullable, so a caller can pass null on purpose instead of taking the ERROR
     * default.
     */
    fun showErrorState(type: CustomAlertType? = CustomAlertType.ERROR, title: String, message: String) {
        errorState.value = CustomAlertState(type = type, title = title, message = message, show = true)
    }

    /**
     * Reads the sheet's own state rather than modalSheetType, which hideModalSheet clears before
     * the hide animation runs.
     */
    fun isModalSheetVisible() = modalSheetState.isVisible

    fun showModalSheet(type: PassengerModalSheet) {
        // The type is set at once, before the coroutine starts, so the sheet has its content
        // chosen before it begins to show.
        modalSheetType.value = type
        coroutineScope.launch {
            // rememberPassengersState starts this flag at true, so unless the screen updates it,
            // every call pays the 400 ms wait.
            if (isKeyboardVisible.value) {
                keyboardController?.hide()
                // Let the keyboard close before the sheet opens
                delay(400)
            }
            // This call suspends until the show animation ends, so it runs inside the launched
            // coroutine rather than directly.
            modalSheetState.show()
        }
    }

    fun hideModalSheet() {
        modalSheetType.value = null
        // The type becomes null at once, while the hide animation runs asynchronously afterwards.
        coroutineScope.launch { modalSheetState.hide() }
    }

    /**
     * The flag and the model change together, and hideFrequentFlyersList resets both, so the model
     * is null whenever the list has been hidden through these methods.
     */
    fun showFrequentFlyersList(uiModel: FrequentPassengerUiModel) {
        showFrequentPassengerList.value = true
        frequentPassengerUiModel.value = uiModel
    }

    fun hideFrequentFlyersList() {
        showFrequentPassengerList.value = false
        frequentPassengerUiModel.value = null
    }

    fun showAlert(
        uiAlertModel: UiAlertModel?,
        onHoldOption: OnHoldOptionModel? = null,
        orderRequest: OrderRequest? = null,
        orderModel: OrderModel? = null
    ) {
        // A null argument leaves the earlier cached value in place. For example, showAlert(model)
        // after showAlert(model, orderRequest = r) still has r cached.
        onHoldOption?.let { this.onHoldOptionCache = onHoldOption }
        orderRequest?.let { this.orderRequestCache = orderRequest }
        orderModel?.let { this.orderModelCache = orderModel }
        // With a null uiAlertModel, the previous model is shown again; after onDismissAlert, that
        // is a default UiAlertModel().
        uiAlertModel?.let { alertUiModel.value = uiAlertModel }
        showAlert.value = true
    }

    fun onDismissAlert() {
        showAlert.value = false
        // Reset to a default model rather than null, the same value rememberPassengersState starts
        // with.
        alertUiModel.value = UiAlertModel()
    }

    /**
     * Selects the sheet's content. Data objects cover sheets with no data, and data classes carry
     * the partners or the number format to show.
     */
    sealed class PassengerModalSheet {
        data object FlightInfo : PassengerModalSheet()
        data object PriceBreakDown : PassengerModalSheet()
        data class PartnerSelection(
            val partners: List<PartnerDomainModel>,
        ) : PassengerModalSheet()

        data class LargeFamilyNumberInfo(val communityNumberFormat: CommunityNumberFormat) :
            PassengerModalSheet()
    }
}

/**
 * Each default is remembered on its own, but the outer remember has no keys, so arguments that
 * change on later recompositions never reach the PassengersState that was already built.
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
    alertUiModel: MutableState<UiAlertModel?> = remember { mutableStateOf(UiAlertModel()) },
    showAlert: MutableState<Boolean> = remember { mutableStateOf(false) }
) = remember {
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
