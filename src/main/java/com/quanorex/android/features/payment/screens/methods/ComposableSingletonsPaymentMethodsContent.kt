/*
 * Holds the preview body for the payment methods screen. It builds a State with only the on-hold
 * option set, leaving the other State fields at their defaults. It then renders
 * PaymentMethodsContent with a do-nothing flight-information callback.
 */
package com.quanorex.android.features.payment.screens.methods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel

import java.time.LocalDateTime

/**
 * PaymentMethodsContentPrev passes this lambda to IberiaTheme as its content. Both timestamps come
 * from LocalDateTime.now(), so the preview values change each time it is built.
 */
object `ComposableSingletons$PaymentMethodsContentKt` {
  // Preview content: payment methods with a sample on-hold option.
  internal val `lambda$239045734`: @Composable () -> Unit = {
    val time = LocalDateTime.now()
    val model = FareResponseModel.ReferenceCityModel("homero", "Czech Republic", "Madrid")
    val time1 = LocalDateTime.now()
    val price = Price(0.0, null, "", 0.0, 0.0, 0.0)
    val model1 = OnHoldOptionModel("id", 2, 0, time, time1, price, model, "")
    val payments = PaymentMethodsViewModel.State(onHoldOption = model1)
    val onShowFlightInformation = remember { {} }
    PaymentMethodsContent(
      uiState = payments,
      onShowFlightInformation = onShowFlightInformation
    )
  }
}
