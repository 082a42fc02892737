/*
 * Holds editable personal data and turns it into one of two update requests. The companion init
 * seeds the state from a GetCompleteUserResponse; the screen edits the mutable fields in place;
 * buildIBPReq or buildZeroReq then snapshots the current values. Document types travel as the
 * codes "02" and "05", mapped to localized labels for display and to English labels for requests.
 */
package com.quanorex.user.personalInfo.logic

import android.text.TextUtils

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.models.Gender
import com.quanorex.core.net.requests.UpdatePersonalDataIBPRequest
import com.quanorex.core.net.requests.UpdatePersonalDataZeroRequest
import com.quanorex.core.net.responses.GetCompleteUserResponse

data class PersonalInfoPresenterState(
        var name: String,
        var lastname: String,
        var typeDocument: String?,
        var documentNumber: String?,
        var gender: Gender,
        var birthDate: String?,
        var childCount: String,
        var childBirthdays: MutableList<String?>?,
        var isDirty: Boolean = false
) {
    fun getLabelType(localizationUtils: LocalizationUtils, code: String): String {
        return when (code) {
            "02" -> localizationUtils.get(R.string.label_dni)
            "05" -> localizationUtils.get(R.string.zenmeto_id_passport)
            else -> ""
        }
    }

    /**
     * Lowercasing does not affect the numeric codes, and any unknown code is sent unchanged.
     */
    fun getLabelForRequest(code: String): String {
        return when (code.lowercase()) {
            "02" -> "Nationality ID"
            "05" -> "Passport"
            else -> code
        }
    }

    /**
     * Matching is exact and case-sensitive, so only these lowercase labels map back to a code;
     * anything else yields an empty string.
     */
    fun getCodeFromLabelService(label: String): String {
        return when (label) {
            "nationality id" -> "02"
            "passport" -> "05"
            else -> "".toString()
        }
    }

    /**
     * childs keeps birthdays whose index is below childCount and that are not blank, and a null
     * list gives an empty one. childCount must parse as an Int, or toInt throws. Example: count
     * "2" with ["a", "", "b"] keeps only "a".
     */
    fun buildIBPReq(): UpdatePersonalDataIBPRequest {
        return UpdatePersonalDataIBPRequest(
                firstSurname = this.name,
                lastName = this.lastname,
                identifierDocument = this.typeDocument?.let {
                    // This runs only when typeDocument is non-null and sends a single document,
                    // with an empty number if documentNumber is null.
                    listOf(UpdatePersonalDataIBPRequest.Document(
                            getLabelForRequest(typeDocument ?: "05"),
                            this.documentNumber ?: ""
                    ))
                },
                birthdate = this.birthDate,
                gender = this.gender.forRequest(),
                childs = this.childBirthdays?.filterIndexed { index, s ->
                    index < this.childCount.toInt() && !s.isNullOrBlank()
                }?.filterNotNull() ?: listOf()
        )
    }

    fun buildZeroReq(): UpdatePersonalDataZeroRequest {
        // Uses the same child filtering as buildIBPReq but carries no identity document.
        return UpdatePersonalDataZeroRequest(
                name = this.name,
                lastName = this.lastname,
                birthdate = this.birthDate,
                gender = this.gender.forRequest(),
                childs = this.childBirthdays?.filterIndexed { index, s ->
                    index < this.childCount.toInt() && !s.isNullOrBlank()
                }?.filterNotNull() ?: listOf()
        )
    }

    companion object {
        /**
         * Name parts are word-capitalized, and the surnames are joined with a space even when one
         * is missing. The document type and number are fixed defaults rather than values from the
         * response. A missing birth date or child count becomes the string "null" through Kotlin's
         * nullable toString.
         */
        fun init(customerCompleteUserResponse: GetCompleteUserResponse) = PersonalInfoPresenterState(
                name = customerCompleteUserResponse.personalInfo?.name?.let { StringUtils.capitalizedAllWords(it) } ?: "",
                lastname = TextUtils.join(" ", arrayOf(
                        customerCompleteUserResponse.personalInfo?.surname1?.let { StringUtils.capitalizedAllWords(it) } ?: "",
                        customerCompleteUserResponse.personalInfo?.surname2?.let { StringUtils.capitalizedAllWords(it) } ?: ""
                )),
                typeDocument = "02", //default.
                documentNumber = "DNI", //default.
                gender = Gender.valueFromPersonalInfo(customerCompleteUserResponse.personalInfo?.gender),
                birthDate = customerCompleteUserResponse.personalInfo?.birthDate.toString(),
                childCount = customerCompleteUserResponse.personalInfo?.childrenNumber.toString(),
                childBirthdays = mutableListOf<String?>().apply {
                    // Always creates five slots, filled by index from the response's birthday list
                    // and null past its end.
                    repeat(4 + 1) { i ->
                        add(
                                if ((customerCompleteUserResponse.personalInfo?.childrensBirthday?.size
                                                ?: 0) > i
                                ) customerCompleteUserResponse.personalInfo?.childrensBirthday?.get(i) else null
                        )
                    }
                }
        )
    }
}
