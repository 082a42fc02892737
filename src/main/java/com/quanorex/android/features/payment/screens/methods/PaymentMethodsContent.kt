/*
 * Renders the payment methods screen body from a PaymentMethodsViewModel.State as a full-size grey
 * column. A flight header appears when airport data is present, and on-hold conditions appear when
 * an on-hold option is present; each part is decided on its own. Clicking the header calls
 * onShowFlightInformation. The preview feeds sample state through IberiaTheme.
 */
package com.quanorex.android.features.payment.screens.methods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.flight.FlightHeader
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.features.payment.screens.paymentmethods.components.OnHoldConditions

@Composable
public fun PaymentMethodsContent(
  modifier: Modifier = Modifier,
  uiState: PaymentMethodsViewModel.State,
  onShowFlightInformation: () -> Unit
) {
  // Content stacks from the top start; when neither field is set, only the grey background shows.
  Column(modifier = modifier.fillMaxSize().background(ibColorGrey100),
    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // The local copy lets the null check narrow the type for the calls below.
    var topBarFlightAirports = uiState.topBarFlightAirports
    if (topBarFlightAirports != null) {
      FlightHeader(
        model = FlightHeaderUiModel(topBarFlightAirports.departureCode, topBarFlightAirports.arrivalCode, topBarFlightAirports.isRoundTrip),
        onClick = onShowFlightInformation
      )
    }
    var onHoldOption = uiState.onHoldOption
    if (onHoldOption != null) {
      // The hours are shown as text through toString, and only the reference city's description is
      // shown.
      OnHoldConditions(
        hours = onHoldOption.hours.toString(),
        timeLimits = onHoldOption.timeLimits,
        referenceCity = onHoldOption.referenceCity.description
      )
    }
  }
}

@Preview
@Composable
private fun PaymentMethodsContentPrev() {
  IberiaTheme(content = `ComposableSingletons$PaymentMethodsContentKt`.`lambda$239045734`)
}
