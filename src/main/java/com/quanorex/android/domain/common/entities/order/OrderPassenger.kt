/*
 * Models one order passenger as a serializable value; the name getters prefer the external name
 * fields when that model is present and otherwise use the personal ones.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.common.PassengerType
import java.io.Serializable

data class OrderPassenger(
    val id: String,
    val passengerType: PassengerType,
    val personalInfoModel: PersonalInfoModel,
    val externalPersonalInfoModel: ExternalPersonalInfoModel?,
    val isResidentVerified: Boolean?,
    val ckiStatus: String?,
    val relatedPassengerId: String?
): Serializable {
    fun getName() =
        externalPersonalInfoModel?.name ?: personalInfoModel.name

    fun getSurname() =
        externalPersonalInfoModel?.firstSurname ?: personalInfoModel.surname

    /**
     * Always reads the personal model and ignores the external one; the last surname is added with
     * a leading space only when non-null, giving "N S" or "N S L".
     */
    val completeName get() =
        personalInfoModel.let { "${it.name} ${it.surname}${it.lastSurname?.let { last -> " $last" } ?: ""}" }

    data class PersonalInfoModel(
        val name: String, val surname: String, val lastSurname: String?, val gender: String?
    ): Serializable

    data class ExternalPersonalInfoModel(
        val name: String, val firstSurname: String, val lastSurname: String
    ): Serializable

}
