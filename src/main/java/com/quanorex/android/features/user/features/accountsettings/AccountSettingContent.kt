/*
 * Draws the account settings screen as a padded, scrolling column. The column holds an
 * illustration, a card for security and login, a card grouping communication preferences and
 * account information, and a bordered delete-account card. Every tap only passes the matching
 * AccountSettingAction to onAction, so the caller decides what navigation or deletion follows.
 */
package com.quanorex.android.features.user.features.accountsettings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard

@Composable
internal fun AccountSettingContent(
    modifier: Modifier = Modifier,
    uiState: AccountSettingViewModel.State,
    onAction: (AccountSettingAction) -> Unit
) {

    // Padding is applied before verticalScroll, so the spacingRegular inset stays fixed around the
    // scrolling content instead of moving with it. spacedBy puts the same spacingRegular gap
    // between the four children.
    Column(
        modifier = modifier
            .padding(spacingRegular)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacingRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The illustration is decorative, and a null contentDescription keeps accessibility
        // services from announcing it.
        Image(
            painter = painterResource(id = R.drawable.img_user_person_with_carry_walking),
            contentDescription = null
        )

        // This card holds one action. Each ActionButtonModel pairs an icon, a string resource
        // label and the action its onClick emits.
        ClassicActionRowCard(
            modifier = Modifier.fillMaxWidth(),
            actions = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_account_lock,
                    text = UiText.StringResource(R.string.label_security_and_login),
                    onClick = { onAction(AccountSettingAction.OnSecurityAndLoginClicked) }
                )
            )
        )

        // Both actions go into one list, so communication preferences and account information are
        // grouped in a single card rather than two.
        ClassicActionRowCard(
            modifier = Modifier.fillMaxWidth(),
            actions = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_account_conversation_bubble,
                    text = UiText.StringResource(R.string.label_communication_preferences),
                    onClick = { onAction(AccountSettingAction.OnCommunicationPreferencesClicked) }
                ),
                ActionButtonModel(
                    icon = R.drawable.ic_info_background_red,
                    text = UiText.StringResource(R.string.label_account_information),
                    onClick = { onAction(AccountSettingAction.OnAccountInformationClicked) }
                )
            )
        )

        // The delete entry is a flat card with zero elevation, a grey background and a
        // minimum-width grey border. Its onClickCard emits OnDeleteAccountClicked.
        CardWithLink(
            modifier = Modifier.border(
                BorderStroke(dimenMinimum, ibColorGrey300)
            ),
            elevation = dimenNone,
            backgroundColor = ibColorGrey100,
            icon = R.drawable.ic_remove,
            link = UiText.StringResource(R.string.label_delete_my_account),
            title = UiText.StringResource(R.string.label_miss_you),
            description = UiText.StringResource(R.string.label_delete_member),
            onClickCard = { onAction(AccountSettingAction.OnDeleteAccountClicked) }
        )
    }
}

/**
 * This is a preview under FontScalePreviews. It uses a non-loading state and a no-op onAction, so
 * taps in the preview do nothing.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        AccountSettingContent(
            uiState = AccountSettingViewModel.State(loading = false),
            onAction = { }
        )
    }
}
