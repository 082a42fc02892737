/*
 * Maps a BeneficiaryFormPresenterState, a beneficiary number and the isIBPlus flag into a
 * SaveBeneficiaryRequest in a single build call. Missing frequent-flyer data becomes an empty
 * pair. A missing document or second surname becomes null. Relationship and gender are converted
 * through the Relationship and Gender helpers, and isIBPlus also selects the document type
 * mapping. The state must have birthDate and relationship set.
 */
package com.quanorex.core.net.requests.builder

import com.quanorex.checkin.models.Gender
import com.quanorex.core.models.FrequentFlyer
import com.quanorex.core.models.Relationship
import com.quanorex.core.net.requests.Document
import com.quanorex.core.net.requests.SaveBeneficiaryRequest
import com.quanorex.user.beneficiaries.logic.BeneficiaryFormPresenterState
import java.util.Locale
import javax.inject.Inject

class SaveBeneficiaryRequestBuilder @Inject constructor() {

	fun build(
		beneficiaryFormPresenterState: BeneficiaryFormPresenterState,
		beneficiaryNumber: String?,
		isIBPlus: Boolean
	): SaveBeneficiaryRequest {
		val ffAirLine = beneficiaryFormPresenterState.ffAirline
		val ffNumber = beneficiaryFormPresenterState.ffNumber
		// Only send the frequent flyer data when both airline and number are filled in
		val ff = if (!ffAirLine.isNullOrEmpty() && !ffNumber.isNullOrEmpty()) {
			FrequentFlyer(ffAirLine, ffNumber)
		} else {
			// When either field is missing, an empty-string pair is sent, so ff is never null.
			FrequentFlyer("", "")
		}

		// A Document is built only when docType is non-empty and docNumber is non-empty. Every
		// other combination yields null.
		val document: Document? = if (beneficiaryFormPresenterState.docType != null) {
			if (beneficiaryFormPresenterState.docNumber.isNullOrEmpty().not()) {
				if (beneficiaryFormPresenterState.docType.isNullOrEmpty().not()) {
					val documentType =
						BeneficiaryFormPresenterState.documentType(
							beneficiaryFormPresenterState.docType!!,
							isIBPlus
						)
					val values = beneficiaryFormPresenterState.docNumber
					Document(documentType, null, values)
				} else {
					null
				}
			} else {
				null
			}
		} else {
			null
		}

		// Throws NullPointerException if birthDate or relationship is unset in the state.
		val dateOfBirth = beneficiaryFormPresenterState.birthDate!!
		val name = beneficiaryFormPresenterState.name
		val relationShip = Relationship.getRelationship(
			beneficiaryFormPresenterState.relationship!!.code.name,
			beneficiaryFormPresenterState.gender.name.lowercase(Locale.getDefault()),
			isIBPlus
		)
		val secondSurname = beneficiaryFormPresenterState.surname1
		// An empty surname2 becomes null rather than an empty string.
		val thirdSurname = if (beneficiaryFormPresenterState.surname2.isNullOrEmpty().not()) {
			beneficiaryFormPresenterState.surname2
		} else {
			null
		}
		val gentle = Gender.typeGenres(beneficiaryFormPresenterState.gender.name)

		return SaveBeneficiaryRequest(
			beneficiaryNumber,
			dateOfBirth,
			document,
			ff,
			name,
			relationShip,
			secondSurname,
			thirdSurname,
			gentle
		)
	}
}
