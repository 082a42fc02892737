/*
 * Renders the payment-method screen as one scrolling grey column built from a
 * PaymentMethodsUiState, showing each optional section only when its part of the state is
 * non-null. Sections appear in a fixed order: flight header, on-hold conditions, discounts, method
 * list and terms switch. Each user interaction becomes a PaymentMethodsActions value passed to
 * onAction, except link taps in the terms text, which go straight to navigateToTerms with the URL.
 * Apart from scroll position, the composable keeps no state, so selection and the terms check
 * change on screen only after the caller supplies an updated uiState.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.flight.FlightHeader
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchWithHtmlLink
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.screens.paymentmethods.components.DiscountsView
import com.quanorex.android.features.payment.screens.paymentmethods.components.OnHoldConditions
import com.quanorex.android.features.payment.screens.paymentmethods.components.PaymentMethodCard
import com.quanorex.android.payment.R

@Composable
fun PaymentMethodsContent(
    modifier : Modifier,
    uiState : PaymentMethodsUiState,
    onAction : (PaymentMethodsActions) -> Unit,
    navigateToTerms : (String) -> Unit
){

    // The scroll state is remembered, so the scroll position survives recomposition while the
    // sections grow taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header model becomes the receiver, so its fields are copied into a new
        // FlightHeaderUiModel on each recomposition, and a tap sends OnFlightHeaderClicked with no
        // payload.
        uiState.flightHeaderModel?.run {
            FlightHeader(
                model = FlightHeaderUiModel(
                    departure = this.departure,
                    arrival = this.arrival,
                    isRoundTrip=  this.isRoundTrip
                ),
                onClick = {
                    onAction(PaymentMethodsActions.OnFlightHeaderClicked)
                }
            )
        }

        uiState.onHoldInfo?.let {
            OnHoldConditions(
                modifier = Modifier.padding(vertical = spacingRegular),
                hours = it.hours,
                timeLimits = it.timeLimits,
                referenceCity = it.referenceCity,
            )
        }


        uiState.discounts?.let {
            // The discounts view receives onAction itself, so it emits its own actions, and the
            // dashed separator appears only when discounts are shown.
            DiscountsView(it,onAction)
            DashLineSeparator()
        }

        // The method list is hidden when any available method is FREE
        if( uiState.paymentMethodsModel.methods.contains(PaymentMethodType.FREE).not() ){
            Text(
                modifier= Modifier.padding(vertical = spacingRegular)
                    , text = stringResource(id = R.string.title_payment_methods).uppercase()
                    , style = labelLarge
            )

            // Each listed type gets one card, and isSelected compares by equality, so if the list
            // is [X, Y] and Y is selected, only Y's card is highlighted, while a duplicated type
            // would highlight every copy; tapping only reports OnMethodSelected(type).
            uiState.paymentMethodsModel.methods.forEach { type ->
                PaymentMethodCard(
                    paymentMethod = type,
                    isSelected =( type == uiState.paymentMethodsModel.selectedPaymentMethod ),
                    onSelected = {
                        onAction(PaymentMethodsActions.OnMethodSelected(type))
                    }
                )
            }
        }


        uiState.terms?.let {
            // The switch is valid only when validation equals SuccessFullValidation and any other
            // result shows it as invalid; its checked state mirrors it.enabled, so toggling only
            // reports OnTermsAndConditionsChecked until new state arrives.
            FormSwitchWithHtmlLink(
                modifier = Modifier.background(ibColorWhite) ,
                text = it.value,
                isChecked = it.enabled,
                onValueChange = { isChecked ->
                    onAction(PaymentMethodsActions.OnTermsAndConditionsChecked(isChecked))
                },
                isValid = (it.validation == Validation.SuccessFullValidation),
                onUrlClick = { url ->
                    navigateToTerms(url)
                }
            )
        }

    }

}

@FontScalePreviews
@Composable
private fun PaymentMethodsContentPreview(){
    IberiaTheme {

    }
}
