/*
 * Holds the mutable form data for adding or editing a stored payment card. The two factory
 * functions build the starting state: one builds an empty state for a new card from the available
 * card types and a default country, and the other copies an existing profile card's data into the
 * state. All fields are vars, so the state is changed in place as the form is edited, and
 * StoredCardFormValidator reads it.
 */
package com.quanorex.user.storedcardform.logic

import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.core.services.ppm.responses.GetCreditCardTypesResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.ppm.responses.entities.ProfileCardV3

/**
 * isDirty defaults to false, and neither factory sets it. A null profileCardId marks a card that
 * has not been stored yet.
 */
data class StoredCardFormPresenterState(
        var cardTypes: List<CreditCardType>?,
        var issuingCountry: String?,
        var profileCardId: String?,
        var cardType: String?,
        var cardNumber: String,
        var cardHolderName: String,
        var cardHolderSurname: String,
        var expirationDate: CardExpiration?,
        var storeCardName: String,
        var defaultCard: Boolean,
        var alias: String,
        var creditCardInfo: List<ProfileCard.CreditCardInfo>,
        var showScan: Boolean,
        var isDirty: Boolean = false
) {
    companion object {
        /**
         * In the new-card state, profileCardId, cardType and expirationDate are null, the text
         * fields are empty, and defaultCard starts as true. As a result, validation flags country
         * (unless a default is given), type, number, names, expiry and store name until they are
         * filled in.
         */
        fun init(cardTypes: GetCreditCardTypesResponse, defaultCountry: String, showScan: Boolean = false) =
                StoredCardFormPresenterState(
                        cardTypes.cardTypesList,
                        defaultCountry,
                        null,
                        null,
                        "",
                        "",
                        "",
                        null,
                        "",
                        true,
                        "",
                        emptyList(),
                        showScan
                )

        /**
         * A null cardTypes response becomes an empty list. Nullable name, surname, description and
         * alias values become "" so the validator's length checks can run on them. showScan is
         * always false in this state, and the expiry value is passed straight to CardExpiration.
         */
        fun init(profileCard: ProfileCardV3, cardTypes: GetCreditCardTypesResponse?): StoredCardFormPresenterState {
            return StoredCardFormPresenterState(
                    cardTypes?.cardTypesList ?: emptyList(),
                    profileCard.issuingCountryCode,
                    profileCard.profileCardId,
                    profileCard.cardTypeId,
                    profileCard.cardNumber,
                    profileCard.nameOnCard ?: "",
                    profileCard.surnameOnCard ?: "",
                    CardExpiration(profileCard.expiryDate),
                    profileCard.description ?: "",
                    profileCard.defaultCard,
                    profileCard.alias ?: "",
                    profileCard.creditCardInfo,
                    false
            )
        }
    }
}
