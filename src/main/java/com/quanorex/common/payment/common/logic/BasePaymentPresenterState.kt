/*
 * Payment state a presenter exposes. The mutable members are stored card vault and bin values,
 * voucher holder names, and a failure flag with an action type. The read-only members are the
 * values used at issue time: card, payer, email, billing address and the chosen PaymentMethodId.
 */
package com.quanorex.common.payment.common.logic

import com.quanorex.core.services.ppm.responses.PaymentMethodId

interface BasePaymentPresenterState {
    var iberiaPayVault: String?
    var iberiaPayBin: String?

    val paypalPayerIdForIssue: String?
    val paypalTokenForIssue: String?

    var voucherName: String?
    var voucherSurname: String?

    var adyenFail: Boolean
    var adyenActionType: String?

    val profileCardIdForIssue: String?
    val cardHolderNameForIssue: String?
    val cardHolderSurnameForIssue: String?
    val cardNumberForIssue: String?
    val cardTypeForIssue: String?
    val cvvForIssue: String?
    val expirationDateForIssue: String?

    val emailForIssue: String?

    val paymentMethodIdForIssue: PaymentMethodId
    val streetForIssue: String?

    val cityForIssue: String?

    val stateForIssue: String?

    val zipCodeForIssue: String?

    val issuingCountryForIssue: String?
}
