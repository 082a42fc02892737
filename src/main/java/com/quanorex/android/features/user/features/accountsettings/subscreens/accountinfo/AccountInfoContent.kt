/*
 * Draws the account info screen as one vertically scrolling column holding two header-and-body
 * pairs: the personal data protection policy first, then the individual rights management form.
 * All text, icons and URLs come from fixed resources. Each body forwards its link tap to onAction
 * as the matching AccountInfoAction, carrying the URL that the body passes back.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.component.AccountInfoBody
import com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.component.AccountInfoBodyModel
import com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.component.AccountInfoHeader

/**
 * Holds no state of its own, and the caller handles every tap through onAction.
 */
@Composable
internal fun AccountInfoContent(
    modifier: Modifier = Modifier,
    uiState: AccountInfoViewModel.State,
    onAction: (AccountInfoAction) -> Unit
) {
    // verticalScroll comes after padding, so the vertical padding scrolls with the content instead
    // of staying fixed at the edges. spacedBy puts spacingLarge only between the four children,
    // not before the first or after the last.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = spacingRegular)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(spacingLarge),
        horizontalAlignment = Alignment.Start
    ) {
        AccountInfoHeader(
            modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_user_logged,
            title = UiText.StringResource(R.string.label_personal_data_protection)
        )
        // The click lambda is remembered with onAction as its key. It keeps the same instance
        // across recompositions and is rebuilt only when the caller passes a different onAction.
        AccountInfoBody(
            modifier = Modifier
                .background(ibColorWhite)
                .fillMaxWidth(),
            model = AccountInfoBodyModel(
                description = UiText.StringResource(R.string.label_personal_protection_data_description),
                urlTitle = UiText.StringResource(R.string.label_visit_this_section),
                urlLabel = UiText.StringResource(R.string.label_more_legal),
                url = UiText.StringResource(R.string.url_private_policy)
            ),
            onClick = remember<(UiText) -> Unit>(onAction) {
                { onAction(AccountInfoAction.PersonalDataProtectionPolicyClicked(it)) }
            }
        )
        AccountInfoHeader(
            modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_account_bag_security,
            title = UiText.StringResource(R.string.label_management_personal_data)
        )
        // No urlTitle is passed here, unlike in the first section, so this body uses the default
        // that AccountInfoBodyModel declares for that field.
        AccountInfoBody(
            modifier = Modifier
                .background(ibColorWhite)
                .fillMaxWidth(),
            model = AccountInfoBodyModel(
                description = UiText.StringResource(R.string.label_individual_management_form_description),
                urlLabel = UiText.StringResource(R.string.label_individual_management_form),
                url = UiText.StringResource(R.string.url_private_management_personal_data)
            ),
            onClick = remember<(UiText) -> Unit>(onAction) {
                { onAction(AccountInfoAction.IndividualRightsManagementFormClicked(it)) }
            }
        )
    }
}

/**
 * Renders the content in the app theme with a default State and a no-op action handler, once for
 * each configuration that FontScalePreviews declares.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        AccountInfoContent(
            uiState = AccountInfoViewModel.State(),
            onAction = {}
        )
    }
}
