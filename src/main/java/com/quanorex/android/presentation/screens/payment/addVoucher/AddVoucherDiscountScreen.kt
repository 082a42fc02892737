/*
 * Renders the screen where the user types a promotional voucher code and applies it to the current
 * payment. The stateful screen configures its view model from the payment root view model and
 * collects its state and one-off events. It keeps the typed code in local Compose state. The
 * stateless content composable draws the form, the terms link and the apply button, and reports
 * input back through callbacks. Applying a code either navigates to an OTP validation route or
 * refreshes the root data and continues, and errors appear inline under the field or in an alert.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.JsonUtils
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes

import kotlinx.coroutines.flow.collectLatest

/**
 * Connects the view model, root view model and navigation to the stateless content, and owns the
 * typed voucher code that the OTP navigation later needs.
 */
@Composable
internal fun AddVoucherDiscountScreen(
    rootViewModel: PaymentRootViewModel,
    viewModel: AddVoucherDiscountViewModel = hiltViewModel(),
    navController: NavController,
    navigateToTerms: () -> Unit,
    onContinue: () -> Unit,
) {
    // This runs in the composable body, so it is called on every recomposition, not once. Email is
    // passed only for the PayAndIssueMMB and PayAndIssue flows and is null for every other flow,
    // and isPayAndIssue uses the same test.
    viewModel.setup(
        flowId = rootViewModel.flowId,
        countryCode =  rootViewModel.countryCode,
        email = if(rootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB || rootViewModel.paymentFlow is PaymentFlow.PayAndIssue)
            rootViewModel.email
        else null,
        isPayAndIssue = rootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB || rootViewModel.paymentFlow is PaymentFlow.PayAndIssue)

    val state by viewModel.state.collectAsState()
    // The typed code lives here rather than in the view model. A plain remember keeps it across
    // recompositions but not when the activity is recreated.
    val voucherCodeChanged = remember { mutableStateOf("") }

    val error = state.error
    // AlreadyApplied, NotFound and ServerErrorMessage show nothing here because the content
    // composable shows their reason under the field. Any other error opens an alert, and
    // dismissing it clears the error, which also removes the alert on the next recomposition.
    if (error != null) {
        // Voucher errors are shown inline in the form field instead of an alert
        when (error) {
            is IberiaCommonError.VoucherOtpError.AlreadyApplied -> {}
            is IberiaCommonError.VoucherOtpError.NotFound -> {}
            is IberiaCommonError.CommonError.ServerErrorMessage -> {}
            else -> ErrorAlert(
                error = state.error!!,
                onDismiss = { viewModel.clearError() }
            )
        }
    }

    // Keyed on the event flow object, so collection restarts only if that object changes.
    // collectLatest cancels handling of an earlier event if a new one arrives before it finishes.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is Event.OTPValidationRequired -> {
                    // The event's model is completed with the flow type, the code currently in the
                    // field and the view model's flowId before it is passed on.
                    val otpValidationModel = it.otpValidationModel.copy(
                        isPayAndIssue = rootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB || rootViewModel.paymentFlow is PaymentFlow.PayAndIssue,
                        voucherCode = voucherCodeChanged.value,
                        flowId = viewModel.flowId
                    )

                    // The model is serialized to JSON and then URL-encoded so it can travel inside
                    // the route string as a single argument without breaking the path.
                    navController.navigate(
                        PaymentRoutes.VoucherValidation.createRoute(
                            JsonUtils.encodeForUrl(JsonUtils.toJson(otpValidationModel, OtpValidationModel::class.java))
                        )
                    )
                }

                is Event.Success -> {
                    // The data refresh is started with an empty callback, and onContinue is called
                    // straight after rather than from inside that callback.
                    rootViewModel.fetchData {}
                    onContinue()
                }
            }
        }
    }

    // The lambdas are wrapped in remember so their identity stays stable across recompositions.
    // Only the back handler and the add handler are rebuilt when their key object changes.
    AddVoucherDiscountContent(
        state = state,
        onBackPressed = remember(navController) {
            {
                navController.navigateUp()
            }
        },
        navigateToTerms = navigateToTerms,
        voucherCode = voucherCodeChanged.value,
        updateVoucherCode = remember {
            {
                voucherCodeChanged.value = it
            }
        },
        addVoucher = remember(viewModel) {
            {
                viewModel.addVoucher(it)
            }
        }
    )
}

/**
 * Holds no state of its own: it draws whatever is in state and voucherCode and reports every
 * action through the callbacks.
 */
@Composable
internal fun AddVoucherDiscountContent(
    state: AddDiscountUiState,
    onBackPressed: () -> Unit,
    navigateToTerms: () -> Unit,
    voucherCode: String,
    updateVoucherCode: (String) -> Unit,
    addVoucher: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                style = CustomTopBarStyle.FlatGray,
                model =
                IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_promotional_discount),
                    navigationIcon = {
                        BackButton(onClick = { onBackPressed() })
                    }
                )
            )
        },
        contentColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxHeight()
                .background(ibColorWhite)
                .padding(paddingValues)
        ) {
            Column(Modifier.background(ibColorWhite)) {
                // The field is marked invalid whenever any error is present. For example, NotFound
                // shows its reason under the field, while an error that the screen shows as an
                // alert still marks the field invalid but with an empty reason.
                FormField(
                    entry =
                    FormFieldEntry(
                        value = voucherCode,
                        hint = stringResource(R.string.hint_discount_code),
                        isValid = state.error == null,
                        invalidReason =
                            when(state.error) {
                                is IberiaCommonError.VoucherOtpError.NotFound -> state.error.reason
                                is IberiaCommonError.VoucherOtpError.AlreadyApplied -> state.error.reason
                                is IberiaCommonError.CommonError.ServerErrorMessage -> state.error.reason
                                else -> ""
                            }
                    ),
                    onValueChange = { updateVoucherCode(it) }
                )
                // Two differently styled spans form one clickable line. The second span is
                // prefixed with a space so the phrases do not run together.
                Text(
                    modifier =
                    Modifier
                        .clickable { navigateToTerms() }
                        .align(Alignment.CenterHorizontally)
                        .padding(top = spacingRegular),
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(color = ibColorGrey600, fontSize = bodySmall.fontSize)
                        ) {
                            append(stringResource(R.string.label_consult_terms))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = ibColorGrey800, fontSize = bodySmall.fontSize,
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            append(" " + stringResource(R.string.title_conditions_voucher_refund))
                        }
                    },
                    textAlign = TextAlign.Center
                )
            }
            // fillMaxHeight with Arrangement.Bottom pushes the apply button to the bottom of the
            // space left below the form.
            Column(
                Modifier
                    .fillMaxHeight()
                    .background(ibColorWhite),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Only an empty string is blocked, so a code of spaces is still sent to
                // addVoucher.
                ColoredButton(
                    modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(spacingRegular),
                    text = stringResource(R.string.label_apply_discounts),
                    onClick = {
                        if (voucherCode.isNotEmpty()) addVoucher(voucherCode)
                    }
                )
            }
        }
    }
    // Drawn after the Scaffold so that the loading dialog overlays the whole screen while
    // state.loading is true.
    if (state.loading) {
        LoadingDialogScreen()
    }
}

@Preview
@Composable
private fun Preview() {
    // The root view model is obtained through hiltViewModel, so this preview relies on Hilt being
    // able to supply it in the preview environment.
    IberiaTheme {
        AddVoucherDiscountScreen(
            rootViewModel = hiltViewModel(),
            navController = rememberNavController(),
            navigateToTerms = {},
            onContinue = {}
        )
    }
}
