package com.quanorex.android.data.mmb.flightchange.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.core.DomainMappeable

data class ReShopConditionDTO(
    val flowId: String?,
    val flightChangeCapabilities: FlightChangeCapabilitiesDTO?,
) : DomainMappeable<ReShopConditionModel> {
    /**
     * A null capabilities object yields a disabled ON_DEMAND change with no slices, conditions or
     * warnings, so callers need no null check.
     */
    override fun toDomain(): ReShopConditionModel {
        return ReShopConditionModel(
            flowId = flowId.orEmpty(),
            flightChangeCapabilities = flightChangeCapabilities?.toDomain() ?: ReShopConditionModel.FlightChangeCapabilitiesModel(
                ReShopConditionModel.ChangeModel(
                    flowType = ReShopConditionModel.FlowTypes.ON_DEMAND,
                    enabled = false,
                    slices = emptyList(),
                    reservationFailedConditions = emptyList(),
                    warnings = emptyList(),
                )
            ),
        )
    }

    data class FlightChangeCapabilitiesDTO(
        val voluntaryChanges: ChangeDTO?,
        val involuntaryChanges: ChangeDTO?,
    ) : DomainMappeable<ReShopConditionModel.FlightChangeCapabilitiesModel> {
        override fun toDomain(): ReShopConditionModel.FlightChangeCapabilitiesModel {
            return ReShopConditionModel.FlightChangeCapabilitiesModel(
                voluntaryChanges = voluntaryChanges?.toDomain() ?: ReShopConditionModel.ChangeModel(
                    flowType = ReShopConditionModel.FlowTypes.UNKNOWN,
                    enabled = false,
                    slices = emptyList(),
                    reservationFailedConditions = emptyList(),
                    warnings = emptyList(),
                )
            )
        }
    }

    data class ChangeDTO(
        val flowType: String?,
        val enabled: Boolean?,
        val slices: List<SliceChangeConditionDTO>?,
        val reservationFailedConditions: List<FailedConditionsDTO>?,
        val warnings: List<WarningDTO>?,
    ) : DomainMappeable<ReShopConditionModel.ChangeModel> {
        override fun toDomain(): ReShopConditionModel.ChangeModel {
            return ReShopConditionModel.ChangeModel(
                flowType = when (flowType) {
                    ON_DEMAND -> ReShopConditionModel.FlowTypes.ON_DEMAND
                    VOLUNTARY_CHANGE -> ReShopConditionModel.FlowTypes.VOLUNTARY_CHANGE
                    DISRUPTION_FLEXIBLE -> ReShopConditionModel.FlowTypes.DISRUPTION_FLEXIBLE
                    INVOLUNTARY -> ReShopConditionModel.FlowTypes.INVOLUNTARY
                    else -> ReShopConditionModel.FlowTypes.UNKNOWN
                },
                enabled = enabled ?: false,
                slices = slices?.toDomain() ?: emptyList(),
                reservationFailedConditions = reservationFailedConditions?.toDomain() ?: emptyList(),
                warnings = warnings?.toDomain() ?: emptyList()
            )
        }
    }

    data class SliceChangeConditionDTO(
        val sliceId: String?,
        val enabled: Boolean?,
        val failedConditions: List<FailedConditionsDTO>?,
        val warnings: List<WarningDTO>?,
    ) : DomainMappeable<ReShopConditionModel.SliceChangeCondition> {
        override fun toDomain(): ReShopConditionModel.SliceChangeCondition {
            return ReShopConditionModel.SliceChangeCondition(
                sliceId = sliceId.orEmpty(),
                enabled = enabled ?: false,
                failedConditions = failedConditions?.toDomain() ?: emptyList(),
                warnings = warnings?.toDomain() ?: emptyList()
            )
        }
    }

    data class FailedConditionsDTO(
        val code: String?,
        val reason: String?
    ) : DomainMappeable<ReShopConditionModel.FailedConditions> {
        override fun toDomain(): ReShopConditionModel.FailedConditions {
            return ReShopConditionModel.FailedConditions(
                code = code?.let {
                    try {
                        ReShopConditionModel.FailedConditionCode.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: ReShopConditionModel.FailedConditionCode.UNKNOWN,
                reason = reason.orEmpty()
            )
        }
    }

    /**
     * These are the flowType values that ChangeDTO recognises, so an incoming string must equal
     * one of them exactly to avoid UNKNOWN.
     */
    companion object {
        const val ON_DEMAND = "ON_DEMAND"
        const val VOLUNTARY_CHANGE = "VOLUNTARY_CHANGE"
        const val DISRUPTION_FLEXIBLE = "DISRUPTION_FLEXIBLE"
        const val INVOLUNTARY = "INVOLUNTARY"
    }
}
