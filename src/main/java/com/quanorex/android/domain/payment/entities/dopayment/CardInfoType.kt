/*
 * A card is either new, given by number, or a profile card, given by id; both carry cvv and vault.
 */
package com.quanorex.android.domain.payment.entities.dopayment

sealed class CardInfoType {
	data class NewCard(
		val number: String,
		val cvv: String,
		val vault: String
	) : CardInfoType()

	data class ProfileCard(
		val id: String,
		val cvv: String,
		val vault: String
	) : CardInfoType()
}
