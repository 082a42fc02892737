/*
 * Renders a card telling the user that they received an invitation. It shows who sent it and
 * offers accept and reject actions. The caller passes the sender as UiText plus two callbacks. The
 * composable keeps no state and only forwards interactions to onAccept or onReject. The visible
 * buttons and the card-level accessibility actions call the same two lambdas, so the caller gets
 * one accept path and one reject path whatever the input method. A private preview renders the
 * block inside IberiaTheme.
 */
package com.quanorex.android.features.user.features.familyaccount.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityClick
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.accessibilityLongClick
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Every interaction ends in onAccept or onReject, so the caller decides what happens after a
 * choice. The caller's modifier starts the card's modifier chain, ahead of the three accessibility
 * modifiers.
 */
@Composable
fun InvitationReceivedBlock(
    modifier: Modifier = Modifier,
    invitationFrom: UiText,
    onAccept: () -> Unit,
    onReject: () -> Unit
) {
    // For screen readers the whole card is one element: click accepts, long click rejects
    Card(
        modifier = modifier
            .accessibilityBlock()
            .accessibilityClick(
                clickDescription = stringResource(R.string.button_accept_invitation),
                onClick = onAccept,
            )
            .accessibilityLongClick(
                clickDescription = stringResource(R.string.button_reject_invitation),
                onClick = onReject
            ),
        shape = RoundedCornerShape(dimenSmall),
        colors = CardDefaults.cardColors(
            containerColor = ibColorWhite,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = dimenNone),
        border = BorderStroke(
            width = dimenMinimum,
            color = ibColorGrey200,
        )
    ) {
        // Stacks the five children centred horizontally, with a regular gap between each child and
        // regular padding inside the card border.
        Column(
            modifier = Modifier.padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative: contentDescription is null, so it adds nothing to the card's
            // spoken content. The tint recolours the drawable with the primary red.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_background_red),
                contentDescription = null,
                tint = ibColorPrimaryRed500
            )
            // Fixed title from resources. fillMaxWidth combined with centred text alignment keeps
            // wrapped lines centred under the icon.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.title_have_invitation),
                style = labelSmallBoldMid,
                textAlign = TextAlign.Center
            )

            // The sender's name is inserted by plain text substitution, and every "{{name}}" in
            // the resource is replaced. For example, "{{name}} invited you" with invitationFrom
            // resolving to "Alex" gives "Alex invited you". A translation that lacks the token is
            // shown unchanged, without the name.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.label_have_invitation)
                    .replace("{{name}}", invitationFrom.asComposableString()),
                style = bodySmall.copy(
                    color = ibColorGrey700
                ),
                textAlign = TextAlign.Center
            )

            // Visible accept button. It carries accessibilityHide while the card itself exposes
            // the same onAccept as its click action.
            CustomPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .accessibilityHide(),
                model = PrimaryButtonUiModel(
                    label = UiText.StringResource(R.string.button_accept_invitation),
                ),
                shape = RoundedCornerShape(dimenSmall),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = dimenTiny),
                onClick = onAccept,
            )

            // The reject button shares the accept button's shape and elevation but reverses the
            // colours: white container with red content. It calls onReject, the same lambda the
            // card uses for its long-click action.
            CustomPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .accessibilityHide(),
                model = PrimaryButtonUiModel(
                    label = UiText.StringResource(R.string.button_reject_invitation),
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ibColorWhite,
                    contentColor = ibColorPrimaryRed500,
                ),
                shape = RoundedCornerShape(dimenSmall),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = dimenTiny),
                onClick = onReject,
            )
        }
    }
}

/**
 * Preview with no-op callbacks, so tapping either button does nothing.
 */
@FontScalePreviews
@Composable
private fun InvitationReceivedBlockPrev() {
    IberiaTheme {
        // invitationFrom is a string resource here, so the preview shows that resource's text in
        // place of "{{name}}".
        InvitationReceivedBlock(
            invitationFrom = UiText.StringResource(
                resId = R.string.user_name_surname
            ),
            onAccept = { },
            onReject = { },
        )
    }
}
