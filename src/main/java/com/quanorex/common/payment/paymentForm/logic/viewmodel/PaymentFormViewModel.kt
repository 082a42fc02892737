/*
 * Bundles the sub-view-models of a payment form screen into one immutable value, with nested types
 * for the card and PayPal sections. Because these are data classes, a changed form is expressed as
 * a new copy, and two states compare equal field by field.
 */
package com.quanorex.common.payment.paymentForm.logic.viewmodel

import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.common.payment.common.logic.viewmodel.DiscountShortcutViewModel
import com.quanorex.common.payment.common.logic.viewmodel.ExpirationViewModel
import com.quanorex.common.payment.common.logic.viewmodel.PaymentMethodsViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.PickerWithIconFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * The header, card form and PayPal form are nullable and may be absent. Payment methods, discount,
 * terms checkbox and price footer are always present. The on-hold time limit is held only as
 * display text.
 */
data class PaymentFormViewModel(
  val flightInfoHeader: BookingTripInfoViewModel?,
  val paymentMethods: PaymentMethodsViewModel,
  val cardForm: CardViewModel?,
  val paypalForm: PaypalViewModel?,
  val discount: DiscountShortcutViewModel,
  val termsAndConditions: CheckboxFieldViewModel,
  val priceFooter: PriceBreakdownAccessViewModel,
  val onHoldTimeLimit: String
) {

  /**
   * Card details plus billing address. A state picker and a free-text state field are both held,
   * and nothing here decides which one applies.
   */
  data class CardViewModel(
    val issuingCountry: PickerFieldViewModel,
    val cardType: PickerWithIconFieldViewModel,
    val cardNumber: TextFieldViewModel,
    val cardHolderName: TextFieldViewModel,
    val cardHolderSurname: TextFieldViewModel,
    val cardExpiration: ExpirationViewModel,
    val cardCvv: TextFieldViewModel,
    val cardStore: CheckboxFieldViewModel,
    val cardStoreName: TextFieldViewModel,
    val street: TextFieldViewModel,
    val city: TextFieldViewModel,
    val zipCode: TextFieldViewModel,
    val statePicker: PickerFieldViewModel,
    val stateField: TextFieldViewModel
  )

  /**
   * Carries only one informational text field, with no other PayPal inputs.
   */
  data class PaypalViewModel(
    val infoText: TextFieldViewModel
  )
}
