/*
 * Pairs an order id and passenger id with a new first name and first surname.
 */
package com.quanorex.android.domain.entities.order

data class ChangeOrderModel(
    val orderId: String,
    val passengerId: String,
    val personalInfoDTO: PersonalInfoModel
) {

    data class PersonalInfoModel(
        val firstName: String,
        val firstSurname: String
    )
}
