/*
 * Keeps the composable lambdas in one object, so each is built once and reused. The terms lambda
 * hands its caller's modifier straight to HtmlText along with the terms-and-conditions label
 * string.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.HtmlText

internal object ComposableSingletonsAcceptInvitationContent {

    // Content of the terms and conditions FormSwitch
    internal val `lambda$-81039043`: @Composable RowScope.(Modifier) -> Unit = { contentModifier ->
        HtmlText(
            contentModifier,
            stringResource(R.string.label_ibclub_terms_and_conditions)
        )
    }

    /**
     * Renders the invitation screen with a default State and an onAction that ignores every
     * action, so nothing on it has any effect.
     */
    internal val `lambda$510635544`: @Composable () -> Unit = {
        AcceptInvitationContent(uiState = AcceptInvitationViewModel.State(), onAction = {})
    }
}
