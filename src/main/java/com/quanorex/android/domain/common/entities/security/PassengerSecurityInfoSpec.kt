/*
 * Holds one passenger's security form as a serializable data class, where each input is a
 * PassengerSecurityField carrying a value, a mandatory flag and a validity flag. getPassengerType
 * derives the category from substrings of passengerId. isAllMandatoryCompletedAndValid uses
 * reflection over the declared fields to decide whether every mandatory entry is filled and valid.
 * updateWith merges values from another spec into this one and mostly keeps this instance's field
 * metadata. getSelectedCommunity pairs the chosen community description with its entry in a
 * parallel code list.
 */
package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.Community
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PassengerSecurityInfoSpec(
    val passengerId: String,
    val title: PassengerSecurityField<String>,
    val name: PassengerSecurityField<String>,
    val surname: PassengerSecurityField<String>,
    val lastSurname: PassengerSecurityField<String>,
    val gender: PassengerSecurityField<String>,
    @Contextual
    val birthDate: PassengerSecurityField<@Contextual LocalDate>,
    val emergencyContactName: PassengerSecurityField<String>,
    val emergencyContactPhonePrefix: PassengerSecurityField<String>,
    val emergencyContactPhone: PassengerSecurityField<String>,
    val nationality: PassengerSecurityField<@Contextual Country>,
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
    val frequentFlyerInfo: PassengerFrequentFlyerModel? = null,
    val mrz: String? = null,
    val ocrVerified: Boolean = false
) : java.io.Serializable {
    // The checks run in order, so an id containing both "ADULT" and "INFANT" yields ADULT. An id
    // such as "CHILD_1" yields CHILD, and an id matching none of the three falls back to ADULT.
    fun getPassengerType(): PassengerType {
        return when {
            passengerId.contains("ADULT")  -> PassengerType.ADULT
            passengerId.contains("CHILD")  -> PassengerType.CHILD
            passengerId.contains("INFANT") -> PassengerType.INFANT
            else                           -> PassengerType.ADULT
        }
    }

    // Collects one boolean per checked entry and returns true only if all are true. A list with no
    // entries, because nothing is mandatory and no document is set, therefore yields true.
    fun isAllMandatoryCompletedAndValid(): Boolean {

        val areMandatoryFieldsCompletedAndValidPassenger = mutableListOf<Boolean>()

        // Walks the declared fields reflectively and collects a completion flag per mandatory field
        val fields = this::class.java.declaredFields
        for (field in fields) {
            // For infant ids, relatedPassengerId must be non-empty, which ties the infant to
            // another passenger.
            if (field.name == PassengerSecurityInfoSpec::relatedPassengerId.name && passengerId.contains(
                    "INFANT"
                )
            ) {
                areMandatoryFieldsCompletedAndValidPassenger.add(
                    (field[this] as String).isNotEmpty()
                )
            } else if (field.type == PassengerSecurityField::class.java) {
                val fieldSecurityPassenger = field.get(this) as PassengerSecurityField<*>
                if (fieldSecurityPassenger.mandatory) {
                    // "is String?" also matches null, so a null value goes to the first branch and
                    // fails there. A blank string such as "  " fails too, and a non-string value
                    // only needs to be non-null and valid.
                    fun validation(fieldSecurityPassenger: PassengerSecurityField<*>) = if (fieldSecurityPassenger.value is String?) {
                        (fieldSecurityPassenger.value as String?)?.isNotBlank() == true && fieldSecurityPassenger.isValid
                    } else {
                        fieldSecurityPassenger.value != null && fieldSecurityPassenger.isValid
                    }

                    // lastSurname is judged by isValid alone, so an empty value still passes when
                    // isValid is true.
                    if (field.name == PassengerSecurityInfoSpec::lastSurname.name) {
                        areMandatoryFieldsCompletedAndValidPassenger.add(fieldSecurityPassenger.isValid)
                    } else {
                        areMandatoryFieldsCompletedAndValidPassenger.add(
                            validation(
                                fieldSecurityPassenger
                            )
                        )
                    }
                }
            } else if (field.type == PassengerSecurityDocumentSpec::class.java) {
                val securityDocument = field.get(this) as? PassengerSecurityDocumentSpec
                if (securityDocument != null) {
                    val securityDocumentSpec = field.get(this) as PassengerSecurityDocumentSpec
                    val fieldsSecurityDocument = securityDocumentSpec::class.java.declaredFields
                    for (fieldSecurityDocument in fieldsSecurityDocument) {
                        fieldSecurityDocument.isAccessible = true
                        // A document whose type has a blank description counts as incomplete,
                        // whatever the mandatory flags of its fields say.
                        if (fieldSecurityDocument.type == PassengerSecurityDocumentSpec.DocumentType::class.java) {
                            areMandatoryFieldsCompletedAndValidPassenger.add(
                                !((fieldSecurityDocument.get(
                                    field.get(this) as PassengerSecurityDocumentSpec
                                ) as PassengerSecurityDocumentSpec.DocumentType).description.isBlank())
                            )
                        }
                        // Nested document fields follow the same blank/null plus isValid rule as
                        // top-level fields.
                        if (fieldSecurityDocument.type == PassengerSecurityField::class.java) {
                            val fieldSecurityPassenger =
                                fieldSecurityDocument.get(field.get(this) as PassengerSecurityDocumentSpec) as PassengerSecurityField<*>
                            if (fieldSecurityPassenger.mandatory) {
                                val passengerSecurityFieldDocument = if (fieldSecurityPassenger.value is String?) {
                                    (fieldSecurityPassenger.value as String?)?.isNotBlank() == true && (fieldSecurityPassenger.isValid)
                                } else {
                                    fieldSecurityPassenger.value != null && (fieldSecurityPassenger.isValid)
                                }
                                areMandatoryFieldsCompletedAndValidPassenger.add(
                                    passengerSecurityFieldDocument
                                )
                            }
                        }
                    }
                }
            }
        }
        // When frequent-flyer info is present, it must itself be completed, otherwise the result
        // is false however the other fields stand.
        if (frequentFlyerInfo != null) {
            if (frequentFlyerInfo.isCompleted)
                return areMandatoryFieldsCompletedAndValidPassenger.all { it }
            return false
        }

        return areMandatoryFieldsCompletedAndValidPassenger.all { it }
    }

    // valueOptions holds descriptions and valueOptionsAlternative holds codes at matching indexes.
    // With options ["A","B"], alternatives ["01","02"] and value "B", the result is
    // Community("02","B"). A value missing from the options gives index -1, so getOrNull returns
    // null and so does this method.
    fun getSelectedCommunity(): Community? {
        return communityCode.valueOptions?.let { autonomousCommunities ->
            val index = autonomousCommunities.indexOf(communityCode.value)
            communityCode.valueOptionsAlternative?.getOrNull(index)?.let {
                communityCode.value?.let { description ->
                    Community(
                        it,
                        description
                    )
                }
            }
        }
    }

    // For most fields, only the value is taken from data and only when this field is mandatory, so
    // this instance's flags and options survive. Non-mandatory fields stay unchanged, while name
    // is replaced wholesale.
    fun updateWith(data: PassengerSecurityInfoSpec): PassengerSecurityInfoSpec {
        return copy(
            title = if (title.mandatory) title.copy(value = data.title.value) else title,
            name = data.name,
            surname = if (municipalityCode.mandatory) {
                data.surname.copy(value = data.surname.value?.split(" ")?.getOrNull(0).orEmpty())
            } else {
                data.surname
            },
            lastSurname = if (lastSurname.mandatory) {
                // If data's surname has more than one word, its second word becomes lastSurname,
                // so "Smith Jones" gives "Jones" and a third word is lost. Otherwise
                // data.lastSurname.value is used.
                lastSurname.copy(value = if ((data.surname.value?.split(" ")?.count()
                        ?: 0) > 1
                ) data.surname.value?.split(" ")?.getOrNull(1).orEmpty() else data.lastSurname.value)
            } else {
                lastSurname
            },
            gender = if (gender.mandatory) gender.copy(value = data.gender.value) else gender,
            birthDate = if (birthDate.mandatory) birthDate.copy(value = data.birthDate.value) else birthDate,
            largeFamilyNumber = if (largeFamilyNumber.mandatory) largeFamilyNumber.copy(value = data.largeFamilyNumber.value) else largeFamilyNumber,
            municipalityCode = if (municipalityCode.mandatory) municipalityCode.copy(value = data.municipalityCode.value) else municipalityCode,
            communityCode = if (communityCode.mandatory) communityCode.copy(value = data.communityCode.value) else communityCode,
            mandatoryDocument = mandatoryDocument?.let { securityDocumentSpec ->
                data.mandatoryDocument?.let { mandatoryDocument ->
                    securityDocumentSpec.copy(type = mandatoryDocument.type, number = mandatoryDocument.number)
                }
                    ?: securityDocumentSpec
            }
        )
    }
}
