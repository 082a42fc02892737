/*
 * Holds the UI state of a booking summary screen: a modal bottom sheet, the selected fare, an
 * alert and flight info. The mutable values live in Compose state holders passed in from outside,
 * so any composable reading them recomposes when the methods here write new values.
 * rememberSummaryState builds those holders and the SummaryState once and keeps them across
 * recompositions. Showing and hiding the sheet run as coroutines on the supplied scope, because
 * the sheet's show and hide calls suspend while they animate.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.upselling.CabinInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SummaryState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val selectedFareCondition: MutableState<CabinInfo?>,
    val alertState: MutableState<CustomAlertState>,
    val flightInfoModel: MutableState<FlightInfo?>
) {
    val isModalSheetVisible: Boolean get() = modalSheetState.isVisible

    /**
     * Describes what the summary sheet can contain: fare conditions with a name, colour and list
     * of conditions, or flight info that may be null.
     */
    sealed class SummaryModalSheet {
        data class FareConditions(
            val cabinInfoName: String,
            val color: Color,
            val conditions: List<CabinConditionInfo>
        ) : SummaryModalSheet()

        data class FlightInfo(
            val flightInfo: FlightInfoUiModel?
        ) : SummaryModalSheet()
    }

    fun showModalSheet() {
        // launch returns at once and the animation runs afterwards, so a caller cannot wait here
        // for the sheet to finish opening.
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun updateSelectedFare(selection: CabinInfo?) {
        selectedFareCondition.value = selection
    }

    fun getSelectedFare() = selectedFareCondition.value

    fun resetErrorState() {
        // A fresh default CustomAlertState replaces the whole value rather than just clearing its
        // show flag.
        alertState.value = CustomAlertState()
    }

    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String
    ) {
        // Arguments go by position into type, title and message, and the check message keeps the
        // constructor's default.
        alertState.value = CustomAlertState(type, title, message, show = true)
    }

    fun showCheckAlert(type: CustomAlertType, title: String, message: String, checkMessage: String?) {
        alertState.value = CustomAlertState(type, title, message, checkMessage, true)
    }

    /**
     * Takes string resource ids and resolves them through the context, leaving the alert type at
     * CustomAlertState's default.
     */
    fun showError(title: Int, message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }
}

@Composable
fun rememberSummaryState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    selectedFareCondition: MutableState<CabinInfo?> = remember {
        mutableStateOf(null)
    },
    errorState: MutableState<CustomAlertState> = remember {
        mutableStateOf(CustomAlertState())
    },
    flightInfoModel: MutableState<FlightInfo?> = remember {
        mutableStateOf(null)
    }
) = remember {
    SummaryState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        selectedFareCondition = selectedFareCondition,
        alertState = errorState,
        flightInfoModel = flightInfoModel
    )
}
