/*
 * Converts travel preferences between the remote DTO and the domain types; it keeps no state, so
 * its two functions can be called in any order.
 */
package com.quanorex.android.user_data.repository.travelpreferences

import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesModel
import com.quanorex.android.domain.user.travelpreferences.entities.TravelPreferencesRequest
import com.quanorex.android.user_data.dto.travelpreferences.TravelPreferencesDTO

object TravelPreferencesMapper {
    /**
     * Null DTO fields become defaults (empty string for text fields, false for flags), so an
     * all-null DTO yields an empty, all-false model.
     */
    fun mapDtoToModel(dto: TravelPreferencesDTO): TravelPreferencesModel {
        return TravelPreferencesModel(
            airportCode = dto.airportCode ?: "",
            blind = dto.blind ?: false,
            deaf = dto.deaf ?: false,
            dietPreference = dto.dietPreference ?: "",
            seatPreference = dto.seatPreference ?: "",
            svan = dto.svan ?: false,
            wheelChair = dto.wheelChair ?: ""
        )
    }

    /**
     * Copies the seven request fields as they are and passes null as the DTO's last constructor
     * argument.
     */
    fun mapRequestToDto(request: TravelPreferencesRequest): TravelPreferencesDTO {
        return TravelPreferencesDTO(
            airportCode = request.airportCode,
            blind = request.blind,
            deaf = request.deaf,
            dietPreference = request.dietPreference,
            seatPreference = request.seatPreference,
            svan = request.svan,
            wheelChair = request.wheelChair,
            null
        )
    }
}
