/*
 * Shows the payment screen for the free-on-hold choice inside PaymentMainView, with a zero footer
 * price and, when the view model has terms text, a terms switch pinned under a separator. The
 * footer button pays only while the switch is on. Otherwise it sets termsAccepted, which makes the
 * switch show as invalid. Both flags are remembered across recompositions and are read only by
 * this screen's lambdas.
 */
package com.quanorex.android.presentation.screens.payment

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.deprecated.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.utils.toAnnotatedString
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult

@Composable
fun PaymentFreeOnHold(
    viewModel: PaymentRootViewModel,
    navController: NavHostController,
    onBackPressed: () -> Unit,
    onFlightHeaderClick: () -> Unit,
    onFooterArrowClick: () -> Unit,
    onPaid: (PaymentResult.Success) -> Unit
) {
    // Gates payment. It flips on every value change and ignores the value passed in, so it just
    // alternates starting from false.
    val checked = remember { mutableStateOf(false) }
    // Set once the user tries to pay without having accepted the terms
    val termsAccepted = remember { mutableStateOf(false) }
    // The footer price is always zero, formatted in the currency of the loaded payment methods
    // when they are present.
    val totalPrice = CurrencyUtils.getAsString(
        0.0,
        viewModel.availablePaymentMethods.value?.currency
    )

    // The click handler reads the view model at click time. A missing flow, order item ids or
    // payment id, or no Free method in the list, throws IllegalStateException. The first Free
    // method found is used. The 3DS and AFOP callbacks throw instead of navigating.
    PaymentMainView(
        paymentRootViewModel = viewModel,
        navController = navController,
        onBackPressed = onBackPressed,
        onFlightHeaderClick = onFlightHeaderClick,
        onFooterButtonClick = {
            if (checked.value) viewModel.pay(
                PaymentRootViewModel.PayData(
                    choice = PaymentChoice.FreeOnHold(
                        flow = viewModel.paymentFlow ?: throw IllegalStateException(),
                        orderItemIds = viewModel.orderItemIds ?: throw IllegalStateException(),
                        paymentId = viewModel.availablePaymentMethods.value?.paymentId
                            ?: throw IllegalStateException(),
                        method = viewModel.availablePaymentMethods.value?.paymentMethods?.filterIsInstance<AvailablePaymentMethods.PaymentMethod.Free>()
                            ?.firstOrNull()
                            ?: throw IllegalStateException()
                    )
                ),
                onPaid = onPaid,
                on3ds = { throw IllegalStateException() },
                onAFOP = { throw IllegalStateException() }
            )
            else
                termsAccepted.value = true
        },
        onFooterArrowClick = onFooterArrowClick,
        footerPrice = totalPrice,
        onPaid = onPaid
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no terms text, neither the separator nor the switch is drawn. Checked then
            // stays false, so the footer button can only set termsAccepted.
            viewModel.terms?.let {
                val context = LocalContext.current
                // The two equal-weight spacers share the column's leftover height. This places the
                // separator midway and pushes the switch box to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                LineSeparator()

                Spacer(modifier = Modifier.weight(1f))

                Box(
                    modifier = Modifier
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    // isValid turns false after the first blocked payment attempt and nothing here
                    // resets it. The switch therefore keeps its invalid look even after being
                    // checked.
                    FormSwitch(
                        modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.TermsFormSwitch)),
                        text = it.toAnnotatedString(),
                        isChecked = checked.value,
                        onURLClick = { url ->
                            if (url.isNotBlank()) {
                                // Blank links are skipped. Others are trimmed and opened with a
                                // generic view intent started from the composition's context.
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url.trim())
                                context.startActivity(intent)
                            }
                        },
                        isValid = !termsAccepted.value,
                        onValueChange = {
                            checked.value = !checked.value
                        }
                    )

                }
            }
        }
    }
}
