/*
 * Draws the VIP lounge invitee form as three stacked sections: two centred intro paragraphs, a
 * white block of text inputs, and an info block with a terms link. The composable keeps no state
 * of its own. Each value it shows is read from the InvitationForm it receives, and each edit or
 * tap goes out through onAction. The caller must therefore pass an updated form back in before an
 * edit shows on screen. The form's mode picks whether two or four inputs are shown.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormAction.OnClickTermsAndConditions
import com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormAction.OnUpdateField

/**
 * Draws the form from invitationForm only. Changes are reported through onAction as OnUpdateField
 * or OnClickTermsAndConditions and are never applied here.
 */
@Composable
internal fun VipLoungesInvitationFormContent(
    modifier: Modifier = Modifier,
    invitationForm: InvitationForm,
    onAction: (VipLoungesInvitationFormAction) -> Unit,
) {
    // The caller's modifier is applied only to this outer column. The inner sections set their own
    // padding and background.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The intro text is centred and padded on all sides, while the inputs below line up at the
        // start edge with no padding.
        Column(
            modifier = Modifier.padding(
                horizontal = spacingRegular,
                vertical = spacingRegular
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.label_desc_complete_invitee_form_1_vip_room),
                style = bodySmallCentered
            )
            // The vertical padding spaces the second paragraph away from the first and from the
            // input block.
            Text(
                text = stringResource(R.string.label_desc_complete_invitee_form_2_vip_room),
                modifier = Modifier.padding(
                    vertical = spacingRegular
                ),
                style = bodySmallCentered
            )
        }
        // The white background is applied to the input block only, not to the intro text or the
        // info block.
        Column(
            modifier = Modifier
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each input tags its new value with a Fields key, so one action type covers every
            // field. For example, typing into the surname input sends
            // OnUpdateField(PASSENGER_SURNAME, value).
            FormInputText(
                model = invitationForm.name,
                onValueChange = { newValue ->
                    onAction(
                        OnUpdateField(
                            VipLoungesInvitationFormViewModel.Fields.PASSENGER_NAME,
                            newValue
                        )
                    )
                }
            )
            FormInputText(
                model = invitationForm.surname,
                onValueChange = { newValue ->
                    onAction(
                        OnUpdateField(
                            VipLoungesInvitationFormViewModel.Fields.PASSENGER_SURNAME,
                            newValue
                        )
                    )
                }
            )
            // Email and flight number are only asked for when creating a new invitation
            if (invitationForm.mode == VipLoungesInvitationFormViewModel.Mode.NEW) {
                // In any mode other than NEW, these two inputs are not composed at all, so only
                // name and surname can be edited.
                FormInputText(
                    model = invitationForm.email,
                    onValueChange = { newValue ->
                        onAction(
                            OnUpdateField(
                                VipLoungesInvitationFormViewModel.Fields.EMAIL,
                                newValue
                            )
                        )
                    }
                )
                FormInputText(
                    model = invitationForm.flightNumber,
                    onValueChange = { newValue ->
                        onAction(
                            OnUpdateField(
                                VipLoungesInvitationFormViewModel.Fields.FLIGHT_NUMBER,
                                newValue
                            )
                        )
                    }
                )
            }
        }
        // The info block is shown in every mode. Only a tap on the sub-message sends
        // OnClickTermsAndConditions; the main message has no click handler.
        HorizontalInfoBlock(
            modifier = Modifier.padding(
                horizontal = spacingRegular,
                vertical = spacingLarge
            ),
            message = UiText.StringResource(R.string.label_invitee_flight_conditions_form_vip_room),
            subMessage = UiText.StringResource(R.string.label_link_invitee_flight_conditions_vip_room),
            onSubMessageClick = {
                onAction(OnClickTermsAndConditions)
            }
        )
    }
}

/**
 * The preview renders a default InvitationForm with a no-op onAction, under the configurations
 * that FontScalePreviews supplies.
 */
@FontScalePreviews
@Composable
private fun VipLoungesInvitationFormContentPreview() {
    // The content is wrapped in the app theme so that it renders as it would inside the app.
    IberiaTheme {
        VipLoungesInvitationFormContent(
            invitationForm = InvitationForm(),
            onAction = {}
        )
    }
}
