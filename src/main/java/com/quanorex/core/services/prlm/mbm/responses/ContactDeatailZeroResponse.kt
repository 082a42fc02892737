/*
 * Carries a contact-details response in which every field may be null, and maps it onto the state
 * used by the address form.
 */
package com.quanorex.core.services.prlm.mbm.responses

import com.quanorex.user.addressInfo.logic.AddressInfoPresenterState

data class ContactDeatailZeroResponse(
	val email: String?,
	val phone: Phone?,
	val countryCode: String?,
	val address: Address?,
	val city: String?,
	val postalCode: String?,
	val province: String?,
	val additionalInfo: String?

) {
	data class Phone(
		val prefix: String?,
		val number: String?
	)

	data class Address(
		val street: String?,
		val streetNumber: Int?,
		val apartment: String?
	)

	// Province is passed both as province and as region
	fun bindToDataModel(): AddressInfoPresenterState {
		/**
		 * The arguments are positional, so their order must match AddressInfoPresenterState's
		 * constructor. A missing phone or address yields nulls, and a streetNumber of 12 becomes
		 * "12".
		 */
		return AddressInfoPresenterState(
			email,
			phone?.prefix,
			phone?.number,
			countryCode,
			address?.street,
			address?.streetNumber?.toString(),
			address?.apartment,
			city,
			postalCode,
			province,
			province,
			additionalInfo
		)
	}
}
