/*
 * ProfileCardDTOV3 holds a saved card: its card-number entries, expiry, holder names and issuing
 * country. It turns these into display strings and can convert itself to the older ProfileCardDTO.
 * Equality and hashing use only profileCardId, so two instances with the same id are equal even
 * when other fields differ.
 */
package com.quanorex.android.user_data.dto

import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO

data class ProfileCardDTOV3(
    val creditCardInfo: List<ProfileCardDTO.CreditCardInfo>,
    val cardTypeId: String,
    val defaultCard: Boolean,
    val description: String?,
    val expiryDate: String?,
    val nameOnCard: String?,
    val surnameOnCard: String?,
    val profileCardId: String?,
    val addressInfo: AddressInfo?,
    val cardType: ProfileCardDTO.Type?,
    val alias: String?,
    val cof: Boolean?,
    val currenciesCof: List<String>
) {

    /**
     * The address keeps only the country code, which fills both country and issuerCountry; all
     * other parts are empty or null. A missing address gives "" for the country and a null
     * issuerCountry.
     */
    fun toPreviousModel() = ProfileCardDTO(
        creditCardInfo = creditCardInfo,
        cardTypeId = cardTypeId,
        defaultCard = defaultCard,
        description = description,
        expiryDate = expiryDate,
        nameOnCard = nameOnCard,
        surnameOnCard = surnameOnCard,
        profileCardId = profileCardId,
        profileAddressInfo = ProfileCardDTO.ProfileAddressInfo(
            country = CountryDTO(addressInfo?.country?.code ?: "", "", ""),
            city = null,
            zipCode = null,
            region = null,
            street = null,
            additionalInfo = null,
            block = null,
            streetNumber = null,
            state = StateDTO("", "", ""),
            issuerCountry = addressInfo?.country?.code
        ),
        cardType = cardType
    )

    fun getFullName(): String {
        // Missing parts become empty, so a null surname leaves a trailing space, e.g. "Ana ".
        return "${nameOnCard ?: ""} ${surnameOnCard ?: ""}"
    }

    fun getCardNumber(): String {
        return when {
            creditCardInfo.isEmpty() -> ""
            // A RESIBER first entry shows its full cardNumber, and any other type shows its mask;
            // both use !!, so a null value there throws.
            creditCardInfo.first().isResiber() -> creditCardInfo.first().cardNumber!!
            else -> creditCardInfo.first().mask!!
        }
    }

    fun getStylizedCardNumber(): String {
        val sb = StringBuilder()
        val iberiaPayCard = creditCardInfo.find { it.isIberiaPay() }
        val cardNumber =
            if (creditCardInfo.isEmpty()) {
                ""
            } else {
                // An IBERIAPAY entry anywhere in the list wins and supplies its mask; otherwise
                // the first entry's cardNumber is used.
                if (iberiaPayCard != null) iberiaPayCard.mask!! else creditCardInfo.first().cardNumber!!
            }
        for (c in cardNumber.indices) {
            // Keeps only the last four characters, e.g. "4111111111111234" gives "1234".
            if (c >= cardNumber.length - 4) {
                sb.append(cardNumber[c])
            }
        }
        // Ten asterisks are prefixed, and each one later becomes "• ", producing ten bullets
        // followed by "1234".
        for (c in 0..9) {
            sb.insert(0, '*')
        }
        return if (sb.isNotEmpty()) {
            sb.toString().replace("*", "• ")
        } else {
            cardNumber.replace("*", "• ")
        }
    }

    fun getIssuingCountry(): Country? {
        return addressInfo?.country
    }

    fun getIssuingCountryCode(): String {
        return getIssuingCountry()?.code ?: ""
    }

    /**
     * Expects the month in the first two characters and the year in the next two, e.g. "0527". A
     * string shorter than four characters throws.
     */
    private fun getExpireMonth() = if (expiryDate == null) {
        ""
    } else {
        "${expiryDate[0]}${expiryDate[1]}"
    }

    private fun getExpireYear() = if (expiryDate == null) {
        ""
    } else {
        "${expiryDate[2]}${expiryDate[3]}"
    }

    /**
     * "0527" becomes "05/27", and a null expiry gives "/".
     */
    fun getFormattedExpireDate() = "${getExpireMonth()}/${getExpireYear()}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (javaClass != other?.javaClass) {
            false
        } else {
            // Two cards whose profileCardId values are both null also compare equal.
            profileCardId == (other as ProfileCardDTOV3).profileCardId
        }
    }

    /**
     * Consistent with equals, a null id hashes to 0, giving 527.
     */
    override fun hashCode(): Int = 31 * 17 + (profileCardId?.hashCode() ?: 0)

    /**
     * Falls back to the first card number, or "" when there is none.
     */
    override fun toString() = description ?: creditCardInfo.firstOrNull()?.cardNumber.orEmpty()

    data class AddressInfo(
        val country: Country
    )

    data class CreditCardInfo(
        val cardNumber: String?,
        val mask: String?,
        val token: String?,
        val type: String,
    ) {
        fun isResiber(): Boolean = type == "RESIBER"
        fun isIberiaPay(): Boolean = type == "IBERIAPAY"
    }

    data class Type(
        val code: String,
        val description: String
    )

    data class Country(
        val code: String,
        val description: String?,
    )
}
