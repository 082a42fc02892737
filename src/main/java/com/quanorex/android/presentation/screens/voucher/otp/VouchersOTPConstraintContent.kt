/*
 * Lays out the voucher OTP screen as a vertical stack: an instruction text, the email from
 * UiState, the code-entry counter, a help card and a resend button. It keeps no state of its own,
 * so everything it shows comes from the UiState and callbacks the caller passes in. The first four
 * children chain top to bottom, each linked to the bottom of the one above. The resend button is
 * pinned to the bottom of the parent instead.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.vouchers.CounterComponent

/**
 * cleanError and updateOtp are only passed on to CounterComponent, and onNavigate is only invoked
 * from the help card's click.
 */
@Composable
fun VouchersOTPContent(state: UiState,
                            cleanError: () -> Unit,
                            updateOtp: (String) -> Unit,
                            onNavigate: () -> Unit,
                            onResendCode: () -> Unit) {

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

        // The five references are destructured from createRefs, one for each child below, and each
        // is used once in constrainAs.
        val (textBody, textEmail, counter, helpIcon, resendIcon) = createRefs()

        Text(
            text = stringResource(id = R.string.label_voucher_OTP_body),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(textBody) {
                    // Only vertical links are set, so horizontal placement relies on fillMaxWidth
                    // here and on the layout's default for the two unconstrained cards.
                    top.linkTo(parent.top)
                },
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        Text(
            text = state.email,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(textEmail) {
                    top.linkTo(textBody.bottom)
                },
            textAlign = TextAlign.Center,
            style = bodyMedium
        )

        CounterComponent(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(counter) {
                top.linkTo(textEmail.bottom)
            }, state = state, cleanError = cleanError, updateOtp = updateOtp)

        CardWithLink(
            modifier = Modifier.constrainAs(helpIcon) {
                top.linkTo(counter.bottom)
            },
            icon = R.drawable.ic_question,
            title = UiText.StringResource(R.string.label_voucher_OTP_help_header),
            description = UiText.StringResource(R.string.label_voucher_OTP_help_body),
            link = UiText.StringResource(R.string.label_voucher_OTP_help_link),
            onClickCard = { onNavigate() }
        )

        CardImageButton(
            modifier = Modifier.constrainAs(resendIcon) {
                // The button is anchored to the parent's bottom rather than to the help card, so
                // its position follows the layout's height, not the content above it.
                bottom.linkTo(parent.bottom)
            },
            iconId = R.drawable.ic_reload,
            text = UiText.StringResource(R.string.button_voucher_OTP_resend_code),
            enabled = state.enableResendButton,
            onClick = {
                if (state.enableResendButton) onResendCode()
            }
        )
    }
}
