package com.quanorex.android.payment_data.dto.payAndIssue

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.payment.entities.PayAndIssueItem
import com.quanorex.android.domain.payment.entities.SeatsItem
import com.quanorex.android.domain.payment.entities.UpgradingBidItem

data class PayAndIssueResponseDTO(
    val currency: Currency?,
    val total: Double?,
    val failedToPay: List<ItemDTO>?,
    val issuedItems: List<ItemDTO>?,
    val paymentInfo: PaymentInfoDTO?
) {

    data class PaymentInfoDTO(
        val tokenizedCardNumber: String?,
        val maskedCardNumber: String?
    )

    open class ItemDTO(
        val type: String,
        val subtotal: Double?,
        val total: Double?
    ): DomainMappeable<PayAndIssueItem> {
        override fun toDomain(): PayAndIssueItem {
            // valueOf needs an exact, case-sensitive enum name. Any other string throws
            // IllegalArgumentException, which is mapped to NOT_RECOGNIZED so the mapping doesn't
            // fail.
            val type = try {
                AncillaryType.valueOf(this.type)
            } catch (e: IllegalArgumentException) {
                AncillaryType.NOT_RECOGNIZED
            }
            // Example: a null total with a subtotal of 25.0 gives 25.0, and if both are null the
            // price is 0.0.
            val price: Double = this.total ?: this.subtotal ?: 0.0
            return PayAndIssueItem(type, price)
        }
    }

    class SeatIssuedItemDTO(
        type: String,
        total: Double?,
        subtotal: Double?,
        val segments: List<Segment>
    ) : ItemDTO(type, subtotal, total) {
        override fun toDomain(): SeatsItem {
            val type = try {
                AncillaryType.valueOf(this.type)
            } catch (e: IllegalArgumentException) {
                // Unlike the other items, an unrecognised type here falls back to SEAT.
                AncillaryType.SEAT
            }
            val price: Double = this.total ?: this.subtotal ?: 0.0
            // The seat code joins the row and column strings, so row "12" and column "C" become
            // "12C". Segment and passenger ids are copied as they are.
            return SeatsItem(
                type,
                price,
                segments.map { segment -> SeatsItem.IssuedSeatsSegments(
                    segment.id,
                    segment.passengers.map { items -> SeatsItem.PassengerWithSeat(
                        items.id,
                        items.seat.row + items.seat.column
                    ) }
                ) }
            )
        }
    }

    class BaggageItem(type: String, total: Double?, subtotal: Double?) : ItemDTO(type, subtotal, total)

    class PriorityItem(type: String, total: Double?, subtotal: Double?) : ItemDTO(type, subtotal, total)

    class UpgradingBidItemDTO(
        type: String,
        total: Double?,
        subtotal: Double?
    ) : ItemDTO(type, subtotal, total) {
        override fun toDomain(): UpgradingBidItem {
            val type = try {
                AncillaryType.valueOf(this.type)
            } catch (e: IllegalArgumentException) {
                AncillaryType.NOT_RECOGNIZED
            }
            val price: Double = this.total ?: this.subtotal ?: 0.0
            return UpgradingBidItem(type, price)
        }
    }

    class UpgradingItem(type: String, total: Double?, subtotal: Double?) : ItemDTO(type, subtotal, total)

    class SpecialEquipmentItem(type: String, total: Double?, subtotal: Double?) : ItemDTO(type, subtotal, total)

    class SpecialMeals(type: String, total: Double?, subtotal: Double?) : ItemDTO(type, subtotal, total)

    class InsuranceItem(
        type: String,
        total: Double?,
        subtotal: Double?,
        val contractNumber: String
    ) : ItemDTO(type, subtotal, total)

    class FlexibilityItem(type: String, total: Double?, subtotal: Double?) : ItemDTO(type, subtotal, total)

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
