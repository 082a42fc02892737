/*
 * Renders one passenger's booking block as a top-aligned column with an optional switch, an
 * optional frequent flyer button and the passenger form. What is shown comes from the
 * PassengerUiModel, and each user interaction becomes a BkiPassengerAction sent through the single
 * onAction callback. The composable keeps no state of its own, so the caller owns every model
 * update and recomposes the block with the new model.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CallToActionButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputModelAction
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.presentation.screens.booking.passengers.component.forms.BkiSelectedPassengerForm

@Composable
fun BkiPassengerBlock(
    modifier: Modifier = Modifier,
    uiModel: BkiPassengerFormModel.PassengerUiModel,
    residentWarning: UiText?,
    onAction: (BkiPassengerAction) -> Unit
) {

    // A null value hides the switch entirely, while true or false shows it with that checked
    // state.
    val iTravelSwitch = uiModel.iTravelSwitch
    val passengerData = uiModel.passengerFormData

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (iTravelSwitch != null) {
            FormSwitch(
                modifier = Modifier.background(ibColorWhite),
                text = stringResource(id = R.string.label_i_travel),
                isChecked = iTravelSwitch,
                innerPadding = spacingNone,
                onValueChange = { active ->
                    onAction(BkiPassengerAction.ITravelSwitched(active))
                }
            )
        }


        // The button is hidden both when the frequent flyer list is null and when it is empty.
        if (uiModel.frequentFlyers.isNullOrEmpty().not()) {
            CallToActionButton(
                btnText = stringResource(R.string.title_frequent_flyer).uppercase(),
                onClick = {
                    passengerData.securityData?.passengerInfo?.id?.let {
                        // The click does nothing when the security data, the passenger info or its
                        // id is null, so FrequentFlyerClicked always carries an id.
                        onAction(
                            BkiPassengerAction.FrequentFlyerClicked(
                                FrequentPassengerUiModel(
                                    it,
                                    selection = uiModel.selectedFrequentFlyer,
                                    listOfFrequentPassenger = uiModel.frequentFlyers.orEmpty()
                                )
                            )
                        )
                    }
                }
            )
        }

        // The form is always shown, and its field edits are forwarded unchanged as OnUpdateData.
        BkiSelectedPassengerForm(
            modifier = Modifier,
            uiModel = passengerData.formModel,
            residentWarning = residentWarning,
            onUpdateData = { inputModel ->
                onAction(BkiPassengerAction.OnUpdateData(inputModel))
            },
            onAction = { inputModelAction ->
                if (inputModelAction is GroupingInputModelAction.OnTrailingIconClicked) {
                    // Only a trailing icon click on the large family number field produces an
                    // action; every other form action is dropped here.
                    if (inputModelAction.id == SecurityFields.LARGE_FAMILY_NUMBER.fieldName) {
                        onAction(BkiPassengerAction.OnLargeFamilyInfoClicked)
                    }
                }
            }
        )
    }
}

@FontScalePreviews
@Composable
private fun BkiPassengerBlockPrev() {
    // The preview renders only a placeholder text inside the theme, not the block itself.
    IberiaTheme {
        Text("BkiPassengerBlock")
    }
}
