package com.quanorex.android.data.dto.security

import com.quanorex.android.data.core.dto.shared.common.StatusDTO
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.core.DomainMappeable

sealed class DigitalBoardingDTO {

    data class Response(
        val flowId: String,
        val digitalBoardings: DigitalBoardingSegments,
        val message: String
    ) : DomainMappeable<DigitalBoardingModel> {

        data class DigitalBoardingPassenger(
            val id: String,
            val airCheckStatus: StatusDTO,
            val url: String
        )

        data class DigitalBoardingSegments(
            val segments: List<DigitalSegments>
        )

        data class DigitalSegments(
            val id: String,
            val url: String?,
            val status: StatusDTO,
            val passengers: List<DigitalBoardingPassenger>
        )

        override fun toDomain(): DigitalBoardingModel {
            /**
             * Status codes must equal an enum entry name exactly, case included: a code equal to
             * an entry's name picks that entry, while any other text, such as a lower-case
             * spelling, gives UNDEFINED. A null segment url becomes an empty string.
             */
            return DigitalBoardingModel(
                segments = this.digitalBoardings.segments.map { data ->
                    DigitalBoardingModel.AircheckSegments(
                        id = data.id,
                        url = data.url.orEmpty(),
                        status = DigitalBoardingModel.DigitalBoardingStatus.entries.firstOrNull { it.name == data.status.code }
                            ?: DigitalBoardingModel.DigitalBoardingStatus.UNDEFINED,

                        passengers = data.passengers.map {
                            // The passenger url is non-null in this DTO, so it is copied as it
                            // stands. The passenger status uses the same exact-name lookup,
                            // falling back to AirCheckStatus.UNDEFINED.
                            DigitalBoardingModel.AircheckPassenger(
                                id = it.id,
                                airCheckStatus = DigitalBoardingModel.AirCheckStatus.entries.firstOrNull { status -> status.name == it.airCheckStatus.code }
                                    ?: DigitalBoardingModel.AirCheckStatus.UNDEFINED,
                                url = it.url
                            )
                        }
                    )
                }
            )
        }
    }
}
