/*
 * Pairs a passenger id with that passenger's first name and first surname.
 */
package com.quanorex.android.data.dto.order

data class ChangeOrderDTO(
    val passengerId: String,
    val personalInfo: PersonalInfoDTO
) {

    data class PersonalInfoDTO(
        val firstName: String,
        val firstSurname: String
    )
}
