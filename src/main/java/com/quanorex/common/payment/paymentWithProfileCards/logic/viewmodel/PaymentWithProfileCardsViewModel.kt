/*
 * Bundles, as immutable values, the field view models for a payment form that lists profile cards
 * beside address, picker, discount and checkbox fields. Both types are data classes, so they
 * compare and copy by value, and an updated form is built with copy rather than by mutation.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel

import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.common.payment.common.logic.viewmodel.DiscountShortcutViewModel
import com.quanorex.common.payment.common.logic.viewmodel.PaymentMethodsViewModel
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Only flightInfoHeader may be null, and onHoldTimeLimit defaults to an empty string;
 * selectedProfileCard is an Int while each card carries a String id, so the two are not matched
 * here.
 */
data class PaymentWithProfileCardsViewModel(
    val flightInfoHeader: BookingTripInfoViewModel?,
    val paymentMethods: PaymentMethodsViewModel,
    val profileCards: List<ProfileCardViewModel>,
    val selectedProfileCard: Int,
    val issuingCountry: PickerFieldViewModel,
    val email: TextFieldViewModel,
    val street: TextFieldViewModel,
    val city: TextFieldViewModel,
    val zipCode: TextFieldViewModel,
    val statePicker: PickerFieldViewModel,
    val stateField: TextFieldViewModel,
    val discount: DiscountShortcutViewModel,
    val termsAndConditions: CheckboxFieldViewModel,
    val priceFooter: PriceBreakdownAccessViewModel,
    val onHoldTimeLimit: String = ""
) {

    data class ProfileCardViewModel(
        val id: String,
        val logo: FieldViewModel<Int>,
        val description: TextFieldViewModel,
        val fees: TextFieldViewModel,
        val number: TextFieldViewModel,
        val nameAndSurname: TextFieldViewModel,
        val expiration: TextFieldViewModel,
        val cvv: TextFieldViewModel,
        val isDefault: Boolean
    ) {

        /**
         * Built anew on every read, in declaration order; it leaves out id and isDefault, which
         * are not field view models.
         */
        val fields: List<FieldViewModel<*>>
            get() = listOf(
                logo,
                description,
                fees,
                number,
                nameAndSurname,
                expiration,
                cvv
            )
    }
}
