/*
 * Turns a second personal-data response shape into PersonalInfoPresenterState. It has a single
 * last-name field, no identity documents, and a LocalDate birthdate, so the document fields are
 * always null.
 */
package com.quanorex.core.net.responses

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.models.Gender
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState
import java.time.LocalDate

data class GetPersonalDataZeroResponse(
    var name: String?,
    var lastName: String?,
    var birthdate: LocalDate?,
    var gender: String?,
    var childs: List<String>?
) {
    /**
     * A null name or lastName becomes an empty string before capitalizing. The birthDate string
     * comes from LocalDate's toString, which gives the ISO form, for example 1990-05-12.
     */
    fun build(): PersonalInfoPresenterState {
        // values holding an e-mail address are shown as empty
        return PersonalInfoPresenterState (
            name = StringUtils.capitalizedAllWords(if (name?.contains('@') == true) "" else name ?: ""),
            lastname = StringUtils.capitalizedAllWords(if (lastName?.contains('@') == false) lastName ?: "" else ""),
            typeDocument = null,
            documentNumber = null,
            gender = Gender.valueFromPersonalInfo(this.gender),
            birthDate = "$birthdate",
            childCount = (this.childs?.size ?: 0).toString(),
            // always five child slots, empty ones are null
            childBirthdays = (0..4).map { this.childs?.getOrNull(it) }.toMutableList()
        )
    }
}
