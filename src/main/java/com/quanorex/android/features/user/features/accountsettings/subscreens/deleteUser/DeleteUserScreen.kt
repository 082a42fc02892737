/*
 * Renders the account-deletion screen, where the user picks one of four reasons and confirms it,
 * and reports every outcome to the caller through onNavigation. Screen-level state holds the
 * chosen option, the free text typed for options 3 and 4, and whether the no-selection alert is
 * showing. The view model supplies the loading flag and a stream of events, each passed to
 * handleDeleteUserEvent. Options 1 and 2 use the private link row, which shows navigation links
 * while selected. Options 3 and 4 use ExpandableRadioButton with ReasonTextField, whose typed text
 * is pushed back up into screen state. The delete button either raises the alert or emits Continue
 * carrying the reason text.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.expandable.ExpandableRadioButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.components.text.LinkWithArrowText
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserNavigation.Continue
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserNavigation.GoBack
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserNavigation.GoHome
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserNavigation.GoToContactData
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserNavigation.GoToPersonalData
import kotlinx.coroutines.flow.collectLatest

/**
 * Defaults to the Hilt view model of the current ViewModelStoreOwner, so callers normally pass
 * only onNavigation.
 */
@Composable
fun DeleteUserScreen(
    viewModel: DeleteUserViewModel = hiltViewModel(),
    onNavigation: (navigation: DeleteUserNavigation) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // Replaces the default system back behaviour, so back presses reach the caller as GoBack
    // exactly like the top bar's back button.
    BackHandler { onNavigation(GoBack) }

    // Held here rather than only inside ReasonTextField because that field's own remembered copy
    // is lost whenever it leaves composition; keeping the text here lets it be restored and read
    // by the delete button.
    var reasonOption3 by remember { mutableStateOf("") }
    var reasonOption4 by remember { mutableStateOf("") }

    var showNoSelectionAlert by remember { mutableStateOf(false) }
    // The alert is composed only while the flag is true, and dismissing it clears the flag, so
    // each empty-selection press shows it once.
    showNoSelectionAlert.apply {
        if (this) {
            UiAlertModel(
                title = UiText.StringResource(R.string.label_important),
                message = UiText.StringResource(R.string.alert_delete_member_no_selection)
            ).let {
                CustomUiAlert(
                    model = it,
                    onDismissRequest = { showNoSelectionAlert = false }
                )
            }
        }
    }

    val event = viewModel.event
    // Keyed on the event flow object, so collection starts once and restarts only if the view
    // model exposes a different flow; collectLatest cancels an unfinished handler when a newer
    // event arrives.
    LaunchedEffect(event) { viewModel.event.collectLatest { handleDeleteUserEvent(it, onNavigation) } }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_delete_member),
                    navigationIcon = {
                        BackButton(onClick = { onNavigation(GoBack) })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(ibColorGrey100)
                    .fillMaxSize()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 0 means no reason chosen yet, 1-4 the chosen reason
                var selectedOption by remember { mutableIntStateOf(0) }

                Image(
                    painter = painterResource(id = R.drawable.ic_info_black),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = spacingMedium)
                        .size(48.dp)
                )

                Text(
                    text = stringResource(id = R.string.label_delete_member_subtitle),
                    modifier = Modifier.padding(
                        horizontal = spacingLarge,
                        vertical = spacingMedium
                    ),
                    textAlign = TextAlign.Center,
                    style = headlineBigBold
                )

                Text(
                    text = stringResource(id = R.string.label_delete_member_message),
                    modifier = Modifier.padding(
                        horizontal = spacingLarge,
                        vertical = spacingMedium
                    ),
                    textAlign = TextAlign.Center,
                    style = labelMedium
                )

                Spacer(Modifier.padding(vertical = spacingLarge))

                // Selection for this row comes only from the clickable on the whole row, because
                // the private row passes no click handler to its radio button.
                ExpandableRadioButtonForLinks(
                    modifier = Modifier.clickable { selectedOption = 1 },
                    text = UiText.StringResource(R.string.label_get_many_notifications),
                    selected = selectedOption == 1,
                    expandableInfo = {
                        Column(horizontalAlignment = Alignment.Start) {
                            // This link goes through the view model as an action instead of
                            // calling onNavigation directly, so any resulting navigation arrives
                            // through the event stream collected above.
                            LinkWithArrowText(
                                Modifier
                                    .clickable { viewModel.onAction(DeleteUserAction.OnCommunicationPreferencesClicked) },
                                UiText.StringResource(R.string.label_manage_notifications)
                            )
                        }
                    }
                )

                Spacer(Modifier.padding(vertical = spacingMedium))

                ExpandableRadioButtonForLinks(
                    modifier = Modifier.clickable { selectedOption = 2 },
                    text = UiText.StringResource(R.string.label_changed_my_email_address),
                    selected = selectedOption == 2,
                    expandableInfo = {
                        Column(horizontalAlignment = Alignment.Start) {
                            // Both links navigate away while option 2 stays selected, so coming
                            // back shows the same expanded choice if this composition is kept.
                            LinkWithArrowText(
                                Modifier.clickable { onNavigation(GoToContactData) },
                                UiText.StringResource(R.string.title_contact_data)
                            )

                            Spacer(Modifier.padding(vertical = spacingMedium))
                            LinkWithArrowText(
                                Modifier.clickable { onNavigation(GoToPersonalData) },
                                UiText.StringResource(R.string.title_personal_data)
                            )
                        }
                    }
                )

                Spacer(Modifier.padding(vertical = spacingMedium))

                // Unlike options 1 and 2, these rows take an explicit onClick that sets the shared
                // selectedOption, keeping all four options mutually exclusive.
                ExpandableRadioButton(
                    text = UiText.StringResource(R.string.label_useless_description),
                    selected = selectedOption == 3,
                    expandableInfo = {
                        ReasonTextField(
                            savedText = reasonOption3,
                            onTextChange = { text -> reasonOption3 = text }
                        )
                    },
                    onClick = { selectedOption = 3 }
                )

                Spacer(Modifier.padding(vertical = spacingMedium))

                ExpandableRadioButton(
                    text = UiText.StringResource(R.string.label_other_reasons),
                    selected = selectedOption == 4,
                    expandableInfo = {
                        ReasonTextField(
                            savedText = reasonOption4,
                            onTextChange = { text -> reasonOption4 = text }
                        )
                    },
                    onClick = { selectedOption = 4 }
                )

                // For example, with option 3 chosen and "too slow" typed, the button emits
                // Continue("too slow"); with option 1 or 2 it emits Continue(""); with nothing
                // chosen it only shows the alert.
                ColoredButton(
                    Modifier.padding(all = spacingLarge),
                    stringResource(id = R.string.label_delete_member),
                    onClick = {
                        when (selectedOption) {
                            0 -> showNoSelectionAlert = true
                            else -> onNavigation(
                                Continue(
                                    when (selectedOption) {
                                        // The text kept for option 3 is sent even when it is
                                        // empty, and text typed under the unselected option is
                                        // ignored.
                                        3 -> reasonOption3
                                        4 -> reasonOption4
                                        else -> ""
                                    }
                                )
                            )
                        }
                    }
                )

                // Plain text acting as a link: a tap leaves the flow through GoHome without
                // deleting anything.
                Text(
                    text = stringResource(id = R.string.label_delete_member_continue_in_iberia),
                    modifier = Modifier
                        .padding(top = spacingMedium)
                        .clickable { onNavigation(GoHome) },
                    style = labelLarge,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    )

    // Composed after the Scaffold so the loading dialog appears over the screen while the view
    // model reports loading.
    if (state.loading) LoadingDialogScreen()
}

