/*
 * Holds a saved payment card for a user profile: holder name, expiry parts, type identifiers, a
 * nested card-info record and a billing address, plus two derived display strings.
 */
package com.quanorex.android.domain.common.entities.user

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State

data class ProfileCreditCard(
    val name: String,
    val surname: String,
    val number: String,
    val cardInfo: CreditCardInfo,
    val expirationMonth: String,
    val expirationYear: String,
    val description: String,
    val cardTypeId: String,
    val cardTypeCode: String,
    val profileCardId: String,
    val cardAddressInfo: CardAddress
) {
    /**
     * Rebuilt on each read by joining name and surname with one space, so "Ann" and "Lee" give
     * "Ann Lee".
     */
    val fullName: String get() = "$name $surname"

    /**
     * Joins month and year with a slash as stored, without padding, so "07" and "29" give "07/29".
     */
    val expirationDate: String get() = "$expirationMonth/$expirationYear"

    /**
     * Every field defaults to empty values, so an address can be created with no arguments.
     */
    data class CardAddress(
        val state: State = State("", ""),
        val country: Country = Country("", "", ""),
        val zipCode: String = ""
    )

    data class CreditCardInfo(
        val bin: String,
        val mask: String,
        val token: String,
        val cardTypeCode: String
    )
}
