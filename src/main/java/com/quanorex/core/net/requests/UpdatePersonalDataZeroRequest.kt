/*
 * Holds nullable personal details for an update request and can turn them into a presenter state.
 */
package com.quanorex.core.net.requests

import com.quanorex.checkin.models.Gender
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState

data class UpdatePersonalDataZeroRequest(
    var name: String?,
    var lastName: String?,
    var birthdate: String?,
    var gender: String?,
    var childs: List<String>?
) {

    /**
     * Maps null names to empty strings and null children to a count of "0" with an empty list;
     * three children give "3" and a fresh mutable copy.
     */
    fun bindPresenterStateForStore(): PersonalInfoPresenterState {
        return PersonalInfoPresenterState(
            name ?: "",
            lastName ?: "",
            null,
            null,
            Gender.valueFromPersonalInfo(gender),
            birthdate,
            (childs?.size ?: 0).toString(),
            childs?.toMutableList() ?: mutableListOf(),
            false
        )
    }

}