/**
 * Row variant whose expanded content holds links instead of a text field; selection is driven from
 * outside through selected and the caller's modifier.
 */
@Composable
private fun ExpandableRadioButtonForLinks(
    modifier: Modifier = Modifier,
    text: UiText,
    enabled: Boolean = true,
    selected: Boolean = false,
    expandableInfo: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingLarge, vertical = spacingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes nine tenths of the row width and the radio button the remaining
        // tenth, so long labels wrap instead of pushing the button off screen.
        Column(modifier = Modifier.weight(0.9f), horizontalAlignment = Alignment.Start) {
            Text(
                text = text.asComposableString(),
                style = labelMedium
            )

            // Both a selected state and content are required; a selected row without
            // expandableInfo shows only its label.
            if (selected && expandableInfo != null) {
                Spacer(Modifier.padding(all = spacingMedium))
                expandableInfo()
            }
        }

        // Receives no click handler here, so it only mirrors the selected flag; taps are handled
        // by the clickable in the modifier passed to the row.
        IberiaRadioButton(
            Modifier.weight(0.1f),
            enabled = enabled,
            selected = selected
        )
    }
}

@Composable
private fun ReasonTextField(
    savedText: String,
    onTextChange: (String) -> Unit
) {
    // Seeded from savedText only when first composed; later changes to savedText are not copied in
    // while the field stays composed. When the option is collapsed and reopened, the field is
    // recreated and picks up the text saved in the screen's state.
    var text by remember { mutableStateOf(savedText) }

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {

        LineSeparator(
            modifier = Modifier.padding(bottom = spacingMedium),
            color = ibColorGrey200
        )

        // Each edit updates the local text first and then reports it, so the screen's copy always
        // matches what the field shows.
        TextField(
            value = text,
            onValueChange = {
                text = it
                onTextChange(text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            textStyle = labelMedium,
            placeholder = { Text(text = "", style = labelMedium) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            colors = TextFieldDefaults.colors().copy(
                focusedContainerColor = ibColorWhite,
                unfocusedContainerColor = ibColorWhite,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}

@Preview
@Composable
private fun DeleteScreenContentPreview() =
    IberiaTheme { }
