/*
 * Turns a personal-data response into a PersonalInfoPresenterState. Each name is capitalized word
 * by word, and the two surnames are joined with a space. Only the first identity document is used.
 * The children list becomes a count plus five birthday slots.
 */
package com.quanorex.core.net.responses

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.models.Gender
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState

data class GetPersonalDataIBPResponse(
    var name: String,
    var firstSurname: String,
    var secondSurname: String?,
    var identifierDocument: List<Document>?,
    var birthdate: String?,
    var gender: String?,
    var childs: List<String>?
) {
    /**
     * For example, two children give childCount "2" and childBirthdays [b1, b2, null, null, null].
     * A sixth child is still counted but gets no slot.
     */
    fun build(): PersonalInfoPresenterState {
        return PersonalInfoPresenterState (
            name = name?.let { StringUtils.capitalizedAllWords(it) } ?: "",
            lastname = if (secondSurname.isNullOrBlank()) {
                // With a null or blank secondSurname only firstSurname is used, so the last name
                // gets no trailing space and no literal text "null".
                StringUtils.capitalizedAllWords("$firstSurname")
            } else {
                StringUtils.capitalizedAllWords("$firstSurname $secondSurname")
            },
            typeDocument = this.identifierDocument?.firstOrNull()?.type,
            documentNumber = this.identifierDocument?.firstOrNull()?.number,
            gender = Gender.valueFromPersonalInfo(this.gender),
            birthDate = this.birthdate,
            childCount = (this.childs?.size ?: 0).toString(),
            // always five child slots, empty ones are null
            childBirthdays = (0..4).map { this.childs?.getOrNull(it) }.toMutableList()
        )
    }

    /**
     * Both fields are nullable, so typeDocument and documentNumber can be null even when a
     * document is present.
     */
    data class Document(var type: String?, var number: String?)
}
