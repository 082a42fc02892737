/*
 * Request body for renaming a passenger: the passenger id plus first name and first surname.
 */
package com.quanorex.android.data.dto.order

data class ChangePassengerNameInOrderRequest(
    val passengerId: String,
    val personalInfo: PersonalInfoRequest
) {
    data class PersonalInfoRequest(
        val firstName: String,
        val firstSurname: String
    )
}
