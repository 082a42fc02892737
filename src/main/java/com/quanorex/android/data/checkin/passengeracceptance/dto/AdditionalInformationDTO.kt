/*
 * Carries one passenger's disruption contact as returned by the service and maps it to the domain
 * model, replacing each missing string with a default.
 */
package com.quanorex.android.data.checkin.passengeracceptance.dto

import com.quanorex.android.data.core.dto.shared.common.PhoneDTO
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.passengeracceptance.AdditionalInformationModel
import com.quanorex.android.domain.core.DomainMappeable

data class AdditionalInformationDTO(
    val id: String?,
    val disruptionContact: DisruptionContact?
) : DomainMappeable<AdditionalInformationModel> {

    data class DisruptionContact(
        val language: String?,
        val email: String?,
        val phone: PhoneDTO?
    )

    override fun toDomain(): AdditionalInformationModel {
        return AdditionalInformationModel(
            id = id ?: "",
            disruptionContact = disruptionContact?.let {
                AdditionalInformationModel.DisruptionContactModel(
                    language = it.language ?: "ES",
                    email = it.email ?: "",
                    phone = PhoneCode(
                        countryCode = it.phone?.countryCode?.code ?: "",
                        description = it.phone?.countryCode?.description ?: "",
                        code = ""
                    ),
                    number = it.phone?.number ?: ""
                )
            }
        )
    }
}
