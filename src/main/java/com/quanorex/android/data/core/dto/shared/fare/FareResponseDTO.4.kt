package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

data class FareResponseDTO(
    val fares: List<FareDTO>?,
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

    data class EmdTicketDTO(
        val emdNumber: String?,
        val total: Double?,
    ) : DomainMappeable<FareResponseModel.EmdTicket> {
        /**
         * A missing total becomes 0.0, so callers cannot tell an absent total from a real zero.
         */
        override fun toDomain() = FareResponseModel.EmdTicket(
            emdNumber = emdNumber.orEmpty(),
            total = total ?: 0.0
        )
    }

    data class EmdsDTO(
        val type: String?,
        val items: List<EmdItemDTO>?,
        val tickets: List<EmdTicketDTO>?,
    ) : DomainMappeable<FareResponseModel.Emds> {
        override fun toDomain() = FareResponseModel.Emds(
            type = type.orEmpty(),
            items = items?.toDomain() ?: emptyList(),
            tickets = tickets?.toDomain() ?: emptyList(),
        )
    }

    data class FareChangesCompensationDTO(
        val passengerType: String?,
        val unitPrice: Double?,
        val quantity: Int?,
        val total: Double?,
        val ticketNumbers: List<String>?,
    ) : DomainMappeable<FareResponseModel.FareChangesCompensation> {
        /**
         * Total is copied, not recomputed: unitPrice 50.0, quantity 2 and a null total give a
         * total of 0.0, not 100.0.
         */
        override fun toDomain() = FareResponseModel.FareChangesCompensation(
            passengerType = passengerType.orEmpty(),
            unitPrice = unitPrice ?: 0.0,
            quantity = quantity ?: 0,
            total = total ?: 0.0,
            ticketNumbers = ticketNumbers ?: emptyList()
        )
    }

    data class FareChangesCostDTO(
        val passengerType: String?,
        val unitPrice: Double?,
        val quantity: Int?,
        val total: Double?,
        val ticketNumbers: List<String>?,
    ) : DomainMappeable<FareResponseModel.FareChangesCost> {
        /**
         * The defaults match the compensation mapping above, but the result is a different domain
         * type.
         */
        override fun toDomain() = FareResponseModel.FareChangesCost(
            passengerType = passengerType.orEmpty(),
            unitPrice = unitPrice ?: 0.0,
            quantity = quantity ?: 0,
            total = total ?: 0.0,
            ticketNumbers = ticketNumbers ?: emptyList()
        )
    }

    data class FareChangesDTO(
        val totalCost: Double?,
        val compensation: Double?,
        val reIssue: Double?,
        val penalty: Double?,
        val passengerIds: List<String>?,
    ) : DomainMappeable<FareResponseModel.FareChanges> {
        /**
         * totalCost is copied, not summed from the other amounts, so a null totalCost gives 0.0
         * even when reIssue and penalty are set.
         */
        override fun toDomain() = FareResponseModel.FareChanges(
            totalCost = totalCost ?: 0.0,
            compensation = compensation ?: 0.0,
            reIssue = reIssue ?: 0.0,
            penalty = penalty ?: 0.0,
            passengerIds = passengerIds ?: emptyList(),
        )
    }
}
