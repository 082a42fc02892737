/*
 * Holds the request body for answering an upgrade offer and the response body carrying accepted
 * segments. The response maps to its domain model by reusing the passenger-acceptance segment
 * mapper.
 */
package com.quanorex.android.data.checkin.passengeracceptance.dto

import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingResponseModel
import com.quanorex.android.domain.core.DomainMappeable

class UpgradingDTO {

  data class UpgradingRequestDTO internal constructor(
    val upgradingAccepted: Boolean,
    val offer: String?
  )

  data class UpgradingResponseDTO(
    val acceptedSegments: List<PostPassengerAcceptanceDTO.SegmentPassengerSeatSelectionDTO>?
  ) : DomainMappeable<UpgradingResponseModel> {
    /**
     * A null segment list becomes an empty list, so the model never holds null there.
     */
    override fun toDomain(): UpgradingResponseModel =
      UpgradingResponseModel(
        acceptedSegments = acceptedSegments
          ?.map(PassengerAcceptanceMapper::acceptedSegmentsDtoToModel) ?: listOf()
      )
  }
}
