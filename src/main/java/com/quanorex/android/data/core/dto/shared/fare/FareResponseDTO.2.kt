package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

class FareResponseDTO : DomainMappeable<FareResponseModel>, MapDomainWithArguments {
    data class CashAviosPossibilityDTO constructor(
        val totalDiscount: Double?,
        val currency: String?,
        val aviosRequired: Int?,
        val offerAvailable: Boolean?,
        val perPassengerDiscounts: List<PerPassengerDiscountDTO>
    ) : DomainMappeable<FareResponseModel.CashAviosPossibilityModel> {
        /**
         * Null scalars become 0.0, 0, false or an empty string, so a response without
         * totalDiscount yields a model with totalDiscount 0.0. perPassengerDiscounts is
         * non-nullable here and is converted with no null fallback.
         */
        override fun toDomain(): FareResponseModel.CashAviosPossibilityModel {
            return FareResponseModel.CashAviosPossibilityModel(
                totalDiscount = totalDiscount ?: 0.0,
                currency = currency.orEmpty(),
                aviosRequired = aviosRequired ?: 0,
                offerAvailable = offerAvailable ?: false,
                perPassengerDiscounts = perPassengerDiscounts.toDomain()
            )
        }
    }

    data class CompensationInfoDTO constructor(
        val totalCompensation: Double?,
        val totalCost: Double?,
        val currency: String?,
        val fareChangesCompensation: List<FareChangesCompensationDTO>?,
        val fareChangesCost: List<FareChangesCostDTO>?,
        val fareChanges: List<FareChangesDTO>?,
        val emds: List<EmdsDTO>?
    ) : DomainMappeable<FareResponseModel.CompensationInfo> {
        /**
         * Every list field is nullable, so the safe call plus emptyList() turns a missing list
         * into an empty one. For example, emds = null gives emds = [] and totalCost = null gives
         * 0.0.
         */
        override fun toDomain(): FareResponseModel.CompensationInfo {
            return FareResponseModel.CompensationInfo(
                totalCompensation = totalCompensation ?: 0.0,
                totalCost = totalCost ?: 0.0,
                currency = currency.orEmpty(),
                fareChangesCompensation = fareChangesCompensation?.toDomain() ?: emptyList(),
                fareChangesCost = fareChangesCost?.toDomain() ?: emptyList(),
                fareChanges = fareChanges?.toDomain() ?: emptyList(),
                emds = emds?.toDomain() ?: emptyList()
            )
        }
    }

    data class ComponentDetailDTO constructor(
        val type: String?,
        val application: String?,
        val minPrice: Any?,
        val maxPrice: Any?,
        val nonrefundable: Boolean?,
        val cancelFeeInd: Boolean?,
        val changeFeeInd: Boolean?,
        val isRefundable: Boolean?,
        val isChangeable: Boolean?,
    ) : DomainMappeable<FareResponseModel.ComponentDetailModel> {
        /**
         * minPrice and maxPrice are typed Any? and are not passed to ComponentDetailModel. Each of
         * the five Boolean flags defaults to false when absent, so a missing isRefundable reads as
         * not refundable.
         */
        override fun toDomain(): FareResponseModel.ComponentDetailModel {
            return FareResponseModel.ComponentDetailModel(
                type = type.orEmpty(),
                application = application.orEmpty(),
                nonrefundable = nonrefundable ?: false,
                cancel_fee_ind = cancelFeeInd ?: false,
                change_fee_ind = changeFeeInd ?: false,
                isRefundable = isRefundable ?: false,
                isChangeable = isChangeable ?: false
            )
        }
    }

}
