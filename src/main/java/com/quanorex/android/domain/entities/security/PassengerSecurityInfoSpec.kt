/*
 * Holds one passenger's security form, with each entry as a PassengerSecurityField carrying a
 * value and flags, alongside two addresses, document specs and an optional nested infant spec. The
 * passenger type is read from markers in passengerId. Two reflection-based checks walk the class's
 * own declared fields: the first only requires mandatory fields to hold a value, and the second
 * also requires validity, completed documents and completed frequent-flyer data.
 */
package com.quanorex.android.domain.entities.security

import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.entities.common.PassengerType
import java.io.Serializable
import java.time.LocalDate

data class PassengerSecurityInfoSpec(
    val passengerId: String,
    val title: PassengerSecurityField<String>,
    val name: PassengerSecurityField<String>,
    val surname: PassengerSecurityField<String>,
    val lastSurname: PassengerSecurityField<String>,
    val gender: PassengerSecurityField<String>,
    val birthDate: PassengerSecurityField<LocalDate>,
    val emergencyContactName: PassengerSecurityField<String>,
    val emergencyContactPhonePrefix: PassengerSecurityField<String>,
    val emergencyContactPhone: PassengerSecurityField<String>,
    val nationality: PassengerSecurityField<Country>,
    val birthCity: PassengerSecurityField<String>,
    val largeFamilyNumber: PassengerSecurityField<String>,
    val municipalityCode: PassengerSecurityField<String>,
    val communityCode: PassengerSecurityField<String>,
    val destinationAddress: PassengerSecurityAddress,
    val homeAddress: PassengerSecurityAddress,
    val mandatoryDocumentTemplates: List<PassengerSecurityDocumentSpec>,
    val optionalDocumentTemplates: List<PassengerSecurityDocumentSpec>,
    val mandatoryDocument: PassengerSecurityDocumentSpec?,
    val visaDocument: PassengerSecurityDocumentSpec?,
    val optionalDocument: PassengerSecurityDocumentSpec?,
    val infant: PassengerSecurityInfoSpec?,
    val relatedPassengerId: String = "",
) : Serializable {

    /**
     * The markers are tested in the order ADULT, CHILD, INFANT, so an id such as "PAX_CHILD_2"
     * gives CHILD, and an id with none of them falls back to ADULT.
     */
    val passengerType: PassengerType
        get() =
            when {
                passengerId.contains("ADULT") -> PassengerType.ADULT
                passengerId.contains("CHILD") -> PassengerType.CHILD
                passengerId.contains("INFANT") -> PassengerType.INFANT
                else -> PassengerType.ADULT
            }

    // Scans this class's PassengerSecurityField properties by reflection
    @Throws(IllegalAccessException::class)
    fun isAllMandatoryCompleted(): Boolean {
        // Holds one flag per mandatory field. With no mandatory fields the list stays empty and
        // all() returns true.
        val values = mutableListOf<Boolean>()

        this::class.java
            .declaredFields
            .forEach { field ->
                if (field.type == PassengerSecurityField::class.java) {
                    val passengerField = field.get(this) as PassengerSecurityField<*>

                    if (passengerField.mandatory) {
                        // This checks presence only, so validity is ignored and an empty string
                        // still counts as completed.
                        values += passengerField.value != null
                    }
                }
            }

        return values.all { it }
    }

    // Checks mandatory fields, including those inside the document specs, by reflection
    fun isAllMandatoryCompletedAndValid(): Boolean {
        val values = mutableListOf<Boolean>()

        this::class.java
            .declaredFields
            .forEach { field ->
                if (field.name == "relatedPassengerId" && this.passengerId.contains("INFANT")) {
                    values += (field.get(this) as String).isNotEmpty()
                } else if (field.type == PassengerSecurityField::class.java) {
                    val passengerField = field.get(this) as PassengerSecurityField<*>

                    if (passengerField.mandatory) {
                        // A mandatory lastSurname may be empty but must still report isValid.
                        if (field.name == "lastSurname") {
                            values += passengerField.isValid
                        } else {
                            values +=
                                if (passengerField.value is String?) {
                                    !passengerField.value.isNullOrBlank() && passengerField.isValid
                                } else {
                                    passengerField.value != null && passengerField.isValid
                                }
                        }
                    }
                } else if (field.type == PassengerSecurityDocumentSpec::class.java) {
                    // Only the single-document properties have this type, so the template lists
                    // are skipped, and a null document adds no flag.
                    val passengerDocumentSpec = field.get(this) as? PassengerSecurityDocumentSpec

                    passengerDocumentSpec.let { passengerDocument ->
                        if (passengerDocument != null) {
                            passengerDocument::class.java.declaredFields.forEach { field ->
                                field.isAccessible = true
                                // Each present document needs a type with a non-blank description.
                                if (field.type == PassengerSecurityDocumentSpec.DocumentType::class.java) {
                                    val nameDocumentType =
                                        (field.get(passengerDocument) as PassengerSecurityDocumentSpec.DocumentType).description
                                    values += nameDocumentType.isNotBlank()
                                }
                                if (field.type == PassengerSecurityField::class.java) {
                                    val passengerField = field.get(passengerDocument) as PassengerSecurityField<*>
                                    if (passengerField.mandatory) {
                                        if (passengerField.value is String?) {
                                            values +=
                                                !passengerField.value.isNullOrBlank() &&
                                                        passengerField.isValid
                                        } else {
                                            values +=
                                                passengerField.value != null &&
                                                        passengerField.isValid
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // This property is not a PassengerSecurityField, so it is checked here. A null value
        // passes, and an incomplete model returns false before the collected flags are read.
        this.frequentFlyerInfo?.let {
            if (!it.isCompleted) return false
        }

        return values.none { !it }
    }

    /**
     * Because it is declared in the body, it is excluded from the data class's equals, hashCode,
     * toString and copy, so a copy starts with null.
     */
    var frequentFlyerInfo: PassengerFrequentFlyerModel? = null
}
