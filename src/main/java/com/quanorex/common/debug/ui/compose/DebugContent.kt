/*
 * Builds a scrollable debug screen from a DebugViewModel.State and sends every user request back
 * through the onAction callback as a DebugAction, with the caller deciding what each action does.
 * Header lines for environment, version, build time, branch/commit and Firebase ID appear only
 * when their values pass StringUtils.nullIfNullOrEmpty; the Salesforce block appears only when
 * salesforceData is non-null. Below a separator come fixed buttons and one switch per feature
 * toggle. The screen keeps no state of its own beyond its scroll position, so what it shows
 * changes only when the caller passes a new uiState.
 */
package com.quanorex.common.debug.ui.compose

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.FeaturesToggle

/**
 * Stateless content: uiState is read-only here and each tap, copy or switch change becomes a call
 * to onAction, so the owner of uiState must handle the action and recompose with updated state for
 * anything on screen to change.
 */
@Composable
fun DebugContent(
    modifier: Modifier = Modifier,
    uiState: DebugViewModel.State,
    onAction: (DebugAction) -> Unit
) {

    // LocalContext.current can only be read in composable scope, not inside the click lambdas, so
    // it is captured once here and handed to the actions that need it, such as the copy actions
    // and OnCleanCacheClick.
    val context = LocalContext.current

    // verticalScroll lets the column grow past the screen height, which matters because the toggle
    // list below has no fixed length; the positional arguments are the vertical arrangement (Top)
    // and horizontal alignment (Start).
    Column(
        modifier.padding(horizontal = spacingRegular).verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Each header line uses the same pattern: the value goes through nullIfNullOrEmpty and the
        // Text is emitted only inside let, so the line is skipped whenever that call returns null.
        // Only this line and the environment button also get a fixed tag through setId.
        StringUtils.nullIfNullOrEmpty(uiState.currentEnvironment)?.let { currentUrl ->
            Text(
                text = "Environment: $currentUrl",
                modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.DebugTextEnvironment))
                    .fillMaxWidth().padding(top = spacingRegular),
                textAlign = TextAlign.Center,
                style = titleMedium
            )
        }

        // Same conditional pattern as the environment line, with no tag.
        StringUtils.nullIfNullOrEmpty(uiState.appVersion)?.let { currentVersion ->
            Text(
                text = "Version: $currentVersion",
                modifier = Modifier.fillMaxWidth().padding(top = spacingRegular),
                textAlign = TextAlign.Center,
                style = titleMedium
            )
        }

        StringUtils.nullIfNullOrEmpty(uiState.appBuildTime)?.let { buildTime ->
            Text(
                text = "Build time: $buildTime",
                modifier = Modifier.fillMaxWidth().padding(top = spacingRegular),
                textAlign = TextAlign.Center,
                style = titleMedium
            )
        }

        // The appGitInfo value is shown as given under the Branch/Commit label, without splitting
        // it into parts.
        StringUtils.nullIfNullOrEmpty(uiState.appGitInfo)?.let { appGitInfo ->
            Text(
                text = "Branch/Commit: $appGitInfo",
                modifier = Modifier.fillMaxWidth().padding(top = spacingRegular),
                textAlign = TextAlign.Center,
                style = titleMedium
            )
        }

        // Text and copy icon share a centred Row spaced by spacingRegular. Tapping the icon sends
        // CopyFirebaseID with the captured context rather than the displayed string, so the action
        // handler must find the value to copy itself.
        StringUtils.nullIfNullOrEmpty(uiState.firebaseId)?.let { firebaseId ->
            Row(
                Modifier.fillMaxWidth().padding(top = spacingRegular),
                Arrangement.spacedBy(spacingRegular, Alignment.CenterHorizontally),
                Alignment.CenterVertically
            ) {

                Text(
                    text = "Firebase ID: $firebaseId",
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = titleMedium
                )

                // The icon is sized to dimenRegular, and clickable on the image is the only tap
                // target for copying.
                Image(
                    modifier = Modifier.size(dimenRegular).clickable { onAction(DebugAction.CopyFirebaseID(context)) },
                    painter = painterResource(com.quanorex.android.R.drawable.ic_copy),
                    contentDescription = null,
                )
            }
        }

        // The heading and both rows are emitted together, and only when salesforceData is
        // non-null; there is no partial display of this block.
        uiState.salesforceData?.let { salesforceData ->

            Text(
                text = "Salesforce Data",
                modifier = Modifier.fillMaxWidth().padding(top = spacingRegular, bottom = spacingMedium),
                textAlign = TextAlign.Center,
                style = titleMedium.copy(color = Color.Black, fontWeight = FontWeight.Medium)
            )

            // This first row has no top padding because the heading above already adds
            // spacingMedium below itself.
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.spacedBy(spacingRegular, Alignment.CenterHorizontally),
                Alignment.CenterVertically
            ) {

                // deviceId is read straight from salesforceData with no empty check, unlike the
                // header lines above.
                Text(
                    text = "Device ID: ${salesforceData.deviceId}",
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = titleMedium
                )

                // Sends CopyDeviceID with the context; as with the Firebase ID, the value is not
                // passed with the action.
                Image(
                    modifier = Modifier.size(dimenRegular).clickable { onAction(DebugAction.CopyDeviceID(context)) },
                    painter = painterResource(com.quanorex.android.R.drawable.ic_copy),
                    contentDescription = null,
                )
            }

            // Second Salesforce row, padded at the top by spacingRegular to separate it from the
            // Device ID row.
            Row(
                Modifier.fillMaxWidth().padding(top = spacingRegular),
                Arrangement.spacedBy(spacingRegular, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = "Contact Key: ${salesforceData.contactKey}",
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = titleMedium
                )

                // Sends CopyContactKey with the context.
                Image(
                    modifier = Modifier.size(dimenRegular).clickable { onAction(DebugAction.CopyContactKey(context)) },
                    painter = painterResource(com.quanorex.android.R.drawable.ic_copy),
                    contentDescription = null,
                )
            }
        }

        // Black separator dividing the informational lines from the action buttons below.
        LineSeparator(
            modifier = Modifier.padding(top = spacingRegular),
            color = Color.Black
        )

        //region Buttons
        // Change environment button
        ColoredButton(
            modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.DebugBtnEnvironment)).padding(top = spacingRegular)
                .clip(RoundedCornerShape(dimenSemiMedium)),
            text = "CHANGE ENVIRONMENT",
            onClick = {
                onAction(DebugAction.OnChangeEnvironmentClick)
            },
        )

        // Clear cache button
        ColoredButton(
            modifier = Modifier.padding(top = spacingRegular).clip(RoundedCornerShape(dimenSemiMedium)),
            text = "CLEAR APP",
            onClick = { onAction(DebugAction.OnCleanCacheClick(context)) },
        )

        // Get endpoints button
        ColoredButton(
            modifier = Modifier.padding(top = spacingRegular).clip(RoundedCornerShape(dimenSemiMedium)),
            text = "GET ENDPOINT VERSIONS",
            onClick = { onAction(DebugAction.OnShowEndpointsClick) },
        )

        // Huawei crash monitor button
        ColoredButton(
            modifier = Modifier.padding(top = spacingRegular).clip(RoundedCornerShape(dimenSemiMedium)),
            text = "HUAWEI CRASH",
            onClick = {
                Toast.makeText(context, "Not Implemented yet", Toast.LENGTH_SHORT).show()
            }
        )

        // Create notification button
        ColoredButton(
            modifier = Modifier.padding(top = spacingRegular).clip(RoundedCornerShape(dimenSemiMedium)),
            text = "FAKE NOTIFICATION",
            onClick = { onAction(DebugAction.CreateFakeNotification) },
        )
        //endregion


        Text(
            text = "FEATURES",
            modifier = Modifier.fillMaxWidth().padding(top = spacingRegular),
            textAlign = TextAlign.Center,
            style = titleMedium
        )


        // One switch per entry, in list order. isChecked comes from toggle.isActivated, so
        // flipping a switch only sends OnToggleChange with the toggle and the new value; the
        // switch shows the new position once the caller supplies state where isActivated has
        // changed. An empty list shows only the FEATURES heading.
        uiState.toggles.forEach { toggle ->
            FormSwitchText(
                text = toggle.name.asUiText(),
                modifier = Modifier.fillMaxWidth(),
                isChecked = toggle.isActivated,
                onValueChange = { isChecked ->
                    onAction(DebugAction.OnToggleChange(toggle, isChecked))
                },
            )
        }

    }

}

/**
 * Preview under FontScalePreviews. The state sets only toggles, currentEnvironment and firebaseId,
 * so every other State field takes its constructor default.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    // DebugContent is wrapped in IberiaTheme so it picks up the themed styles and dimensions it
    // uses.
    IberiaTheme {
        // The no-op onAction means taps in the preview send actions that nothing handles.
        DebugContent(
            uiState = DebugViewModel.State(
                toggles = FeaturesToggle.toggles,
                currentEnvironment = "DEV",
                firebaseId = "sdhaiud12e21e12e11e12edwq"
            ),
            onAction = { }
        )
    }
}
