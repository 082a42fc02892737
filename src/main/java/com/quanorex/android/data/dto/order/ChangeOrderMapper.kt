/*
 * Builds the rename request from the domain model, copying passenger id, first name and first
 * surname.
 */
package com.quanorex.android.data.dto.order

import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel

object ChangeOrderMapper {

    fun toDto (changePassengerNameModel: ChangePassengerNameModel): ChangePassengerNameInOrderRequest {
        // Arguments are positional, so first name must come before first surname.
        return ChangePassengerNameInOrderRequest(
            changePassengerNameModel.passengerId,
            ChangePassengerNameInOrderRequest.PersonalInfoRequest(
                changePassengerNameModel.personalInfoDTO.firstName,
                changePassengerNameModel.personalInfoDTO.firstSurname
            )
        )
    }
}
