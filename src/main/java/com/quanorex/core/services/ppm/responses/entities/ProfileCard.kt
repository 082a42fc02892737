/*
 * Models a saved profile card made of one or more card entries and derives display values from
 * them. cardNumber reads the first entry, while stylizedCardNumber prefers any IBERIAPAY entry's
 * mask. The expiry text is split as MMYY for formattedExpireDate. Equality and hashing depend on
 * profileCardId alone.
 */
package com.quanorex.core.services.ppm.responses.entities

import com.quanorex.core.services.loc.responses.entities.Country

data class ProfileCard (
    val creditCardInfo: List<CreditCardInfo>,
    val cardTypeId: String,
    val defaultCard: Boolean,
    val description: String?,
    val expiryDate: String?, //MMYY
    val nameOnCard: String?,
    val surnameOnCard: String?,
    val profileCardId: String?,
    val profileAddressInfo: ProfileAddressInfo?,
    val cardType: Type?
)
{
    data class Type(val code: String, val description: String)

    val fullName : String
        get() {
            // A null part becomes empty, so two null names give a single space.
            return ("${nameOnCard ?: ""} ${surnameOnCard ?: ""}")
        }

    val cardNumber : String
        get() {
            if(creditCardInfo.isEmpty()) return ""
            // The !! throws when the chosen field of the first entry is null.
            return if (creditCardInfo.first().isResiber) creditCardInfo.first().cardNumber!!
            else creditCardInfo.first().mask!!
        }

    val stylizedCardNumber : String
        get() {
            //IberiaPay cards has mask and resiber does not have that mask, so, we should first check when
            //IberiaPay card info is available, if not, check for resiber card number
            val iberiaPayCreditCardInfo = creditCardInfo.find { it.isIberiaPay }
            val cardNumber = if (creditCardInfo.isEmpty()) "" else
                if (iberiaPayCreditCardInfo != null) iberiaPayCreditCardInfo.mask!! else creditCardInfo.first().cardNumber!!

            val result =  StringBuilder ()
            // Keeps only the last four characters, so "1234567812345678" gives "5678".
            for(i in 0 until cardNumber.length step 1)
            {
                if(i >= cardNumber.length - 4)
                    result.append(cardNumber[i].toString())
            }
            // Ten asterisks are always prepended, and each then becomes "• ", so "5678" ends as
            // ten bullets followed by 5678.
            for(i in 0 until 10 step 1)
            {
                result.insert(0, '*')
            }

            return if(result.isNotEmpty()) result.toString().replace("*", "• ")
            else cardNumber.replace("*", "• ")
        }

    val issuingCountry : Country?
    get() = profileAddressInfo?.country

    val issuingCountryCode : String
    get() = if (issuingCountry != null) issuingCountry!!.code else ""

    private val expireMonth : String
    get() {
        if (expiryDate == null) return ""
        // Needs at least two characters; for "0927" this gives "09".
        return ("${expiryDate[0]}${expiryDate[1]}")
    }

    private val expireYear : String
    get() {
        if (expiryDate == null) return ""
        // Needs four characters; "0927" gives "27", so formattedExpireDate is "09/27", or "/" with
        // no expiry.
        return ("${expiryDate[2]}${expiryDate[3]}")
    }

    val formattedExpireDate : String
    get() = "$expireMonth/$expireYear"

    override fun toString(): String {
        // With no description, the first card entry's cardNumber is used, or "" when there is none.
        return description ?: creditCardInfo.firstOrNull()?.cardNumber.orEmpty()
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ProfileCard

        // Only profileCardId is compared, so two cards with null ids are equal.
        if (profileCardId != other.profileCardId) return false

        return true
    }

    override fun hashCode() : Int {
        var result = 0
        // Hashes profileCardId alone so equal cards share a hash.
        result = 31 * result + (profileCardId?.hashCode() ?: 0)
        return result
    }

    data class CreditCardInfo(
        val cardNumber: String?,
        val mask: String?,
        val token: String?,
        val type: String
    ) {
        /**
         * An exact, case-sensitive match on the type code.
         */
        val isResiber: Boolean
            get() = type == "RESIBER"

        val isIberiaPay: Boolean
            get() = type == "IBERIAPAY"
    }
}
