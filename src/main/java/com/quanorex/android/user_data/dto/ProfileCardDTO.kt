package com.quanorex.android.user_data.dto

import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard.CardAddress
import com.quanorex.android.domain.core.DomainMappeable

data class ProfileCardDTO(
    val creditCardInfo: List<CreditCardInfo>,
    val cardTypeId: String,
    val defaultCard: Boolean,
    val description: String?,
    val expiryDate: String?,
    val nameOnCard: String?,
    val surnameOnCard: String?,
    val profileCardId: String?,
    val profileAddressInfo: ProfileAddressInfo?,
    val cardType: Type?
) {

    data class CreditCardInfo(
        val cardNumber: String?,
        val mask: String?,
        val token: String?,
        val type: String
    ) {

        fun isResiber(): Boolean = type == "RESIBER"
        fun isIberiaPay(): Boolean = type == "IBERIAPAY"
    }

    data class ProfileAddressInfo(
        val country: CountryDTO?,
        val street: String?,
        val streetNumber: String?,
        val additionalInfo: String?,
        val block: String?,
        val zipCode: String?,
        val city: String?,
        val region: String?,
        val state: StateDTO?,
        val issuerCountry: String?
    ) : DomainMappeable<CardAddress> {

        /**
         * Only state, country and zipCode reach the domain address; a null state or country
         * becomes a placeholder built from empty strings.
         */
        override fun toDomain() = CardAddress(
            state?.toDomain() ?: State("", ""),
            country?.toDomain() ?: Country("", "", ""),
            zipCode.orEmpty()
        )
    }

    data class Type(
        val code: String,
        val description: String
    )

    /**
     * bin and cardTypeCode come from the caller and go only into the nested card info.
     */
    fun toDomain(bin: String, cardTypeCode: String): ProfileCreditCard {
        val name = nameOnCard.orEmpty()
        val surname = surnameOnCard.orEmpty()
        val stylizedCardNumber = getStylizedCardNumber()

        /**
         * Keeps only IBERIAPAY entries, each rebuilt with the given bin and cardTypeCode; with none,
         * an entry with an empty mask and token is used.
         */
        val cardInfo = creditCardInfo
            .filter(CreditCardInfo::isIberiaPay)
            .map { ProfileCreditCard.CreditCardInfo(bin, it.mask.orEmpty(), it.token.orEmpty(), cardTypeCode) }
            .firstOrNull() ?: ProfileCreditCard.CreditCardInfo(bin, "", "", cardTypeCode)

        /**
         * cardTypeCode here comes from cardType, not from the parameter of the same name;
         * description falls back to the card holder's name.
         */
        return ProfileCreditCard(
            name = name,
            surname = surname,
            number = stylizedCardNumber,
            cardInfo = cardInfo,
            expirationMonth = getExpireMonth(),
            expirationYear = getExpireYear(),
            description = description ?: name,
            cardTypeId = cardTypeId,
            cardTypeCode = cardType?.code.orEmpty(),
            profileCardId = profileCardId.orEmpty(),
            cardAddressInfo = profileAddressInfo?.toDomain() ?: CardAddress()
        )
    }

    // Keeps the last four characters of the card number and prefixes them with masked bullets
    fun getStylizedCardNumber(): String {
        val stylizedCardNumber = StringBuilder()
        val cardInfo = creditCardInfo.firstOrNull(CreditCardInfo::isIberiaPay)

        // Uses the IBERIAPAY entry's mask when one exists, otherwise the first entry's cardNumber;
        // an empty list gives an empty string.
        val cardToDisplay =
            if (creditCardInfo.isEmpty()) ""
            else (if (cardInfo != null) cardInfo.mask else creditCardInfo.first().cardNumber)!!

        // Copies only indices from length minus four onward, so "1234567890123456" keeps "3456"
        // and a two-character value such as "12" is kept whole.
        for (i in 0..cardToDisplay.length - 1) {
            if (i < cardToDisplay.length - 4) continue
            stylizedCardNumber.append(cardToDisplay[i].toString())
        }

        // Ten asterisks go in front, and each later becomes "• ", so "3456" is shown as ten
        // bullets followed by 3456.
        for (i in 0..9) stylizedCardNumber.insert(0, '*')
        val newLength = stylizedCardNumber.length > 0

        return if (newLength) {
            stylizedCardNumber.toString().replace("*", "• ")
        } else cardToDisplay.replace("*", "• ")
    }

    fun getIssuingCountry() = profileAddressInfo?.country

    private fun getExpireMonth(): String {
        val expiryDate = expiryDate ?: return ""
        // Reads characters 0 and 1 as the month, so "0927" gives "09"; a non-null value needs at
        // least two characters.
        return "" + expiryDate[0] + expiryDate[1]

    }

    private fun getExpireYear(): String {
        val expiryDate = expiryDate ?: return ""
        // Reads characters 2 and 3 as the year, so "0927" gives "27"; a non-null value needs at
        // least four characters.
        return "" + expiryDate[2] + expiryDate[3]
    }
}
