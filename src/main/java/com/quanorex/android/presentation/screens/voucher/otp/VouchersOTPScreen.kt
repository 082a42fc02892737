/*
 * Shows the one-time-code step for redeeming a voucher during payment, driven by a
 * VoucherOTPViewModel. The screen collects the view model's state, shows overlays from it and
 * passes stateless callbacks to VouchersOTPContent. Resending a code uses the flow id and voucher
 * code from the OtpValidationModel it is given. The state flags that show the error alert,
 * snackbar and loading dialog are each cleared through view model calls, not locally.
 */
package com.quanorex.android.presentation.screens.voucher.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Screen entry point that reads the view model's state and passes plain lambdas to the content, so
 * view-model calls stay out of VouchersOTPContent.
 */
@Composable
fun VouchersOTPScreen(
    rootViewModel: PaymentRootViewModel,
    otpValidationModel: OtpValidationModel,
    viewModel: VoucherOTPViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onContinue: () -> Unit,
) {
    val context = LocalContext.current
    // Each new state emission recomposes the screen, and the error, snackbar and loading checks
    // below all read this same snapshot.
    val state by viewModel.state.collectAsState()

    // OTP-specific errors are shown inside the content, every other error gets a dialog
    state.error?.let { err ->
        if (
            err !is IberiaCommonError.VoucherOtpError.ExpiredCode &&
            err !is IberiaCommonError.VoucherOtpError.InvalidCode &&
            err !is IberiaCommonError.VoucherOtpError.ExpiredTime
        )
            // Dismissing calls clearError, which lets state.error become null so the alert leaves
            // composition. An InvalidCode error, for example, never reaches this alert.
            ErrorAlert(
                error = err,
                onDismiss = { viewModel.clearError() }
            )
    }

    // Keyed on the event flow instance, so collection starts once and restarts only if a different
    // flow object is exposed. collectLatest cancels unfinished handling of an event when a newer
    // one arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
        }
    }

    // The resend lambda reads flowId and voucherCode from otpValidationModel when it is invoked,
    // so the content needs no knowledge of the voucher.
    VouchersOTPContent(
        state = state,
        onBackPressed = onBackPressed,
        onResendCode = {
            viewModel.resendCode(
                otpValidationModel.flowId,
                otpValidationModel.voucherCode
            )
        },
        onNavigate = {
            viewModel.navigateToHelp()
        },
        cleanError = viewModel::clearError,
        updateOtp = viewModel::updateOtp
    )

    // onFinish calls hideSnackbar to reset showSnackbar. Without that reset the flag would stay
    // true and the snackbar would stay composed.
    if (state.showSnackbar) {
        CustomSnackBar(
            type = CustomSnackBarType.INFORMATION,
            showSnackBar = true,
            durationType = CustomSnackBarDuration.LONG,
            msgToShow = listOf(UiText.StringResource(R.string.label_voucher_OTP_code_resent)),
            onFinish = viewModel::hideSnackbar
        )
    }

    // The loading dialog is tied only to resendLoading, so it covers the resend request and no
    // other work.
    if (state.resendLoading) {
        LoadingDialog()
    }
}

/**
 * Stateless layout that depends only on its parameters, which lets it be previewed without a view
 * model.
 */
@Composable
fun VouchersOTPContent(
    state: UiState,
    onBackPressed: () -> Unit,
    onResendCode: () -> Unit,
    onNavigate: () -> Unit,
    cleanError: () -> Unit,
    updateOtp: (String) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(ibColorGrey100),
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    UiText.StringResource(R.string.label_voucher_OTP_header),
                    navigationIcon = {
                        BackButton(onClick = { onBackPressed() })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
    ) {

        // The Scaffold's inner padding is applied before the horizontal spacing, so the content
        // starts below the top bar.
        ConstraintLayout(
            modifier = Modifier
                .background(ibColorGrey100)
                .padding(it)
                .fillMaxSize()
                .padding(horizontal = spacingRegular),
        ) {

        }
    }
}

/**
 * Preview entry point wrapped in IberiaTheme so theme values resolve.
 */
@Composable
@Preview
fun VouchersOTPPreview() {
    IberiaTheme {

    }
}
