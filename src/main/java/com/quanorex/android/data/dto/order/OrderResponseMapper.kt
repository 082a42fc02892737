/*
 * Converts order responses from the network layer into domain order models, putting empty fallback
 * values wherever the response leaves a part out. importToDomain maps an imported order and
 * rebuilds its on-hold data. orderToDomain builds the full OrderModel from an order response and
 * uses the private empty builders when a part is missing. The mapper holds no state, so its
 * functions can be called in any order.
 */
package com.quanorex.android.data.dto.order

import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FlagDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderModel
import java.time.OffsetDateTime

object OrderResponseMapper {
    fun importToDomain(importOrderDTO: ImportOrderDTO): Order {
        val order = importOrderDTO.order.toDomain()
        return order.copy(
            onHoldInformation = importOrderDTO.onHoldInformation?.let {
                // timeLimits must be a date-time string with an offset, or OffsetDateTime.parse
                // throws DateTimeParseException and the whole mapping fails; remainingTime passes
                // through unchanged.
                Order.OnHoldInformation(
                    timeLimits = OffsetDateTime.parse(it.timeLimits),
                    remainingTime = importOrderDTO.onHoldInformation?.remainingTime
                )
            }
        )
    }

    /**
     * Null lists become empty lists, null flags become false and a null flowType becomes an empty
     * string. infoValidationFF is always the empty fallback here, whatever the response holds.
     */
    fun orderToDomain(dto: OrderResponseDTO): OrderModel =
        OrderModel(
            order = dto.order?.toDomain() ?: emptyOrder(),
            passengers = dto.passengers?.map { it.toDomain() } ?: listOf(),
            tickets = dto.tickets?.map { it.toDomain() } ?: listOf(),
            warnings = dto.warnings?.map { it.toDomain() } ?: listOf(),
            contextMetadata = dto.contextMetadata?.toDomain() ?: emptyContextMetadata(),
            relatedContent = dto.relatedContent?.map { it.toDomain() } ?: listOf(),
            errorsWithAdditionalInfo = dto.errorsWithAdditionalInfo ?: false,
            syncHasChangedPassengerName = dto.syncHasChangedPassengerName ?: false,
            flowType = dto.flowType.orEmpty(),
            orderFlags = dto.orderFlags?.map { it.toDomain() } ?: listOf(),
            infoValidationFF = emptyInfoValidationFF(),
            syncHasChangedSpecialNeeds = dto.syncHasChangedSpecialNeeds ?: false,
            syncHasChangedBaggage = dto.syncHasChangedBaggage ?: false,
            syncHasChangedSeats = dto.syncHasChangedSeats ?: false,
            syncHasChangedPriorityBoarding = dto.syncHasChangedPriorityBoarding ?: false
        )

    /**
     * Fallback frequent flyer validation info, built with false, empty strings and a frequent
     * flyer model with a null first value. It is set on every model from orderToDomain.
     */
    private fun emptyInfoValidationFF(): OrderModel.InfoValidationFFModel =
        OrderModel.InfoValidationFFModel(
            false,
            "",
            "",
            PassengerFrequentFlyerModel(null, "")
        )

    private fun emptyContextMetadata(): ContextMetadata =
        ContextMetadata(country = "", language = "", currencies = listOf())

    /**
     * Fallback order used when the response has none: empty id and lists, status UNKNOWN, zero
     * numeric price fields, empty contact strings and null optional fields.
     */
    private fun emptyOrder(): Order =
        Order(
            id = "",
            status = Order.Status.UNKNOWN,
            slices = listOf(),
            bookingReferences = listOf(),
            orderItems = listOf(),
            price = Price(0.0, null, "", 0.0, 0.0, 0.0),
            onHoldInformation = null,
            primaryContactInfo = Order.PrimaryContactInfo("", "", "", "", "", ""),
            flightRatio = null,
            aviosRedeemed = null,
            timeLimit = null
        )
}
