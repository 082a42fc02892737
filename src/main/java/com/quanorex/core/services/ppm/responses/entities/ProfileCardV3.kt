/*
 * Holds a saved payment card profile and converts it into the domain CreditCardInfo or the older
 * ProfileCard model, replacing nulls with empty strings along the way. Derived properties build
 * display strings from the card entries and fields: full name, a masked or raw card number picked
 * by entry type, a bullet-prefixed last-four form, issuing country and an MM/YY expiry. Equality
 * and hashing look only at the class and profileCardId.
 */
package com.quanorex.core.services.ppm.responses.entities

import com.quanorex.android.domain.common.entities.payment.CreditCardDetail
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber

data class ProfileCardV3(
    val creditCardInfo: List<ProfileCard.CreditCardInfo>,
    val cardTypeId: String,
    val bin: String = "",
    val creditCardType: String = "",
    val defaultCard: Boolean,
    val description: String?,
    val expiryDate: String?,
    val nameOnCard: String?,
    val surnameOnCard: String?,
    val profileCardId: String?,
    val addressInfo: AddressInfo?,
    val cardType: ProfileCard.Type?,
    val alias: String?,
    val cof: Boolean?,
    val currenciesCof: List<String>
) {
    /**
     * The first entry's number becomes the top-level card number, or empty when there are no
     * entries. Each entry becomes a CreditCardDetail tagged IBERIAPAY, with a null token or mask
     * turned into an empty string.
     */
    fun toCreditCardInfo(): com.quanorex.android.domain.common.entities.payment.CreditCardInfo =
        com.quanorex.android.domain.common.entities.payment.CreditCardInfo(
            cardNumber = CreditCardNumber(creditCardInfo.firstOrNull()?.cardNumber.orEmpty()),
            cardTypeId = cardTypeId,
            bin = bin,
            creditCardType = creditCardType,
            description = description.orEmpty(),
            creditCardDetails = creditCardInfo.map {
                CreditCardDetail(
                    it.cardNumber,
                    it.token.orEmpty(),
                    it.mask.orEmpty(),
                    CreditCardDetail.CreditCardType.IBERIAPAY
                )
            },
            profileCardId = profileCardId,
            expiryDate = expiryDate.orEmpty(),
            nameOnCard = nameOnCard.orEmpty(),
            surnameOnCard = surnameOnCard.orEmpty(),
            issuerCountry = addressInfo?.country?.code.orEmpty(),
            defaultCard = defaultCard
        )

    /**
     * Only the country code is kept in the legacy address; the other seven ProfileAddressInfo
     * arguments are null. The bin, creditCardType, alias, cof and currenciesCof fields are not
     * carried over.
     */
    fun toPreviousModel(): ProfileCard =
        ProfileCard(
            creditCardInfo = creditCardInfo,
            cardTypeId = cardTypeId,
            defaultCard = defaultCard,
            description = description,
            expiryDate = expiryDate,
            nameOnCard = nameOnCard,
            surnameOnCard = surnameOnCard,
            profileCardId = profileCardId,
            profileAddressInfo = ProfileAddressInfo(null, null, null, null, null, null, null, addressInfo?.country?.code),
            cardType = cardType
        )

    data class CreditCardInfo(
        val cardNumber: String?,
        val mask: String?,
        val token: String?,
        val type: String
    ) {
        // An exact, case-sensitive match on the type string.
        val isResiber: Boolean
            get() = type == "RESIBER"

        val isIberiaPay: Boolean
            get() = type == "IBERIAPAY"
    }

    data class AddressInfo(
        val country: Country
    )

    data class Country(
        val code: String,
        val description: String?
    )

    data class Type(
        val code: String,
        val description: String
    )

    /**
     * Uses the description when present, otherwise the first entry's card number, otherwise an
     * empty string.
     */
    override fun toString(): String = description ?: creditCardInfo.firstOrNull()?.cardNumber.orEmpty()

    /**
     * A missing name part becomes empty but the space stays, so a surname of "Smith" alone gives "
     * Smith".
     */
    val fullName: String
        get() = (nameOnCard ?: "") + " " + (surnameOnCard ?: "")

    /**
     * With no entries this is empty. Otherwise it is the first entry's raw number when that entry
     * is flagged resiber, and its mask in any other case; a null in the chosen field throws.
     */
    val cardNumber: String
        get() = when {
            creditCardInfo.isEmpty() -> ""
            creditCardInfo.first().isResiber -> creditCardInfo.first().cardNumber!!
            else -> creditCardInfo.first().mask!!
        }

    val stylizedCardNumber: String
        get() {
            val result = StringBuilder()
            val cardNumber = when {
                // The mask of the first IBERIAPAY entry anywhere in the list wins over the first
                // entry's raw number.
                creditCardInfo.any { it.isIberiaPay } -> creditCardInfo.first { it.isIberiaPay }.mask!!
                creditCardInfo.isEmpty() -> ""
                else -> creditCardInfo.first().cardNumber!!
            }
            // Only the last four characters are kept, or every character when the number is
            // shorter.
            for (i in cardNumber.indices) {
                if (i >= cardNumber.length - 4) {
                    result.append(cardNumber[i].toString())
                }
            }

            // Ten asterisks are prefixed and each one becomes "• ". For example "1234567890123456"
            // gives ten "• " pairs followed by "1234".
            for (x in 0..9) {
                result.insert(0, '*')
            }

            return if (result.isNotEmpty()) {
                result.toString().replace("*", "• ")
            } else {
                cardNumber.replace("*", "• ")
            }
        }

    val issuingCountry: Country?
        get() = addressInfo?.country

    val issuingCountryCode: String
        get() = if (issuingCountry != null) issuingCountry!!.code else ""


    /**
     * Expects expiryDate to start with the two-digit month followed by the two-digit year, as in
     * "0927".
     */
    private fun getExpireMonth(): String {
        val expires = expiryDate ?: return ""
        return "" + expires[0] + expires[1]
    }

    private fun getExpireYear(): String {
        val expires = expiryDate ?: return ""
        return "" + expires[2] + expires[3]
    }

    /**
     * For "0927" this gives "09/27"; a null expiry gives just "/".
     */
    val formattedExpireDate: String
        get() = "${getExpireMonth()}/${getExpireYear()}"

    /**
     * Two cards with the same profileCardId are equal even if every other field differs, and two
     * cards with a null id are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return profileCardId == (other as ProfileCardV3).profileCardId
    }

    /**
     * Hashes the same inputs that equals compares, so equal cards hash alike.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + (profileCardId?.hashCode() ?: 0)
        return result
    }
}
