/*
 * Implements the domain VIP lounge repository on top of an injected data source. Each operation
 * turns its domain arguments into request values, calls the data source, maps the response with
 * VipLoungesMapper to a VipLoungesModel, and returns it as a Result built by asResult with
 * VipLoungesRepositoryErrorHandler::handle.
 */
package com.quanorex.android.data.mmb.viplounges.repository

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.mmb.viplounges.datasource.VipLoungesDataSource
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesInvitationRequestDTO
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesMapper
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesRequestDTO
import com.quanorex.android.data.mmb.viplounges.repository.error.VipLoungesRepositoryErrorHandler
import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesInvitationModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.android.domain.mmb.viplounges.repository.VipLoungesRepository
import javax.inject.Inject

/**
 * Holds only the injected data source and no mutable state, so calls do not depend on their order.
 */
class VipLoungesRepositoryImpl @Inject constructor(
    private val vipLoungesDataSource: VipLoungesDataSource
) : VipLoungesRepository {
    /**
     * FlowId is unwrapped to its raw value, and the frequent flyer number is passed through
     * unchanged, with no empty-value check here.
     */
    override suspend fun getInvitations(flowId: FlowId, frequentFlyerNumber: String): Result<VipLoungesModel> =
        asResult(VipLoungesRepositoryErrorHandler::handle) {
            // Mapping runs inside the asResult block, so a mapper failure takes the same path as a
            // data source failure.
            VipLoungesMapper.toDomain(
                vipLoungesDataSource.getInvitations(
                    VipLoungesRequestDTO(
                        flowId = flowId.value,
                        frequentFlyer = frequentFlyerNumber
                    )
                )
            )
        }

    /**
     * Flattens the nested passenger name, surname and email into the flat request DTO, next to the
     * flow, segment and flight values.
     */
    override suspend fun sendInvitations(invitation: VipLoungesInvitationModel): Result<VipLoungesModel> =
        asResult(VipLoungesRepositoryErrorHandler::handle) {
            VipLoungesMapper.toDomain(
                vipLoungesDataSource.sendInvitations(
                    VipLoungesInvitationRequestDTO(
                        flowId = invitation.flowId.value,
                        segmentId = invitation.segmentId,
                        passengerName = invitation.passenger.name,
                        passengerSurname = invitation.passenger.surname,
                        passengerEmail = invitation.passenger.email,
                        flightNumber = invitation.flightNumber
                    )
                )
            )
        }

    /**
     * Passes the raw flow value and invitation id directly instead of through a DTO, yet returns
     * the same full VipLoungesModel as the other calls.
     */
    override suspend fun cancelInvitations(flowId: FlowId, invitationId: String): Result<VipLoungesModel> =
        asResult(VipLoungesRepositoryErrorHandler::handle) {
            VipLoungesMapper.toDomain(
                vipLoungesDataSource.cancelInvitations(
                    flowId.value,
                    invitationId
                )
            )
        }
}
