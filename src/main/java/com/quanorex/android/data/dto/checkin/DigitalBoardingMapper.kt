/*
 * Converts a digital boarding response into the domain model, keeping only the segments and
 * dropping flowId and message. Each segment and its passengers go through private extension
 * functions. These replace a null url with an empty string and a null passenger list with an empty
 * list, and turn status codes into enum entries.
 */
package com.quanorex.android.data.dto.checkin

import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel

private typealias DtoSegment = DigitalBoardingDTO.DigitalSegments
private typealias DtoPassenger = DigitalBoardingDTO.DigitalBoardingPassenger
private typealias DomainStatus = DigitalBoardingModel.DigitalBoardingStatus
private typealias DomainAircheckPassenger = DigitalBoardingModel.AircheckPassenger
private typealias DomainAirCheckStatus = DigitalBoardingModel.AirCheckStatus

object DigitalBoardingMapper {
    /**
     * Segment order is kept, since map walks the list in order.
     */
    fun toDomain(dto: DigitalBoardingDTO): DigitalBoardingModel {
        return with(dto.digitalBoardings) {
            DigitalBoardingModel(
                segments = segments.map { segment ->
                    segment.toDomain()
                }
            )
        }
    }

    private fun DtoSegment.toDomain() = DigitalBoardingModel.AircheckSegments(
        id = id,
        url = url.orEmpty(),
        status = toStatus(),
        passengers = passengers?.map { passenger ->
            passenger.toDomain()
        }.orEmpty(),
    )

    private fun DtoPassenger.toDomain() = DomainAircheckPassenger(
        id = id,
        airCheckStatus = getAircheckStatus(airCheckStatus),
        url = url.orEmpty()
    )

    // Status codes are matched against enum names; unknown codes map to UNDEFINED.
    private fun DtoSegment.toStatus() =
        DomainStatus.entries.firstOrNull { it.name == status.code }
            ?: DomainStatus.UNDEFINED

    /**
     * A null status object or a null code matches no enum name, so either yields UNDEFINED. The
     * match is exact and case-sensitive, so a code that differs only in letter case also falls to
     * UNDEFINED.
     */
    private fun getAircheckStatus(airCheckStatus: DigitalBoardingDTO.AirCheckStatus?) =
        DomainAirCheckStatus.entries.firstOrNull { it.name == airCheckStatus?.code }
            ?: DomainAirCheckStatus.UNDEFINED
}
