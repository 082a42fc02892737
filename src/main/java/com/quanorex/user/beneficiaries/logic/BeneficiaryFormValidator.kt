package com.quanorex.user.beneficiaries.logic

import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormViewController
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Splits each form field into valid or invalid from the presenter state alone; it reads the
 * current date, so the same state can change result over time.
 */
class BeneficiaryFormValidator @Inject constructor(
	private val identityFormValidatorUtils: IdentityFormValidatorUtils
) {

	/**
	 * A missing birth date makes isMinor false, so the document rules then apply as for an adult.
	 */
	fun validate(presenterState: BeneficiaryFormPresenterState): ValidationResult<BeneficiaryFormViewController.Id> {
		// GENDER and SURNAME2 start out valid; the other fields are decided below.
		val valids = mutableSetOf<BeneficiaryFormViewController.Id>()
		val invalids = mutableSetOf<BeneficiaryFormViewController.Id>()
		// a beneficiary is a minor while under 14 years old
		val isMinor = presenterState.birthDate?.let { it.plusYears(14) > LocalDate.now() } ?: false
		//Gender is always valid
		valids.add(BeneficiaryFormViewController.Id.GENDER)

		//SurName2 can be empty
		valids.add(BeneficiaryFormViewController.Id.SURNAME2)


		//name rules:
		// - min 2 characters
		// - no numbers
		// - max 20 characters
		if ((2 until 21).contains(presenterState.name.length) && identityFormValidatorUtils.isValidSurname(presenterState.name))
			// `2 until 21` excludes 21, so names of 2 to 20 characters pass; for example, a
			// 21-character name is invalid.
			valids.add(BeneficiaryFormViewController.Id.NAME) else invalids.add(BeneficiaryFormViewController.Id.NAME)

		//surname 1 rules:
		// - min 2 characters
		// - no numbers
		// - max 26 characters
		if ((2 until 27).contains(presenterState.surname1.length) && identityFormValidatorUtils.isValidSurname(presenterState.surname1))
			// `2 until 27` accepts 2 to 26 characters, the same range as `2..26` used for the
			// second surname.
			valids.add(BeneficiaryFormViewController.Id.SURNAME1) else invalids.add(BeneficiaryFormViewController.Id.SURNAME1)

		//surname 2 rules:
		// - min 2 characters
		// - no numbers
		// - max 26 characters
		if (!presenterState.surname2.isNullOrEmpty()) {
			// Only reached when surname2 is non-null and non-empty, which is what makes the `!!`
			// below hold. An empty surname2 keeps the earlier valid entry.
			if ((2..26).contains(presenterState.surname2?.length)) {
				if (identityFormValidatorUtils.isValidSurname(presenterState.surname2!!))
					valids.add(BeneficiaryFormViewController.Id.SURNAME2) else invalids.add(
					BeneficiaryFormViewController.Id.SURNAME2
				)
			} else {
				invalids.add(BeneficiaryFormViewController.Id.SURNAME2)
			}
		}



		//Document Type rules:
		// - mandatory ONLY FOR ADULT beneficiaries
		when {
			// minor with no doc_type is VALID
			(isMinor && presenterState.docType.isNullOrEmpty()) -> {
				valids.add(BeneficiaryFormViewController.Id.DOCTYPE)
			}
			// adult with doc_type set is VALID
			(!isMinor && !presenterState.docType.isNullOrEmpty()) -> {
				valids.add(BeneficiaryFormViewController.Id.DOCTYPE)
			}

			(isMinor && !presenterState.docType.isNullOrEmpty()) -> {
				// Combined with the branches above, DOCTYPE is invalid only for an adult, or a
				// missing birth date, with no document type.
				valids.add(BeneficiaryFormViewController.Id.DOCTYPE)
			}
			else -> {
				invalids.add(BeneficiaryFormViewController.Id.DOCTYPE)
			}
		}

		//Doc Number rules:
		// - mandatory ONLY FOR ADULT beneficiaries
		when {
			// minor with no doc_number AND no doc_type is VALID
			(isMinor && presenterState.docNumber.isNullOrEmpty() && presenterState.docType.isNullOrEmpty()) -> {
				// A minor with only one of type or number set falls through to full document
				// validation, as does an adult with no number.
				valids.add(BeneficiaryFormViewController.Id.DOCNUM)
			}
			// adult with doc_number set is VALID
			(!isMinor && !presenterState.docNumber.isNullOrEmpty()) -> {
				valids.add(BeneficiaryFormViewController.Id.DOCNUM)
			}
			// otherwise validate the document
			else -> {
				if (!identityFormValidatorUtils.isValidDocument(presenterState.docType, presenterState.docNumber)) {
					invalids.add(BeneficiaryFormViewController.Id.DOCNUM)
				} else
					valids.add(BeneficiaryFormViewController.Id.DOCNUM)
			}
		}


		// relationship is mandatory
		if (presenterState.relationship != null) valids.add(
			BeneficiaryFormViewController.Id.RELATIONSHIP
		) else invalids.add(BeneficiaryFormViewController.Id.RELATIONSHIP)

		// birthdate is mandatory
		if (presenterState.birthDate != null) valids.add(
			BeneficiaryFormViewController.Id.BIRTHDATE
		) else invalids.add(BeneficiaryFormViewController.Id.BIRTHDATE)

		// accepted terms is mandatory
		if (presenterState.acceptedTerms) valids.add(BeneficiaryFormViewController.Id.TERMS) else invalids.add(
			BeneficiaryFormViewController.Id.TERMS
		)


		return ValidationResult(valids, invalids)
	}
}
