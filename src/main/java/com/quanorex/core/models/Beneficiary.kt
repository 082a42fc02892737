/*
 * Holds a beneficiary's personal and document details and builds display names from the name
 * parts.
 */
package com.quanorex.core.models

import com.quanorex.core.net.requests.Document
import org.joda.time.LocalDate

class Beneficiary(val name: String = "",
									val surname1: String = "",
									val surname2: String? = null,
									val birthDate: LocalDate? = null,
									val relationship: String? = null,
									val relationshipWebCode: String? = null,
									val title: String? = "",
									val document: Document? = Document("", ""),
									var beneficiaryNumber: String? = null,
									val frequentFlyer: FrequentFlyer? = null,
									val gender: String? = null
) {

	val fullName: String
		get() = "$name $fullSurname"

	/**
	 * A null or empty surname2 is dropped, so surname1 "A" with surname2 "" gives "A" rather than
	 * "A " with a trailing space, while surname2 "B" gives "A B".
	 */
	val fullSurname: String
		get() = if (surname2 != null && surname2.isNotEmpty()) "$surname1 $surname2" else surname1

}
