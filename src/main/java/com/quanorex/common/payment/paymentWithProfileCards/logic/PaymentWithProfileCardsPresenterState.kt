/*
 * Holds the editable state of a payment made with one of the user's saved profile cards and
 * exposes it through the BasePaymentPresenterState issue properties. The companion init turns each
 * ProfileCard into a ProfileCardPresenterState and preselects index 0. The presenter then changes
 * the var fields in place. Every card-related issue getter reads through selectedProfileCard, so
 * changing selectedCardIdx switches which card's data is issued.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic

import com.quanorex.common.payment.common.logic.BasePaymentPresenterState
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.entities.ProfileCard

data class PaymentWithProfileCardsPresenterState(
        var paymentMethodId: PaymentMethodId,
        var selectedCardIdx: Int,
        var profileCards: List<ProfileCardPresenterState>,
        var issuingCountry: String?,
        var email: String?,
        var termsAndConditions: Boolean,
        var isDirty: Boolean = false,

        override var iberiaPayVault: String? = "",
        override var iberiaPayBin: String? = null,
        override var voucherName: String?,
        override var voucherSurname: String?,
        override var adyenFail: Boolean = false
) : BasePaymentPresenterState {

    // Falls back to the first card when the selected index is out of range
    val selectedProfileCard: ProfileCardPresenterState
        get() = if (selectedCardIdx < profileCards.size) profileCards[selectedCardIdx] else profileCards.first()

    /**
     * Per-card copy of the saved card's data, plus a cvv the user fills in; state and country hold
     * codes rather than names.
     */
    data class ProfileCardPresenterState(
            var profileCardId: String?,
            var cardType: String?,
            var cardNumber: String?,
            var cardHolderName: String?,
            var cardHolderSurname: String?,
            var expirationDate: CardExpiration?,
            var cvv: String?,
            var street: String?,
            var city: String?,
            var zipCode: String?,
            var state: String?,
            var region: String?,
            var country: String?,
    )

    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode, copy
     * and toString leave it out.
     */
    override var adyenActionType: String? = null


    override val paymentMethodIdForIssue: PaymentMethodId
        get() = paymentMethodId
    override val emailForIssue: String?
        get() = email
    /**
     * Every getter that reads selectedProfileCard needs at least one card: with an empty list,
     * first() throws NoSuchElementException. A negative selectedCardIdx passes the size check and
     * makes the list lookup throw.
     */
    override val profileCardIdForIssue: String?
        get() = selectedProfileCard.profileCardId
    /**
     * The !! makes this getter throw NullPointerException when the selected card has no card type;
     * the number, holder name and surname getters below behave the same way.
     */
    override val cardTypeForIssue: String?
        get() = selectedProfileCard.cardType!!
    override val cardNumberForIssue: String?
        get() = selectedProfileCard.cardNumber!!
    override val cardHolderNameForIssue: String?
        get() = selectedProfileCard.cardHolderName!!
    override val cardHolderSurnameForIssue: String?
        get() = selectedProfileCard.cardHolderSurname!!
    /**
     * A missing expiration date is issued as an empty string, not null.
     */
    override val expirationDateForIssue: String?
        get() = selectedProfileCard.expirationDate?.toPlainString() ?: ""
    /**
     * Blank input is turned into null. init stores "" for every cvv, so this stays null until a
     * CVV is entered; "123" passes through unchanged.
     */
    override val cvvForIssue: String?
        get() = selectedProfileCard.cvv?.run { if (isNotEmpty()) this else null }
    override val streetForIssue: String?
        get() = selectedProfileCard.street
    override val cityForIssue: String?
        get() = selectedProfileCard.city
    override val zipCodeForIssue: String?
        get() = selectedProfileCard.zipCode
    override val stateForIssue: String?
        get() = selectedProfileCard.state
    /**
     * init always stores a non-null country, so this throws only if issuingCountry is later set to
     * null.
     */
    override val issuingCountryForIssue: String?
        get() = issuingCountry!!
    /**
     * The Nothing? type allows only null, so a profile-card payment never carries PayPal data.
     */
    override val paypalPayerIdForIssue: Nothing?
        get() = null
    override val paypalTokenForIssue: Nothing?
        get() = null

    companion object {
        /**
         * Takes the non-null issuing country and the saved cards, and returns a fresh state with
         * nothing selected by the user yet.
         */
        fun init(paymentMethodId: PaymentMethodId, issuingCountry: String, profileCards: List<ProfileCard>, email: String?): PaymentWithProfileCardsPresenterState {
            val selectedCardIdx = 0
            val mappedProfilePresenterCards =
                    profileCards.map {
                        ProfileCardPresenterState(
                                it.profileCardId,
                                it.cardTypeId,
                                it.cardNumber,
                                it.nameOnCard,
                                it.surnameOnCard,
                                it.expiryDate?.run {
                                    // An expiration is built only when the saved card has one;
                                    // otherwise the field stays null.
                                    CardExpiration(this)
                                },
                                "",
                                it.profileAddressInfo?.street,
                                it.profileAddressInfo?.city,
                                it.profileAddressInfo?.zipCode,
                                it.profileAddressInfo?.state?.code,
                                it.profileAddressInfo?.region,
                                it.profileAddressInfo?.country?.code
                        )
                    }
            // Terms start unaccepted and the voucher names start empty. isDirty, iberiaPayVault,
            // iberiaPayBin and adyenFail keep their constructor defaults.
            return PaymentWithProfileCardsPresenterState(
                    paymentMethodId = paymentMethodId,
                    selectedCardIdx = selectedCardIdx,
                    profileCards = mappedProfilePresenterCards,
                    issuingCountry = issuingCountry,
                    email = email,
                    termsAndConditions = false,
                    voucherName = "",
                    voucherSurname = ""
            )
        }
    }
}
