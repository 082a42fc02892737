package com.quanorex.android.data.dto.user

import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.data.core.dto.shared.common.StateDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard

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
    val cardType: Type?,
) {

    data class CreditCardInfo(
        val cardNumber: String?,
        val mask: String?,
        val token: String?,
        val type: String,
    ) {
        /**
         * Each check compares type with an exact, case-sensitive literal.
         */
        fun isResiber() = type == "RESIBER"

        fun isIberiaPay() = type == "IBERIAPAY"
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
        val issuerCountry: String?,
    ) : DomainMappeable<ProfileCreditCard.CardAddress> {
        /**
         * Only state, country and zipCode reach the domain address; the other address fields are
         * dropped, and missing ones become empty values.
         */
        override fun toDomain() = ProfileCreditCard.CardAddress(
            state?.toDomain() ?: State("", ""),
            country?.toDomain() ?: Country("", "", ""),
            zipCode ?: "",
        )
    }

    data class Type(
        val code: String,
        val description: String,
    )

    /**
     * Mask and token come only from the first creditCardInfo entry passing isIberiaPay; with none,
     * both are empty, while bin and cardTypeCode always come from the arguments.
     */
    fun toDomain(bin: String, cardTypeCode: String): ProfileCreditCard {
        val name = nameOnCard ?: ""
        val surname = surnameOnCard ?: ""
        return ProfileCreditCard(
            name,
            surname,
            stylizedCardNumber,
            creditCardInfo
                .filter { it.isIberiaPay() }
                .map {
                    ProfileCreditCard.CreditCardInfo(
                        bin,
                        it.mask ?: "",
                        it.token ?: "",
                        cardTypeCode,
                    )
                }
                .firstOrNull() ?: ProfileCreditCard.CreditCardInfo(bin, "", "", cardTypeCode),
            expireMonth,
            expireYear,
            name,
            cardTypeId,
            cardType?.code ?: "",
            profileCardId ?: "",
            profileAddressInfo?.toDomain() ?: ProfileCreditCard.CardAddress()
        )
    }

    // Last four characters of the card number, prefixed with bullet placeholders
    val stylizedCardNumber: String
        get() {
            // Uses the mask of the first entry passing isIberiaPay, otherwise the first entry's
            // cardNumber, keeps its last four characters and prepends ten asterisks, each turned
            // into a bullet and space; "4111111111111111" gives ten "• " pairs then "1111", and an
            // empty list gives bullets only.
            val builder = StringBuilder()
            val info = creditCardInfo.find { it.isIberiaPay() }
            val source = if (creditCardInfo.isEmpty()) "" else if (info != null) info.mask!! else creditCardInfo.first().cardNumber!!
            for (i in source.indices) if (i >= source.length - 4) builder.append(source[i])
            repeat(10) { builder.insert(0, '*') }
            return if (builder.isNotEmpty()) builder.toString().replace("*", "\u2022 ") else source.replace(
                "*",
                "\u2022 "
            )
        }
    /**
     * Exposes the address country as the DTO itself, not mapped to the domain.
     */
    val issuingCountry: CountryDTO?
        get() = profileAddressInfo?.country
    /**
     * Characters 0-1 form the month and 2-3 the year, so "0527" yields "05" and "27"; a null
     * expiryDate yields empty strings.
     */
    private val expireMonth: String
        get() = expiryDate?.let { "${it[0]}${it[1]}" } ?: ""
    private val expireYear: String
        get() = expiryDate?.let { "${it[2]}${it[3]}" } ?: ""
}
