/*
 * Draws a white, rounded, grey-bordered card that shows how many invitations remain and offers a
 * button to send one. The card's accessibility click action and the button both call the same
 * onClickSendInvitation, so either path triggers the same handling. A preview renders the block
 * with a count of 10.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityClick
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun SendInvitationBlock(
    modifier: Modifier = Modifier,
    invitationLeft: Int,
    onClickSendInvitation: () -> Unit
) {
    // The accessibility click label comes from the same button_send_invitation resource as the
    // button label below, so both entry points share one label and one callback. Zero elevation
    // leaves the one-unit grey border to outline the card.
    Card(
        modifier = modifier
            .accessibilityBlock()
            .accessibilityClick(
                stringResource(R.string.button_send_invitation),
                onClickSendInvitation
            ),
        colors = CardDefaults.cardColors(containerColor = ibColorWhite),
        border = BorderStroke(dimenMinimum, ibColorGrey200),
        elevation = CardDefaults.elevatedCardElevation(dimenNone),
        shape = RoundedCornerShape(dimenSmall)
    ) {
        // spacedBy puts spacingRegular between the text and the button, and the padding gives the
        // same gap around both, keeping the spacing even.
        Column(
            modifier = Modifier.padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Kotlin's String.replace swaps every literal "{{invitation}}" token for the count:
            // invitationLeft = 3 turns "You have {{invitation}} left" into "You have 3 left". If
            // the resource has no token, the text shows unchanged. A negative count would show
            // with its minus sign.
            val remainingInvitationText = stringResource(R.string.label_remaining_invitations)
                .replace(
                    "{{invitation}}",
                    invitationLeft.toString()
                )
            // Full width plus centred alignment keeps wrapped lines centred under larger font
            // scales.
            Text(
                text = remainingInvitationText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall.copy(color = ibColorGrey800)
            )
            // The white container with red content inverts the usual filled look. The small
            // elevation lifts the button slightly off the flat card.
            CustomPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                model = PrimaryButtonUiModel(
                    label = UiText.StringResource(R.string.button_send_invitation),
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ibColorWhite,
                    contentColor = ibColorPrimaryRed500,
                ),
                shape = RoundedCornerShape(dimenSmall),
                elevation = ButtonDefaults.buttonElevation(dimenTiny),
                onClick = onClickSendInvitation
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun SendInvitationBlockPrev() {
    IberiaTheme {
        // The empty trailing lambda is onClickSendInvitation, so clicks in the preview do nothing.
        SendInvitationBlock(invitationLeft = 10) { }
    }
}
