/*
 * Maps a passenger's id and type to PassengerModel, turning either absent value into an empty
 * string rather than null.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.PassengerModel
import com.quanorex.android.domain.core.DomainMappeable

data class PassengerDTO(
  val passengerId: String?,
  val passengerType: String?
) : DomainMappeable<PassengerModel> {

  override fun toDomain() = PassengerModel(
    passengerId = passengerId.orEmpty(),
    passengerType = passengerType.orEmpty()
  )
}
