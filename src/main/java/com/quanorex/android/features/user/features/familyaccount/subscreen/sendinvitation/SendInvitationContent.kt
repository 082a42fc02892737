/*
 * Renders the body of the family-account invitation screen from SendInvitationViewModel.State,
 * turning each user input into a SendInvitationAction passed to onAction. It holds no state of its
 * own except the scroll position. A centred description is always shown, and uiInvitationState
 * picks one of five branches: nothing, a two-button choice, a digits-only number field with a
 * terms switch, a companion radio list with a terms switch, or the number field alone. The field
 * and switch code is repeated in each branch that uses it, so a change to input handling or
 * accessibility in one branch must be copied to the others to keep them alike.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.CustomRadioButtonItem
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.accessibilityAnnounceChange
import com.quanorex.android.domain.user.companions.entities.AssociateType
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender

/**
 * The caller owns all state, and this function only reads uiState and reports intent. A change
 * appears only after the caller feeds back a new State, so the switches and radio rows show what
 * uiState says, not what the user tapped, until that round trip completes.
 */
@Composable
fun SendInvitationContent(
    modifier: Modifier = Modifier,
    uiState: SendInvitationViewModel.State,
    onAction: (SendInvitationAction) -> Unit
) {
    // Captured during composition because the semantics blocks below are plain lambdas where the
    // composable stringResource cannot be called, so they resolve the terms label through
    // context.getString instead.
    val context = LocalContext.current
    // Padding comes before verticalScroll in the chain, so the top gap stays fixed outside the
    // scrolling area instead of scrolling away with the content.
    Column(
        modifier = modifier
            .accessibilityAnnounceChange()
            .padding(top = spacingRegular)
            .verticalScroll(rememberScrollState())
    ) {
        // Shown in every state, including NONE, above whichever branch follows.
        Text(
            uiState.description.asComposableString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            textAlign = TextAlign.Center,
            style = bodySmall.copy(color = ibColorGrey700)
        )
        // Each branch reads only the State fields it needs: ibClubForm for the number field,
        // companionList and selectedCompanion for the list, and termsAndCondition with
        // termsAndConditionValidation for the switch.
        when (uiState.uiInvitationState) {
            SendInvitationViewModel.State.UiInvitationState.NONE -> {
                // Nothing to show
            }
            // Each button sends two actions in a fixed order, the analytics event first and then
            // the selection action, so tracking is sent before the caller switches state.
            SendInvitationViewModel.State.UiInvitationState.MULTIPLE_SELECTION -> {
                // Each button's id is built from the same resolved string as its label, so the tag
                // follows the device language.
                ActionRowCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    actions = listOf(
                        ActionButtonModel(
                            id = UiTag.DynamicUiTag(stringResource(R.string.button_number_ibclub)),
                            icon = R.drawable.ic_ibclub,
                            text = UiText.StringResource(R.string.button_number_ibclub),
                            onClick = {
                                onAction(
                                    SendInvitationAction.OnSendAnalytics(SendInvitationAnalytics.AnalyticsEvent.OnSelectAddIberiaNumber)
                                )
                                onAction(
                                    SendInvitationAction.OnAddIbClubSelected
                                )
                            }
                        ),
                        ActionButtonModel(
                            id = UiTag.DynamicUiTag(stringResource(R.string.button_associate)),
                            icon = R.drawable.ic_beneficiaries,
                            text = UiText.StringResource(R.string.button_associate),
                            onClick = {
                                onAction(
                                    SendInvitationAction.OnSendAnalytics(
                                        SendInvitationAnalytics.AnalyticsEvent.OnSelectAddFrequentCompanion
                                    )
                                )
                                onAction(
                                    SendInvitationAction.OnAddCompanionSelected
                                )
                            }
                        )
                    ),
                    shape = CircleShape,
                )
            }
            // Number entry: an optional input field followed by the terms switch.
            SendInvitationViewModel.State.UiInvitationState.BY_IB_CLUB_NUMBER -> {
                // With a null ibClubForm the field is skipped, but the terms switch below is still
                // drawn.
                uiState.ibClubForm?.let {
                    // Every keystroke sends a copy of the model in which value keeps only digits
                    // and validation is reset to SuccessFullValidation, so an earlier error clears
                    // as soon as the user edits. For example, typing "12a-3" sends "123". Pressing
                    // Done on the keyboard sends OnDoneKeyboardClicked, and what happens next is
                    // up to the caller.
                    FormInputText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacingRegular)
                            .background(ibColorWhite),
                        model = it,
                        onValueChange = { str ->
                            onAction(
                                SendInvitationAction.OnIbClubModelChange(
                                    it.copy(
                                        value = str.filter { char -> char.isDigit() },
                                        validation = Validation.SuccessFullValidation
                                    )
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                onAction(SendInvitationAction.OnDoneKeyboardClicked)
                            }
                        )
                    )
                }

                // The checked and valid looks come straight from termsAndCondition and
                // termsAndConditionValidation, and onValueChange only forwards the new value as
                // OnTermsAndCondSwitched.
                FormSwitch(
                    isChecked = uiState.termsAndCondition,
                    onValueChange = {
                        onAction(SendInvitationAction.OnTermsAndCondSwitched(it))
                    },
                    isValid = uiState.termsAndConditionValidation,
                    isEnabled = false,
                    modifier = Modifier
                        .semantics(true) {
                            // semantics(true) merges the switch and its label into one
                            // accessibility node. This block gives that node a switch role, an On
                            // or Off state read from uiState, and a click action.
                            val stateText =
                                if (uiState.termsAndCondition) ToggleableState.On else ToggleableState.Off
                            role = Role.Switch
                            toggleableState = stateText
                            // The accessibility click sends the negation of the current
                            // termsAndCondition, so false sends true, and returns true to report
                            // the action as handled. Its label is the terms string with HTML
                            // markup removed in legacy mode.
                            onClick(
                                label = HtmlCompat
                                    .fromHtml(
                                        context.getString(R.string.label_ibclub_terms_and_conditions),
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    ).toString(),
                                action = {
                                    onAction(
                                        SendInvitationAction.OnTermsAndCondSwitched(
                                            !uiState.termsAndCondition
                                        )
                                    )
                                    true
                                },
                            )
                        }
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular, vertical = spacingMedium),
                ) {
                    // The visible label parses the same string in compact mode. toString drops the
                    // spans, so any links or styling in the resource appear as plain text.
                    Text(
                        HtmlCompat.fromHtml(
                            stringResource(id = R.string.label_ibclub_terms_and_conditions),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toString()
                    )
                }
            }
            // Companion selection: a radio list built from uiState.companionList, followed by the
            // terms switch.
            SendInvitationViewModel.State.UiInvitationState.BY_COMPANION_SELECTION -> {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = spacingRegular)
                        .background(ibColorWhite)
                ) {
                    // An empty companionList leaves this column empty, while the terms switch
                    // below still shows.
                    uiState.companionList.forEach {
                        // Selection is matched by id rather than by object equality, so a
                        // refreshed companion with the same id stays selected. For example, if
                        // selectedCompanion has id "Id 2", only the second preview row is marked.
                        // If two companions share an id, both rows show as selected.
                        val isCompanionSelected = it.id == uiState.selectedCompanion?.id
                        // Tapping a row sends OnCompanionSelected with that companion. The row's
                        // selected look changes only when the caller returns a state with the new
                        // selectedCompanion.
                        CustomRadioButtonItem(
                            modifier = Modifier
                                .background(ibColorWhite)
                                .padding(spacingMedium),
                            selected = isCompanionSelected,
                            onSelected = {
                                onAction(SendInvitationAction.OnCompanionSelected(it))
                            },
                        ) { mod ->
                            Row(
                                modifier = mod,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The name takes all the width the alert icon does not use, which
                                // pushes the icon to the end of the row.
                                Text(
                                    it.fullName,
                                    modifier = Modifier.weight(1F),
                                    style = headlineMedium
                                )
                                // Companions for which isValidIbClub() returns false get an alert
                                // icon, and the row can still be selected.
                                if (!it.isValidIbClub()) {
                                    // contentDescription is null, so screen readers get no spoken
                                    // text for this icon.
                                    Image(
                                        painter = painterResource(R.drawable.ic_alert),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(end = dimenLarge)
                                            .size(dimenSemiLarge)
                                    )
                                }
                            }
                        }
                        // A separator follows each row, the last one included.
                        LineSeparator()
                    }
                }
                // Behaves like the switch in the number-entry branch. Only its padding differs,
                // being vertical only.
                FormSwitch(
                    isChecked = uiState.termsAndCondition,
                    onValueChange = {
                        onAction(SendInvitationAction.OnTermsAndCondSwitched(it))
                    },
                    isValid = uiState.termsAndConditionValidation,
                    isEnabled = false,
                    modifier = Modifier
                        .semantics(true) {
                            // Built as in the number-entry branch: a merged node with a switch
                            // role and an On or Off state taken from termsAndCondition.
                            val stateText =
                                if (uiState.termsAndCondition) ToggleableState.On else ToggleableState.Off
                            role = Role.Switch
                            toggleableState = stateText
                            // Sends the negated current value and returns true. Keep this in step
                            // with the copy in the number-entry branch.
                            onClick(
                                label = HtmlCompat
                                    .fromHtml(
                                        context.getString(R.string.label_ibclub_terms_and_conditions),
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    ).toString(),
                                action = {
                                    onAction(
                                        SendInvitationAction.OnTermsAndCondSwitched(
                                            !uiState.termsAndCondition
                                        )
                                    )
                                    true
                                },
                            )
                        }
                        .fillMaxWidth()
                        .padding(vertical = spacingRegular),
                ) {
                    // A compact-mode parse of the same terms string, shown as plain text.
                    Text(
                        HtmlCompat.fromHtml(
                            stringResource(id = R.string.label_ibclub_terms_and_conditions),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toString()
                    )
                }
            }
            // Companion-error state: only the number input, with no terms switch.
            SendInvitationViewModel.State.UiInvitationState.COMPANION_ERROR_IB_NUMBER -> {
                // A null ibClubForm here draws nothing in this branch, leaving only the
                // description on screen.
                uiState.ibClubForm?.let {
                    // Uses the same digit filter and validation reset as the number-entry field,
                    // so "9 8x7" is sent as "987". Done also sends OnDoneKeyboardClicked.
                    FormInputText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacingRegular)
                            .background(ibColorWhite),
                        model = it,
                        onValueChange = { str ->
                            onAction(
                                SendInvitationAction.OnIbClubModelChange(
                                    it.copy(
                                        value = str.filter { char -> char.isDigit() },
                                        validation = Validation.SuccessFullValidation
                                    )
                                )
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                onAction(SendInvitationAction.OnDoneKeyboardClicked)
                            }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Preview with two sample companions. onAction is a no-op, so taps in the preview change nothing.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        // Only description and companionList are given, so every other State field takes its
        // constructor default. Which branch appears therefore depends on the default value of
        // uiInvitationState.
        SendInvitationContent(
            modifier = Modifier.fillMaxWidth(),
            uiState = SendInvitationViewModel.State(
                description = UiText.StringResource(R.string.title_generic_error),
                companionList = listOf(
                    FrequentCompanionModel(
                        id = "Id 1",
                        type = AssociateType.TRAVEL_COMPANION,
                        title = Gender.NONE,
                        name = "Alex",
                        firstSurname = "Sample Surname",
                        lastSurname = null,
                        birthDate = null,
                        relationship = null,
                        documentModel = null,
                        frequentFlyerModel = null
                    ),
                    FrequentCompanionModel(
                        id = "Id 2",
                        type = AssociateType.TRAVEL_COMPANION,
                        title = Gender.NONE,
                        name = "Sam",
                        firstSurname = "Example",
                        lastSurname = null,
                        birthDate = null,
                        relationship = null,
                        documentModel = null,
                        frequentFlyerModel = null
                    ),
                )

            ),
            onAction = {}
        )
    }
}
