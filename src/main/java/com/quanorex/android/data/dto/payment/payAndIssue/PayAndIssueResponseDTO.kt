package com.quanorex.android.data.dto.payment.payAndIssue

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.payment.PayAndIssueItem
import com.quanorex.android.domain.entities.payment.SeatsItem

data class PayAndIssueResponseDTO(
    val currency: Currency?,
    val total: Double,
    val failedToPay: List<ItemDTO>?,
    val issuedItems: List<ItemDTO>?,
    val paymentInfo: PaymentInfoDTO?
) {
    data class PaymentInfoDTO(
        val tokenizedCardNumber: String?,
        val maskedCardNumber: String?,
    )

    open class ItemDTO(
        val type: String,
        val subtotal: Double?,
        val total: Double?,
    ) : DomainMappeable<PayAndIssueItem> {
        /**
         * valueOf throws IllegalArgumentException when type matches no AncillaryType name; for
         * example, a null total and a subtotal of 12.5 give a price of 12.5.
         */
        override fun toDomain() = PayAndIssueItem(
            type = AncillaryType.valueOf(type),
            price = total ?: subtotal ?: 0.0
        )
    }

    /**
     * The constructor takes total before subtotal, the reverse of ItemDTO, and passes them on in
     * ItemDTO's order; the subclasses below do the same.
     */
    class SeatIssuedItemDTO(
        type: String,
        total: Double?,
        subtotal: Double?,
        val segments: List<Segment>
    ) : ItemDTO(type, subtotal, total) {
        override fun toDomain() = SeatsItem(
            type = AncillaryType.valueOf(type),
            price = total ?: subtotal ?: 0.0,
            segments = segments.map {
                SeatsItem.IssuedSeatsSegments(
                    id = it.id,
                    passengers = it.passengers.map { passenger ->
                        SeatsItem.PassengerWithSeat(
                            id = passenger.id,
                            seat = passenger.seat.run { row + column }
                        )
                    }
                )
            }
        )
    }

    class BaggageItem(type: String, total: Double?, subtotal: Double?) :
        ItemDTO(type, subtotal, total)

    class PriorityItem(type: String, total: Double?, subtotal: Double?) :
        ItemDTO(type, subtotal, total)

    class SpecialEquipmentItem(type: String, total: Double?, subtotal: Double?) :
        ItemDTO(type, subtotal, total)

    class FlexibilityItem(type: String, total: Double?, subtotal: Double?) :
        ItemDTO(type, subtotal, total)

    class InsuranceItem(
        type: String,
        total: Double?,
        subtotal: Double?,
        val contractNumber: String
    ) : ItemDTO(type, subtotal, total)

    class SpecialMeals(type: String, total: Double?, subtotal: Double?) :
        ItemDTO(type, subtotal, total)

    class UpgradingItem(type: String, total: Double?, subtotal: Double?) :
        ItemDTO(type, subtotal, total)

    data class Segment(
        val id: String,
        val passengers: List<PassengerWithItems>
    )

    class PassengerWithItems(
        val id: String,
        val seat: Seat
    )

    class Seat(
        val row: String,
        val column: String
    )
}
