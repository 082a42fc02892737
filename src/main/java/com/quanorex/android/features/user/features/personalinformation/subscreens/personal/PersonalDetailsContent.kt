/*
 * Renders the personal details screen body as a vertically scrolling column driven only by a State
 * snapshot. User interaction leaves only through onAction: tapping the info block's sub-message
 * sends OnPersonalManagementDataClicked, and each form edit is wrapped in OnUpdateInfo with the
 * changed input model. Apart from the scroll position, the composable keeps no state of its own.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputFields
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun PersonalDetailsContent(
    modifier: Modifier = Modifier,
    uiState: PersonalDetailsViewModel.State,
    onAction: (PersonalDetailsAction) -> Unit
) {
    // fillMaxSize with verticalScroll lets the form grow taller than the screen, and the
    // remembered scroll state keeps the position across recompositions.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header block is optional; when showInformationBlock is false the form fields start
        // at the top of the column.
        if (uiState.showInformationBlock) {
            HorizontalInfoBlock(
                modifier = Modifier.padding(spacingRegular),
                message = UiText.StringResource(R.string.label_personal_data_header_message),
                subMessage = UiText.StringResource(R.string.button_personal_data_management_form),
                onSubMessageClick = { onAction(PersonalDetailsAction.OnPersonalManagementDataClicked) }
            )
        }
        // Fields come straight from uiState.formModel, so an empty list renders nothing here, and
        // edits are forwarded through onAction instead of being written into uiState.
        GroupingInputFields(
            modifier = Modifier,
            uiModel = uiState.formModel,
            updateInfo = { formInputModel -> onAction(PersonalDetailsAction.OnUpdateInfo(formInputModel)) },
        )
    }
}

/**
 * The preview shows the info block with an empty form, so only the header renders, once for each
 * font scale the annotation supplies.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        PersonalDetailsContent(
            uiState = PersonalDetailsViewModel.State(
                showInformationBlock = true,
                formModel = emptyList()
            ),
            onAction = {}
        )
    }
}
