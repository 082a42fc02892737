/*
 * Shows one pending family-account invitation as a bottom-sheet body: a centred header with an
 * icon, a title, the invitee's name and number and the expiry date, then two full-width buttons.
 * Both buttons hand the same invitation object to the caller through onAction, wrapped as a cancel
 * action or a resend action. The composable keeps no state and performs no work itself; the caller
 * decides what each action does. The header column gets accessibility order 0 and the buttons get
 * 1 and 2, matching their visual order.
 */
package com.quanorex.android.features.user.features.familyaccount.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.fontSize2XL
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityOrder
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountAction

import java.time.LocalDate

/**
 * The caller's modifier applies only to the outer column, with the regular padding added after it.
 * Inner elements build their own modifiers from scratch.
 */
@Composable
fun InvitationBottomSheet(
    modifier: Modifier = Modifier,
    invitation: FamilyAccountModel.InvitationModel,
    onAction: (FamilyAccountAction) -> Unit,
) {
    // The outer column aligns to the start, while the header column centres its children. The icon
    // and title are therefore centred, and the fillMaxWidth text rows span the full width.
    Column(
        modifier = modifier.padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        Column(
            modifier = Modifier
                .accessibilityBlock()
                .accessibilityOrder(0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, the icon adds no spoken label. The header's
            // accessibility block carries the meaning through its text.
            Image(
                painter = painterResource(R.drawable.ic_user_not_logged),
                contentDescription = null,
                modifier = Modifier.size(dimenXLarge),
            )

            // The title copies headlineMedium and overrides only its font size. Its bottom padding
            // separates it from the invitee details.
            Text(
                stringResource(R.string.label_invitation_sent_to),
                modifier = Modifier.padding(top = spacingMedium, bottom = spacingXLarge),
                style = headlineMedium.copy(fontSize = fontSize2XL),
            )

            // Trimming first hides the row when the name is only whitespace. For example, "  "
            // trims to "", so no name row is drawn, and the number row moves up.
            if (invitation.completeName.trim().isNotEmpty()) {
                // The untrimmed name is displayed as is, so any leading or trailing spaces stay in
                // the text.
                Text(
                    invitation.completeName,
                    modifier = Modifier.fillMaxWidth(),
                    style = bodySmallMedium.copy(color = ibColorGrey800),
                )
            }

            // This row is always shown, unlike the name. An empty number still renders the label
            // followed by a single space.
            Text(
                "${stringResource(R.string.label_number_ibclub)} ${invitation.frequentFlyerNumber}",
                modifier = Modifier.fillMaxWidth(),
                style = bodySmall.copy(color = ibColorGrey700),
            )

            // expirationDate may be null. In that case the safe call yields null, orEmpty turns it
            // into "", and the row shows only the validity label and a trailing space. A non-null
            // date is formatted with the slash-separated day-month-year option.
            Text(
                "${stringResource(R.string.label_invitation_validity)} ${invitation.expirationDate?.toSelectedFormat(DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED).orEmpty()}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingMedium, bottom = spacingXLarge),
                style = bodySmall.copy(color = ibColorGrey800),
            )
        }

        // Actions
        CustomPrimaryButton(
            modifier = Modifier
                .accessibilityOrder(1f)
                .fillMaxWidth(),
            model = PrimaryButtonUiModel(
                label = UiText.StringResource(R.string.button_cancel_invitation),
            ),
            shape = RoundedCornerShape(size = dimenSmall),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = dimenTiny),
            onClick = { onAction(FamilyAccountAction.OnCancelInvitationClicked(invitation)) },
        )
        // The second button reuses the primary button with inverted colours, a white container and
        // red content. Its top padding spaces it from the cancel button above.
        CustomPrimaryButton(
            modifier = Modifier
                .accessibilityOrder(2f)
                .fillMaxWidth()
                .padding(top = spacingRegular),
            colors = ButtonDefaults.buttonColors(
                containerColor = ibColorWhite,
                contentColor = ibColorPrimaryRed500,
            ),
            shape = RoundedCornerShape(size = dimenSmall),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = dimenTiny),
            model = PrimaryButtonUiModel(
                label = UiText.StringResource(R.string.button_resend_invitation),
            ),
            onClick = { onAction(FamilyAccountAction.OnResendInvitationClicked(invitation)) },
        )
    }
}

/**
 * The preview renders at several font scales. Its expiry is always one month after the current
 * day, so the displayed date changes from run to run.
 */
@FontScalePreviews
@Composable
private fun InvitationBottomSheetPrev() {
    IberiaTheme {
        // The empty emailAddress does not affect anything shown here, because the sheet never
        // reads that field.
        InvitationBottomSheet(
            invitation = FamilyAccountModel.InvitationModel(
                emailAddress = "",
                expirationDate = LocalDate.now().plusMonths(1),
                invitationIdentifier = "a3xB90",
                invitationSentDate = LocalDate.now(),
                name = "Alex",
                surname = "Sample",
                frequentFlyerNumber = "123456789012"
            ),
            onAction = { },
        )
    }
}
