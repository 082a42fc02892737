package com.quanorex.android.data.checkin.passengeracceptance.repository

import com.quanorex.android.data.checkin.passengeracceptance.datasource.PassengerAcceptanceRemoteDataSource
import com.quanorex.android.data.checkin.passengeracceptance.dto.PostPassengerAcceptanceDTO
import com.quanorex.android.data.checkin.passengeracceptance.dto.UpgradingDTO
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.AdditionalInformationModel
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingRequestModel
import com.quanorex.android.domain.common.entities.passengeracceptance.UpgradingResponseModel
import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository
import javax.inject.Inject

class PassengerAcceptanceRepositoryImpl @Inject constructor(
    private val passengerAcceptanceRemoteDataSource: PassengerAcceptanceRemoteDataSource
) : PassengerAcceptanceRepository {

    /**
     * Sends one check-in's acceptance of the given segments together with the dangerous-items
     * acknowledgement.
     */
    override suspend fun postPassengerAcceptance(
        checkinId: String,
        segments: List<AcceptedSegment>,
        dangerousAccepted: Boolean
    ): Result<PassengerAcceptanceModel> = asResult {
        // Each AcceptedSegment is copied field by field into a SegmentAcceptanceRequest in list
        // order, so an empty input sends an empty segments list.
        passengerAcceptanceRemoteDataSource.postPassengerAcceptance(
            checkinId = checkinId,
            request = PostPassengerAcceptanceDTO.PassengerAcceptanceRequest(
                dangerousItemsInfoAccepted = dangerousAccepted,
                segments = segments.map { segment: AcceptedSegment ->
                    PostPassengerAcceptanceDTO.PassengerAcceptanceRequest.SegmentAcceptanceRequest(
                        id = segment.id,
                        passengers = segment.passengers
                    )
                }
            )
        ).toDomain()
    }

    override suspend fun getAdditionalInformationForPassenger(
        checkinId: String,
        passengerIds: List<String>
    ): Result<List<AdditionalInformationModel>> = asResult {
        // Each returned DTO is converted on its own, so the result keeps the response's length and
        // order.
        passengerAcceptanceRemoteDataSource.getAdditionalInformationForPassenger(
            checkinId = checkinId,
            passengerIds = passengerIds
        ).map { it.toDomain() }
    }

    /**
     * The check-in id is unwrapped to its plain value because the data source takes a string.
     */
    override suspend fun putUpgrading(upgrading: UpgradingRequestModel): Result<UpgradingResponseModel> =
        asResult {
            // A null response becomes an UpgradingResponseModel with no accepted segments, so the
            // Result's value is never null.
            passengerAcceptanceRemoteDataSource.putUpgrading(
                checkinId = upgrading.checkinId.value,
                upgradingRequest = UpgradingDTO.UpgradingRequestDTO(
                    upgradingAccepted = upgrading.accepted,
                    offer = upgrading.offer
                )
            )?.toDomain() ?: UpgradingResponseModel(acceptedSegments = emptyList())
        }
}
