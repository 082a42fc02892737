/*
 * Holds a profile card parsed with Gson and turns it into the older ProfileCardDTO through
 * toPreviousModel(). That conversion carries the card fields over unchanged, but the address keeps
 * only the country code and blanks or nulls everything else. Computed properties build display
 * strings from the raw fields: the holder's name, the card number, a masked number and the expiry
 * date. Equality and hashing depend only on profileCardId.
 */
package com.quanorex.android.data.dto.user

import com.google.gson.annotations.SerializedName
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO

/** Profile card model that can be converted to [ProfileCardDTO] using function
 * toPreviousModel(). */
data class ProfileCardDTOV3(
    @SerializedName("creditCardsInfo")val creditCardInfo: List<ProfileCardDTO.CreditCardInfo>,
    @SerializedName("cardTypeId")val cardTypeId: String,
    @SerializedName("favorite")val defaultCard: Boolean,
    @SerializedName("description")val description: String?,
    @SerializedName("expiryDate")val expiryDate: String?,
    @SerializedName("expirationDate")val nameOnCard: String?,
    @SerializedName("nameCard")val surnameOnCard: String?,
    @SerializedName("lastName")val profileCardId: String?,
    @SerializedName("addressInfo")val addressInfo: AddressInfo?,
    @SerializedName("cardType")val cardType: ProfileCardDTO.Type?,
    val alias: String?,
    val cof: Boolean?,
    val currenciesCof: List<String>
) {

    /**
     * Converting back to the existing dto structure
     */
    fun toPreviousModel(): ProfileCardDTO = ProfileCardDTO(
        creditCardInfo = creditCardInfo,
        cardTypeId = cardTypeId,
        defaultCard = defaultCard,
        description = description,
        expiryDate = expiryDate,
        nameOnCard = nameOnCard,
        surnameOnCard = surnameOnCard,
        profileCardId = profileCardId,
        profileAddressInfo = ProfileCardDTO.ProfileAddressInfo(
            country = CountryDTO(
                code = addressInfo?.country?.code.orEmpty(),
                description = "",
                isoCode = ""
            ),
            city = null,
            street = null,
            streetNumber = null,
            additionalInfo = null,
            block = null,
            zipCode = null,
            region = null,
            state = StateDTO(
                code = "",
                normalizedCode = "",
                description = ""
            ),
            issuerCountry = addressInfo?.country?.code
        ),
        cardType = cardType
    )

    /**
     * Joins the two names with a space, so two null names give a single space.
     */
    val fullName: String
        get() = "${nameOnCard.orEmpty()} ${surnameOnCard.orEmpty()}"
    /**
     * Reads only the first entry: RESIBER cards show the full cardNumber, and all other types show
     * the mask. The !! throws if the chosen field is null.
     */
    val cardNumber: String
        get() = if (creditCardInfo.isEmpty()) "" else {
            (creditCardInfo.first().let {
                if (it.isResiber()) it.cardNumber else it.mask
            })!!
        }
    val stylizedCardNumber: String
        get() {
            // The first IBERIAPAY entry anywhere in the list wins and its mask is used; otherwise
            // the first card's cardNumber is used, and !! throws if that value is null.
            val ibPayInfo = creditCardInfo.firstOrNull { it.isIberiaPay() }
            val number = if (creditCardInfo.isEmpty()) "" else {
                (if (ibPayInfo != null) ibPayInfo.mask else creditCardInfo.first().cardNumber)!!
            }
            return StringBuilder().apply {
                // Keeps only the last four characters, or the whole string if it is shorter than
                // four.
                for (i in number.indices) {
                    if (i >= number.length - 4) {
                        append(number[i])
                    }
                }

                // Puts ten stars in front of the kept digits, and each star then becomes "• ". For
                // example, "4111111111111111" keeps "1111", becomes "**********1111", and ends as
                // ten "• " followed by "1111".
                repeat(10) {
                    insert(0, '*')
                }
            }.toString().let {
                if (it.isNotEmpty()) {
                    it.replace("*", "• ")
                } else {
                    number.replace("*", "• ")
                }
            }
        }

    val issuingCountry: Country? get() = addressInfo?.country
    /**
     * Returns "" when there is no address.
     */
    val issuingCountryCode: String get() = issuingCountry?.code ?: ""

    private val expireMonth: String
        get() = when {
            // Expects expiryDate as MMYY with at least two characters here and four for the year,
            // otherwise it throws. For example, "0927" gives the month "09".
            expiryDate != null -> "${expiryDate[0]}${expiryDate[1]}"
            else -> ""
        }
    private val expireYear: String get() = when {
        // For "0927" this gives "27".
        expiryDate != null -> "${expiryDate[2]}${expiryDate[3]}"
        else -> ""
    }


    /**
     * Gives "09/27" for "0927", and "/" when expiryDate is null.
     */
    val formattedExpireDate: String get() = "$expireMonth/$expireYear"


    /**
     * A null description falls back to the first card's number, or "" if the list is empty or
     * that number is null.
     */
    override fun toString(): String = description ?: creditCardInfo.firstOrNull()?.cardNumber.orEmpty()

    /**
     * Only profileCardId is compared, so two cards with different data but the same id are equal,
     * and so are two cards whose ids are both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ProfileCardDTOV3
        return profileCardId == other.profileCardId
    }

    /**
     * Hashes only profileCardId to stay consistent with equals; a null id gives 17 * 31.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (profileCardId?.hashCode() ?: 0)
        return result
    }

    data class CreditCardInfo(
        @SerializedName("cardNumber") val cardNumber: String?,
        @SerializedName("maskedCardnumber") val mask: String?,
        @SerializedName("cardToken")val token: String?,
        @SerializedName("cardType")val type: String,
    ) {
        /**
         * The type checks are exact, case-sensitive string matches.
         */
        fun isResiber() = type == "RESIBER"
        fun isIberiaPay() = type == "IBERIAPAY"
    }

    data class AddressInfo(
        @SerializedName("countryDesc") val country: Country
    )

    data class Country(
        @SerializedName("countryCode") val code: String,
        @SerializedName("countryDescription")val description: String?
    )

    data class Type(
        val code: String,
        @SerializedName("type") val description: String,
    )
}
