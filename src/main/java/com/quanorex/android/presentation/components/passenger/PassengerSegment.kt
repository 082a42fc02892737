/*
 * Renders one passenger's row in a check-in list: a checkable name segment, an optional segment
 * linking to the passenger's information form, and a separator before the next row. A local
 * checked state starts from the segment's checked flag or from a completed required form. User
 * toggles update that state and are passed to the caller only while the checkbox is enabled. Which
 * extra parts appear depends on the flags passed in.
 */
package com.quanorex.android.presentation.components.passenger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel

@Composable
fun PassengerSegment(
    modifier: Modifier = Modifier,
    passengerModel: CheckInInfoModel.CheckInPassengerModel,
    segmentPassengerModel: CheckInInfoModel.CheckInSegmentPassengerModel?,
    isSinglePassenger: Boolean,
    isLastPassenger: Boolean,
    apiOriginallyRequired: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onEditDataClick: () -> Unit,
    onModalInfoClick: () -> Unit,
    onGoToApiForm: (passengerId: String, isEmergencyDataRequired: Boolean, isDestinationAddressRequired: Boolean) -> Unit,
    onDisableMsg: () -> Unit,
) {
    // Keyed on passengerModel alone, so a new segmentPassengerModel with the same passenger keeps
    // the earlier value. For example, isChecked null with information required and status DONE
    // starts as true.
    val state = remember(passengerModel) {
        mutableStateOf(
            (segmentPassengerModel?.isChecked == true)
                    ||
                    (passengerModel.isRequiredInformationAPI &&
                            passengerModel.apiInformationStatus == CheckInInfoModel.CheckInPassengerModel.PassengerFormState.DONE)
        )
    }
    // A null status disables the checkbox. Otherwise both isAllowed and a DONE form are needed, so
    // an allowed passenger with an unfinished form gets false.
    val isEnabledCheckbox = passengerModel.status?.let { status ->
        status.isAllowed &&
                passengerModel.apiInformationStatus == CheckInInfoModel.CheckInPassengerModel.PassengerFormState.DONE
    } ?: false

    Box(
        modifier = modifier
            .background(ibColorWhite),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PassengerCheckableSegment(
                passengerName = passengerModel.name + " " + passengerModel.surname,
                enableCheck = isEnabledCheckbox,
                editDataEnable = passengerModel.status?.isAllowed == true,
                checked = if (isEnabledCheckbox) state.value else false,
                onCheckedChange = remember(isEnabledCheckbox, state, onCheckedChange) {
                    { isChecked ->
                        if (isEnabledCheckbox && isChecked != null) {
                            // Local state is written before the caller is notified, so the row
                            // reflects the toggle from its own state.
                            state.value = isChecked
                            onCheckedChange(isChecked)
                        }
                    }
                },
                onEditPassengerDataClick = onEditDataClick,
                onDisableMsg = onDisableMsg,
            )

            // A null segmentPassengerModel hides the form segment, because both segment checks
            // then fail.
            if (apiOriginallyRequired && ((segmentPassengerModel?.segmentCheckInAvailable == true) || (segmentPassengerModel?.isChecked == true))) {
                PassengerFormSegment(
                    formState = passengerModel.apiInformationStatus,
                    goToForm = remember(onGoToApiForm, passengerModel) {
                        {
                            onGoToApiForm(passengerModel.id, passengerModel.isEmergencyDataRequired, passengerModel.isDestinationAddressRequired)
                        }
                    },
                    onInfoClick = onModalInfoClick
                )
            }

            // No separator for a single passenger or the last one. A passenger needing information
            // gets a full-width solid line, and any other passenger gets a dashed line inset by
            // spacingLarge.
            if (!isSinglePassenger && !isLastPassenger) {
                if (passengerModel.isRequiredInformationAPI) {
                    LineSeparator(color = ibColorGrey200)
                } else {
                    DashLineSeparator(
                        modifier = Modifier.padding(horizontal = spacingLarge),
                        color = ibColorGrey200
                    )
                }
            }
        }
    }
}
