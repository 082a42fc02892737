/*
 * Shows a screen where the user types a voucher code and applies it to the payment flow owned by a
 * shared PaymentRootViewModel. The composable reads the flow id, country code and flow type from
 * that root model and passes them to the screen's own view model. It then draws an error alert, a
 * loading dialog, the code field, a terms link and an Apply button from that model's state flow.
 * The typed code stays local until Apply is tapped. A Success event then makes the root model
 * refetch its data and navigates back.
 */
package com.quanorex.android.presentation.screens.payment.addVoucher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey600
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingRegular
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun AddVoucherDiscountScreen(
    rootViewModel: PaymentRootViewModel,
    viewModel: AddVoucherDiscountViewModel = hiltViewModel(),
    navController: NavController,
    navigateToTerms: () -> Unit
) {
    // setup is called in the composable body, so it runs on every recomposition of this function
    // and not just once. The email is passed only for PayAndIssueMMB or PayAndIssue flows and is
    // null otherwise. isPayAndIssue applies the same two-type check, so the two arguments always
    // agree.
    viewModel.setup(
        flowId = rootViewModel.flowId,
        countryCode = rootViewModel.countryCode,
        email = if (rootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB
            || rootViewModel.paymentFlow is PaymentFlow.PayAndIssue
        ) rootViewModel.email else null,
        isPayAndIssue = rootViewModel.paymentFlow is PaymentFlow.PayAndIssueMMB
                || rootViewModel.paymentFlow is PaymentFlow.PayAndIssue
    )
    // remember keeps the typed text across recompositions but not across configuration changes or
    // leaving the screen. It starts empty, so tapping Apply before typing sends an empty string.
    var voucherCode by remember { mutableStateOf("") }
    val state by viewModel.state.collectAsState()

    IberiaTheme {
        Scaffold(
            topBar = {
                CustomTopBar(
                    title = stringResource(R.string.title_payment),
                    style = CustomTopBarStyle.FlatWhite,
                    onBackPressed = { navController.navigateUp() }
                )
            },
            backgroundColor = ibColorGrey100
        ) {
            // The effect is keyed on the event flow instance, so collection starts once and
            // restarts only if the view model exposes a different flow object. Only Event.Success
            // is acted on and every other event is ignored here. fetchData is requested before
            // navigateUp, so the root model starts refreshing before this screen is popped.
            LaunchedEffect(viewModel.event) {
                viewModel.event.collectLatest {
                    if (it is Event.Success) {
                        rootViewModel.fetchData()
                        navController.navigateUp()
                    }
                }
            }

            // The alert title depends on the error type: a ServerErrorMessage gets the
            // label_we_sorry title and any other error gets the info title. The !! is needed
            // because state is a delegated property and cannot be smart-cast after the null check.
            // Dismissing calls clearError, and the alert disappears once state.error becomes null.
            if (state.error != null) {
                ErrorAlert(
                    title = if (state.error is IberiaCommonError.CommonError.ServerErrorMessage) {
                        stringResource(R.string.label_we_sorry)
                    } else {
                        stringResource(R.string.alert_title_info)
                    },
                    error = state.error!!,
                    onDismiss = { viewModel.clearError() }
                )
            }

            // The loading dialog follows state.loading alone, so it and the error alert can both
            // appear if both are set.
            if (state.loading) {
                LoadingDialog()
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(ibColorWhite)
            ) {
                Column(
                    modifier = Modifier
                        .background(color = ibColorWhite)
                ) {
                    FormField(
                        entry = FormFieldEntry(
                            value = voucherCode,
                            hint = stringResource(R.string.hint_voucher_code)
                        ),
                        onValueChange = { voucherCode = it }
                    )

                    // Two spans are joined: the grey prompt, then the darker medium-weight
                    // conditions title, with the separating space added here. The Text below makes
                    // the whole string one clickable area, so a tap on either part opens the
                    // terms.
                    val termsString = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = ibColorGrey600,
                                fontSize = bodySmall.fontSize,
                            )
                        ) {
                            append(stringResource(R.string.label_consult_terms))
                        }
                        withStyle(
                            style = SpanStyle(
                                color = ibColorGrey800,
                                fontSize = bodySmall.fontSize,
                                fontWeight = FontWeight.Medium,
                            )
                        ) {
                            append(" " + stringResource(R.string.title_conditions_voucher_refund))
                        }
                    }

                    Text(
                        text = termsString,
                        modifier = Modifier
                            .clickable { navigateToTerms() }
                            .align(Alignment.CenterHorizontally)
                            .padding(top = spacingRegular),
                        textAlign = TextAlign.Center,
                    )
                }

                // fillMaxHeight together with Arrangement.Bottom fills the space left under the
                // white form with grey and pins the button to the bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(ibColorGrey100),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The current voucherCode is passed exactly as typed, with no trimming or
                    // empty check on this side.
                    ColoredButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacingRegular),
                        text = stringResource(R.string.button_apply), onClick = {
                            viewModel.addVoucher(voucherCode)
                        }
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showSystemUi = true)
private fun Preview() {
    IberiaTheme {

    }
}
