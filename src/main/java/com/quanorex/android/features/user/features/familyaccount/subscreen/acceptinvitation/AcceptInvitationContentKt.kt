/*
 * Lays out the accept-invitation form as a column with a centered caption, an optional birth-date
 * picker and a terms switch. The form keeps no state of its own. Each edit goes out as an
 * AcceptInvitationAction through onAction, and the shown values come back only through uiState.
 * The switch's semantics repeat the tap path for accessibility services, so both paths send the
 * same action.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.picker.FormDatePickerInput
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
internal fun AcceptInvitationContent(
    modifier: Modifier = Modifier,
    uiState: AcceptInvitationViewModel.State,
    onAction: (AcceptInvitationAction) -> Unit
) {
    // The context is read here because the semantics lambda is not composable, so stringResource
    // cannot be called inside it and context.getString is used there instead.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacingXLarge),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.label_date_of_birth_administrator),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            style = bodySmall.copy(color = ibColorGrey700),
            textAlign = TextAlign.Center
        )
        // The picker is shown only when inviterBirthDate is non-null. When it is null, no date
        // field is drawn and no date action can be sent.
        uiState.inviterBirthDate?.let {
            // On selection the model is copied with the new text, the picked date and
            // SuccessFullValidation, so any earlier error clears once a date is chosen. The field
            // changes only after the caller feeds that copy back through uiState.
            FormDatePickerInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorWhite),
                uiModel = it
            ) { strVal, selectedDate ->
                onAction(
                    AcceptInvitationAction.OnDateSelected(
                        model = it.copy(
                            value = strVal,
                            validation = Validation.SuccessFullValidation,
                            selectedLocalDate = selectedDate
                        )
                    )
                )
            }
        }
        FormSwitch(
            modifier = Modifier
                .semantics(true) {
                    // semantics(true) merges descendants, so the switch and its label text are
                    // read out as one switch node.
                    role = Role.Switch
                    // A false value maps to Off and a true value maps to On, so the announced
                    // state always matches isChecked.
                    toggleableState = when (uiState.termsAndCondition) {
                        false -> ToggleableState.Off
                        else -> ToggleableState.On
                    }
                    // The terms string is passed through fromHtml and toString, so the action
                    // label is plain text without markup, the same as the visible label below.
                    onClick(
                        label = HtmlCompat.fromHtml(
                            context.getString(R.string.label_ibclub_terms_and_conditions),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()
                    ) {
                        // This sends the negation of the current value. For example, false sends
                        // OnTermsAndCondSwitched(true), which matches what onValueChange reports
                        // for a tap.
                        onAction(
                            AcceptInvitationAction.OnTermsAndCondSwitched(
                                !uiState.termsAndCondition
                            )
                        )
                        // Returning true tells the accessibility framework that the click action
                        // was handled.
                        true
                    }
                }
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            isChecked = uiState.termsAndCondition,
            onValueChange = { switched ->
                onAction(AcceptInvitationAction.OnTermsAndCondSwitched(switched))
            },
            isValid = uiState.termsAndConditionValidation,
            showLineSeparator = false,
            content = {
                Text(
                    text = HtmlCompat.fromHtml(
                        stringResource(id = R.string.label_ibclub_terms_and_conditions),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                )
            }
        )
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
    }
}
