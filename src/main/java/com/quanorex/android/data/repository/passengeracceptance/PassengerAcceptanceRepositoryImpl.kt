/*
 * Turns a domain passenger acceptance for one check-in into a request DTO, posts it through the
 * remote data source and maps the reply back to a PassengerAcceptanceModel. Building the request,
 * the network call and the mapping all run inside the block given to asResult, and asResult
 * produces the Result the caller receives.
 */
package com.quanorex.android.data.repository.passengeracceptance

import com.quanorex.android.data.datasource.passengerAcceptance.PassengerAcceptanceRemoteDataSource
import com.quanorex.android.data.dto.passengerAcceptance.PostPassengerAcceptanceDTO
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel
import com.quanorex.android.domain.repository.passengeracceptance.PassengerAcceptanceRepository

import javax.inject.Inject

class PassengerAcceptanceRepositoryImpl @Inject constructor(
    private val passengerAcceptanceRemoteDataSource: PassengerAcceptanceRemoteDataSource,
) : PassengerAcceptanceRepository {

    override suspend fun postPassengerAcceptance(
        checkinId: String,
        segments: List<AcceptedSegment>,
        dangerousAccepted: Boolean,
    ): Result<PassengerAcceptanceModel> {
        return asResult {
            val request = PostPassengerAcceptanceDTO.PassengerAcceptanceRequest(
                dangerousItemsInfoAccepted = dangerousAccepted,
                segments = segments.map { segmentToPost ->
                    PostPassengerAcceptanceDTO.PassengerAcceptanceRequest.SegmentAcceptanceRequest(
                        id = segmentToPost.id,
                        passengers = segmentToPost.passengers
                    )
                }
            )
            // The check-in id travels as its own argument and is not copied into the request body.
            val dto = passengerAcceptanceRemoteDataSource.postPassengerAcceptance(
                checkinId,
                request
            )
            dto.toDomain()
        }
    }
}
