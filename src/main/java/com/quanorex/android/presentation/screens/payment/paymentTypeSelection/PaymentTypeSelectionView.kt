/*
 * Renders the payment-type step: an optional discounts section, a list of payment options, and,
 * for some selections, a terms switch. Each branch reads viewModel.uiState or
 * viewModel.availablePaymentMethods, so the screen redraws as the view model updates them. Taps
 * either call view model methods directly or navigate through navController to the add-discount
 * routes. Two remembered local flags drive a confirmation dialog. When the first discount is
 * already filled, a partner or voucher tap opens the dialog instead of acting, and the second flag
 * records which action the confirm button should run.
 */
package com.quanorex.android.presentation.screens.payment.paymentTypeSelection

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.toAnnotatedString
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes
import java.util.Locale

/**
 * Holds no state of its own beyond the two dialog flags. The screen content comes from the view
 * model, and every action goes back to the view model or to the navigation controller.
 */
@Composable
fun PaymentTypeSelectionView(
    viewModel: PaymentRootViewModel,
    navController: NavHostController
) {

    val uiState = viewModel.uiState
    // remember keeps the flag across recompositions, but not across recreation of the composition,
    // so an open dialog is lost in that case.
    val displayDialog = remember { mutableStateOf(false) }
    // true when the dialog was opened from the partner discount action
    val voucherOperationQueued = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The discounts block, its dialog and its separator are composed only while
        // isDiscountPossible is true. If it turns false while displayDialog is still true, the
        // dialog stops showing, but the flag keeps its value.
        if (uiState.value.isDiscountPossible) {
            DiscountsView(
                aviosDiscount = uiState.value.aviosDiscount,
                partnerDiscount = uiState.value.partnerDiscount,
                voucherDiscount = uiState.value.voucherDiscount,
                aviosDiscountAction = {
                    if (uiState.value.aviosDiscount?.filled == true) {
                        // The first discount action toggles: a filled discount is deleted in
                        // place, and an unfilled one leads to its entry route.
                        viewModel.deleteAvios()
                    } else {
                        navController.navigate(PaymentRoutes.AddAvios.route)
                    }
                },
                partnerDiscountAction = {
                    when {
                        // A filled first discount makes the partner action ask for confirmation
                        // first. It marks the operation as queued, so confirming runs
                        // onPartnerDiscountAction(true) rather than the voucher action.
                        uiState.value.aviosDiscount?.filled == true -> {
                            displayDialog.value = true
                            voucherOperationQueued.value = true
                        }
                        else -> viewModel.onPartnerDiscountAction(true)
                    }
                },
                voucherDiscountAction = {
                    when {
                        uiState.value.aviosDiscount?.filled == true -> {
                            // The voucher path opens the same dialog without setting the queued
                            // flag. For example, with voucherOperationQueued false, a voucher tap
                            // opens the dialog and confirm takes the else branch, calling
                            // onVoucherAction with the navigation lambda.
                            displayDialog.value = true
                        }
                        else -> viewModel.onVoucherAction {
                            // Navigation is handed to the view model as a callback, so the view
                            // model decides whether and when the voucher route opens.
                            navController.navigate(PaymentRoutes.AddVoucher.route)
                        }
                    }
                }
            )

            if (displayDialog.value) {
                // Dismissing clears both flags. The confirm button runs the chosen action and then
                // hides the dialog.
                CustomAlert(
                    title = stringResource(id = R.string.alert_title_attention),
                    message = stringResource(id = R.string.alert_cashandavios_deselected),
                    onDismiss = {
                        displayDialog.value = false
                        voucherOperationQueued.value = false
                    },
                    buttons = {
                        TextButton(
                            onClick = {
                                when {
                                    // The queued flag decides which deferred action runs: true
                                    // runs the partner action, false runs the voucher action.
                                    voucherOperationQueued.value -> {
                                        viewModel.onPartnerDiscountAction(true)
                                    }
                                    else -> viewModel.onVoucherAction {
                                        navController.navigate(PaymentRoutes.AddVoucher.route)
                                    }
                                }
                                displayDialog.value = false
                            },
                            modifier = Modifier.weight(1f),
                        ) { CustomAlertActionText(text = stringResource(id = R.string.common_continue)) }
                    }
                )
            }

            // Separates the discounts from the payment options; it is shown only together with the
            // discounts.
            DashLineSeparator(
                modifier = Modifier.padding(spacingRegular),
                color = ibColorGrey600
            )

        }

       // Nothing below is drawn until the available methods are loaded (non-null). When
       // hasFreeMethods is true, neither the heading nor any option appears.
       viewModel.availablePaymentMethods.value?.let { paymentMethods ->

           if (!paymentMethods.hasFreeMethods) {
               Text(
                   text = stringResource(id = R.string.label_payment_method).uppercase(Locale.ROOT),
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(bottom = spacingRegular),
                   textAlign = TextAlign.Center,
                   style = titleMedium
               )

               // Each option appears only if its entry is non-null. isSelected checks the runtime
               // type of selectedPaymentMethod, so at most one option is highlighted at a time.
               viewModel.availablePaymentMethods.value?.iberiaPayPaymentMethod?.let {
                   CardPaymentMethod(
                       isSelected = uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.IberiaPay,
                       onSelect = { viewModel.selectCardPaymentMethod() }
                   )
               }

               viewModel.availablePaymentMethods.value?.paypalPaymentMethod?.let {
                   PaypalPaymentMethod(
                       isSelected = uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.PayPal,
                       onSelect = { viewModel.selectPaypalPaymentMethod() }
                   )
               }

               // This option and the one at the end are gated by view model checks rather than by
               // a nullable entry in the methods object.
               if(viewModel.isAvailableMercadoPagoMethod()) {
                   MercadoPagoMethod(
                       isSelected = uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.MercadoPago,
                       onSelect = { viewModel.selectMercadoPagoMethod() }
                   )
               }

               viewModel.availablePaymentMethods.value?.bizumPaymentMethod?.let {
                   BizumPaymentMethod(
                       isSelected = uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.Bizum,
                       onSelect = { viewModel.selectBizumPaymentMethod() }
                   )
               }

               viewModel.availablePaymentMethods.value?.googlePayPaymentMethod?.let {
                   // This option needs both a non-null entry and the view model's
                   // googlePayAvailable flag; either one alone hides it.
                   if(viewModel.googlePayAvailable) {
                       GooglePayPaymentMethod(
                           isSelected = uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.GooglePay,
                           onSelect = { viewModel.selectGooglePayPaymentMethod() })
                   }
               }

               if(viewModel.isAvailableNemuruMethod()){
                   NemuruMethod(
                       isSelected = uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.Nemuru,
                       onSelect = { viewModel.selectNemuruMethod() }
                   )
               }
           }
       }

        // The terms block is considered for exactly four selected types: PayPal, GooglePay,
        // MercadoPago or FullAvios. Any other selection, or none, shows no terms.
        if (uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.PayPal ||
            uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.GooglePay ||
            uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.MercadoPago ||
            uiState.value.selectedPaymentMethod is AvailablePaymentMethods.PaymentMethod.FullAvios) {

            // This weighted spacer takes the Column's leftover height, pushing the terms block
            // toward the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // With null terms, only the weighted spacer is added. The context is captured here so
            // the link callback can start an activity.
            viewModel.terms?.let { terms ->
                val localContext = LocalContext.current
                // This grey band of spacingRegular height visually detaches the terms from the
                // options above.
                Spacer(
                    modifier = Modifier
                        .height(spacingRegular)
                        .fillMaxWidth()
                        .background(ibColorGrey100)
                )

                LineSeparator()

                // The switch shows the view model flag, so its checked state survives as long as
                // the view model does.
                FormSwitch(
                    modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.TermsFormSwitch)),
                    text = terms.toAnnotatedString(),
                    isChecked = viewModel.paypalTermsAccepted,
                    onURLClick = { term ->
                        if (term.isNotBlank()) {
                            // A blank link is ignored. Other links are trimmed before parsing, so
                            // surrounding spaces in the terms text do not end up in the Uri.
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(term.trim()))
                            localContext.startActivity(browserIntent)
                        }
                    },
                    onValueChange = {
                        viewModel.paypalTermsAccepted = !viewModel.paypalTermsAccepted
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview renders only the theme with empty content.
    IberiaTheme {
    }
}
