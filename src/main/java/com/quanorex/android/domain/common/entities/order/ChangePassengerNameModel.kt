/*
 * Pairs order and passenger identifiers with a nested model holding a first name and first
 * surname.
 */
package com.quanorex.android.domain.common.entities.order

data class ChangePassengerNameModel(
    val orderId: String,
    val passengerId: String,
    val personalInfoDTO: PersonalInfoModel
) {
    data class PersonalInfoModel(
        val firstName: String,
        val firstSurname: String,
    )
}
