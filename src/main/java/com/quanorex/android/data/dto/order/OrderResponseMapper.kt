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

/**
 * Maps order responses to domain models, replacing every absent field with an empty default so
 * callers get no null lists or flags.
 */
object OrderResponseMapper {
    fun importToDomain(importOrderDTO: ImportOrderDTO): Order {
        val order = importOrderDTO.order.toDomain()
        return order.copy(
            onHoldInformation = importOrderDTO.onHoldInformation?.let {
                // Built only when the wrapper has on-hold data, otherwise null;
                // OffsetDateTime.parse throws DateTimeParseException unless timeLimits is ISO-8601
                // text with an offset.
                Order.OnHoldInformation(
                    timeLimit = OffsetDateTime.parse(it.timeLimits),
                    remainingTimeSeconds = importOrderDTO.onHoldInformation?.remainingTime
                )
            }
        )
    }

    /**
     * Null lists become empty, null Booleans false and a null flowType an empty string;
     * infoValidationFF is always the empty placeholder, whatever the dto holds.
     */
    fun orderToDomain(dto: OrderResponseDTO): OrderModel =
        OrderModel(
            order = dto.order?.toDomain() ?: emptyOrder(),
            passengers = dto.passengers?.map { it.toDomain() } ?: listOf(),
            tickets = dto.tickets?.map { it.toDomain() } ?: listOf(),
            warnings = dto.warnings?.map { it.toDomain() } ?: listOf(),
            context = dto.contextMetadata?.toDomain() ?: emptyContextMetadata(),
            relatedPairs = dto.relatedContent?.map { it.toDomain() } ?: listOf(),
            errorsWithAdditionalInfo = dto.errorsWithAdditionalInfo ?: false,
            updateDefaultPassengers = dto.syncHasChangedPassengerName ?: false,
            flowType = dto.flowType.orEmpty(),
            flags = dto.orderFlags?.map { it.toDomain() } ?: listOf(),
            infoValidationFF = emptyInfoValidationFF(),
            hasChangedSpecialNeeds = dto.syncHasChangedSpecialNeeds ?: false,
            hasChangedBaggage = dto.syncHasChangedBaggage ?: false,
            hasChangedSeat = dto.syncHasChangedSeats ?: false,
            hasChangedPriorityBoarding = dto.syncHasChangedPriorityBoarding ?: false
        )

    private fun emptyInfoValidationFF(): OrderModel.InfoValidationFFModel =
        OrderModel.InfoValidationFFModel(
            false,
            "",
            "",
            PassengerFrequentFlyerModel(null, "")
        )

    private fun emptyContextMetadata(): ContextMetadata =
        ContextMetadata(buyerId = "", userId = "", marketingMessages = listOf())

    /**
     * Used when dto.order is null: status UNKNOWN, zero price amounts and blank strings, with
     * optional references left null.
     */
    private fun emptyOrder(): Order =
        Order(
            bookingId = "",
            status = Order.Status.UNKNOWN,
            passengers = listOf(),
            segments = listOf(),
            travelServices = listOf(),
            totalPrice = Price(0.0, null, "", 0.0, 0.0, 0.0),
            onHoldInformation = null,
            primaryContactInfo = Order.PrimaryContactInfo("", "", "", "", "", ""),
            expiticPnr = "",
            relatedBookings = null,
            bookingSource = null,
            collectionMechanism = null
        )
}
