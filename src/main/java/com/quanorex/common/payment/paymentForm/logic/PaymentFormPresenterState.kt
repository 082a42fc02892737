/*
 * Holds the mutable input of a payment form: card data, billing address, voucher holder, PayPal
 * identifiers, terms acceptance and the Iberia Pay and Adyen flags. The presenter changes these
 * var properties in place. It reads them back through the BasePaymentPresenterState getters ending
 * in ForIssue. init builds a blank starting state. Equality and hashing cover only the constructor
 * properties.
 */
package com.quanorex.common.payment.paymentForm.logic

import com.quanorex.common.payment.common.logic.BasePaymentPresenterState
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.core.services.ppm.responses.PaymentMethodId

data class PaymentFormPresenterState(
        var paymentMethodId: PaymentMethodId,
        var issuingCountry: String?,
        var cardType: String?,
        var cardNumber: String,
        var cardHolderName: String,
        var cardHolderSurname: String,
        var expirationDate: CardExpiration?,
        var cvv: String? = null,
        var storeCard: Boolean,
        var storeCardName: String,
        var email: String?,
        var street: String?,
        var city: String?,
        var zipCode: String?,
        var state: String?,
        var region: String?,
        override var voucherName: String?,
        override var voucherSurname: String?,
        var termsAndConditions: Boolean,
        var paypalToken: String?,
        var paypalPayerId: String?,
        var isDirty: Boolean = false,

        override var iberiaPayVault: String? = "",
        override var iberiaPayBin: String? = null,
        override var adyenFail: Boolean = false
) : BasePaymentPresenterState {

    /**
     * Declared in the body rather than the constructor, so it plays no part in equals or hashCode.
     */
    override var adyenActionType: String? = null

    /**
     * This property and the others declared in the body, down to iberiaPayToken, are also left out
     * of equals and hashCode. Two states that differ only in them compare equal.
     */
    var dumboVoucher: String = ""
    var firstTime: Boolean = true

    /**
     * Every new state starts as MANUAL until the presenter assigns another fill method.
     */
    var fillMethod : PaymentFormPresenter.FillMethod = PaymentFormPresenter.FillMethod.MANUAL


    var iberiaPayTokenizedCard: String = ""
    var iberiaCardMask: String = ""
    var iberiaPayToken = ""


    /**
     * This form never supplies a stored profile card, so the id for issuing is always null.
     */
    override val profileCardIdForIssue: String? get() = null
    override val paymentMethodIdForIssue get() = paymentMethodId
    override val emailForIssue get() = email
    /**
     * The !! throws a NullPointerException while cardType is null, which is how init leaves it. A
     * card type must be set before this getter is read.
     */
    override val cardTypeForIssue get() = cardType!!
    override val cardNumberForIssue get() = cardNumber
    override val cardHolderNameForIssue get() = cardHolderName
    override val cardHolderSurnameForIssue get() = cardHolderSurname
    /**
     * Converts the expiration with toPlainString and falls back to an empty string when none was
     * entered.
     */
    override val expirationDateForIssue get() = expirationDate?.toPlainString() ?: ""
    override val cvvForIssue get() = cvv
    override val streetForIssue get() = street
    override val cityForIssue get() = city
    override val zipCodeForIssue get() = zipCode
    override val stateForIssue get() = state
    /**
     * The setter accepts null, but reading this getter while issuingCountry is null throws. init
     * takes a non-null country, so the value is only null if it is later cleared.
     */
    override val issuingCountryForIssue get() = issuingCountry!!
    override val paypalPayerIdForIssue: String? get() = paypalPayerId
    override val paypalTokenForIssue: String? get() = paypalToken

    /**
     * Checks the constructor properties one by one and returns false at the first mismatch. It
     * never looks at the properties declared in the body.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentFormPresenterState) return false

        if (paymentMethodId !== other.paymentMethodId) return false
        if (issuingCountry != other.issuingCountry) return false
        if (cardType != other.cardType) return false
        if (cardNumber != other.cardNumber) return false
        if (cardHolderName != other.cardHolderName) return false
        if (cardHolderSurname != other.cardHolderSurname) return false
        if (expirationDate != other.expirationDate) return false
        if (cvv != other.cvv) return false
        if (storeCard != other.storeCard) return false
        if (storeCardName != other.storeCardName) return false
        if (email != other.email) return false
        if (street != other.street) return false
        if (city != other.city) return false
        if (zipCode != other.zipCode) return false
        if (state != other.state) return false
        if (region != other.region) return false
        if (voucherName != other.voucherName) return false
        if (voucherSurname != other.voucherSurname) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (paypalToken != other.paypalToken) return false
        if (paypalPayerId != other.paypalPayerId) return false
        if (isDirty != other.isDirty) return false
        if (iberiaPayVault != other.iberiaPayVault) return false
        if (iberiaPayBin != other.iberiaPayBin) return false
        if (adyenFail != other.adyenFail) return false

        return true
    }

    /**
     * Folds the same constructor properties with the usual multiply-by-31 step. A null contributes
     * 0 and a Boolean contributes 1 or 0. For example, if the result so far is 5 and storeCard is
     * true, the step gives 31 * 5 + 1 = 156.
     */
    override fun hashCode(): Int {
        var result = paymentMethodId.hashCode()
        result = 31 * result + (issuingCountry?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + cardHolderName.hashCode()
        result = 31 * result + cardHolderSurname.hashCode()
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (cvv?.hashCode() ?: 0)
        result = 31 * result + (if (storeCard) 1 else 0)
        result = 31 * result + storeCardName.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (voucherName?.hashCode() ?: 0)
        result = 31 * result + (voucherSurname?.hashCode() ?: 0)
        result = 31 * result + (if (termsAndConditions) 1 else 0)
        result = 31 * result + (paypalToken?.hashCode() ?: 0)
        result = 31 * result + (paypalPayerId?.hashCode() ?: 0)
        result = 31 * result + (if (isDirty) 1 else 0)
        // iberiaPayVault is nullable, and Kotlin's hashCode extension on a nullable receiver
        // returns 0 for null, so a null vault adds 0 here.
        result = 31 * result + iberiaPayVault.hashCode()
        result = 31 * result + (iberiaPayBin?.hashCode() ?: 0)
        result = 31 * result + (if (adyenFail) 1 else 0)
        return result
    }

    companion object {
        /**
         * Maps its arguments by position into an empty form: cardType null, empty card number and
         * names, no expiration or CVV, storeCard false, empty voucher names, terms not accepted
         * and no PayPal data. isDirty, the Iberia Pay vault and BIN, and adyenFail keep their
         * defaults.
         */
        fun init(
                paymentMethodId: PaymentMethodId,
                issuingCountry: String,
                email: String?
        ) = PaymentFormPresenterState(
                paymentMethodId, issuingCountry, null,
                "", "", "", null, null,
                false, "", email, null, null, null, null,
                null, "", "", false, null, null
        )
    }
}
