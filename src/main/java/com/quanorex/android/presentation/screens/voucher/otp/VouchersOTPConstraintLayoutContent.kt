/*
 * Draws the voucher one-time-code screen body into a ConstraintLayout scope that the caller owns:
 * an instruction text, the user's email, the code entry counter, a help card and a resend button,
 * each pinned below the previous one, with the button pinned to the parent bottom. It follows the
 * constraint layout's inline content steps in a fixed order: mark the tracker, save the helpers
 * hash, reset the scope, create refs, constrain each child, then compare the hash. The file-level
 * suppression lets this code reach internal members of the constraint layout library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.screens.voucher.otp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.vouchers.CounterComponent

@Composable
@Suppress("LongParameterList", "LongMethod")
fun VouchersOTPConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    state: UiState,
    cleanError: () -> Unit,
    updateOtp: (String) -> Unit,
    onNavigate: () -> Unit,
    onResendCode: () -> Unit,
) {
    // Signals the enclosing layout that its content has recomposed
    contentTracker.value = Unit
    // The hash is read before reset so that, once every child is constrained again, a difference
    // shows that the helper setup changed during this pass.
    val helpersHashCode = scope.helpersHashCode
    // Resetting clears the references and helpers from the previous composition, so createRefs
    // starts over and hands back the same sequence of refs each time.
    scope.reset()

    // The destructured names take the created refs in order, so adding a child means adding a name
    // here.
    val (
        voucherBodyRef,
        emailRef,
        counter,
        helpIcon,
        resendButton,
    ) = scope.createRefs()

    with(scope) {
        Text(
            text = stringResource(id = R.string.label_voucher_OTP_body),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(ref = voucherBodyRef, constrainBlock = remember { TopToParentTop }),
            textAlign = TextAlign.Center,
            style = bodySmall,
        )

        Text(
            text = state.email,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(ref = emailRef, constrainBlock = remember(voucherBodyRef) { TopToSubtitleBottom(voucherBodyRef) }),
            textAlign = TextAlign.Center,
            style = bodyMedium,
        )

        CounterComponent(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(
                    ref = counter,
                    constrainBlock = remember(emailRef) { TopToEmailBottom(emailRef) },
                ),
            state = state,
            cleanError = cleanError,
            updateOtp = updateOtp,
        )

        // The help card is anchored below the counter.
        CardWithLink(
            modifier = Modifier.constrainAs(
                ref = helpIcon,
                constrainBlock = remember(counter) { TopToCodeContentBottom(counter) },
            ),
            icon = R.drawable.ic_question,
            title = UiText.StringResource(
                R.string.label_voucher_OTP_help_header,
            ),
            description = UiText.StringResource(
                R.string.label_voucher_OTP_help_body,
            ),
            link = UiText.StringResource(R.string.label_voucher_OTP_help_link),
            onClickCard = remember(onNavigate) { NavigateAction(onNavigate) },
        )

        CardImageButton(
            modifier = Modifier.constrainAs(
                ref = resendButton,
                constrainBlock = remember { BottomToParentBottom },
            ),
            iconId = R.drawable.ic_reload,
            text = UiText.StringResource(R.string.button_voucher_OTP_resend_code),
            enabled = state.enableResendButton,
            onClick = remember(state, onResendCode) { ResendCodeAction(state, onResendCode) },
        )
    }

    // If constraining changed the helpers, onHelpersChanged is scheduled through SideEffect to run
    // after this composition is applied.
    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
