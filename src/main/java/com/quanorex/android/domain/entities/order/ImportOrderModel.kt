/*
 * Wraps an imported order with its passengers, tickets, payment items and flags, and derives
 * read-only facts from them. The status checks, isAllFlown and airShuttleSlices are computed once,
 * when the object is built. The flag checks scan orderFlags again on every read and are true only
 * if a flag of the matching type is enabled. The route fields read the first and last segments of
 * the slices.
 */
package com.quanorex.android.domain.entities.order

import com.quanorex.android.domain.entities.common.ContextMetadata
import com.quanorex.android.domain.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.Flag
import com.quanorex.android.domain.entities.common.Ticket
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Data-class equality, hashCode and copy use only these constructor parameters; a copy recomputes
 * the derived properties from the new order.
 */
data class ImportOrderModel(
    val flowId: String,
    val order: Order,
    val passengers: List<OrderPassenger>,
    val tickets: List<Ticket>,
    val onHoldInformation: OnHoldInformationModel?,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val paymentItems: List<PaymentItemModel>,
    val orderFlags: List<Flag>,
) {

    val isOnHoldConfirmable: Boolean = order.status == Order.Status.ON_HOLD_CONFIRMABLE

    val isOnHoldFraud: Boolean = order.status == Order.Status.FRAUD_ON_HOLD

    /**
     * Initializers run top to bottom, so isOnHoldConfirmable must be declared above this line or
     * it would read false here. FRAUD_ON_HOLD does not make this true.
     */
    val isOnHold: Boolean = order.status == Order.Status.ON_HOLD || isOnHoldConfirmable

    val orderId: String = order.id

    /**
     * These strings are matched exactly, case-sensitively, against Flag.type by the getters below.
     */
    companion object {
        private const val ON_HOLD = "ON_HOLD"
        private const val ON_HOLD_CONFIRMABLE = "ON_HOLD_CONFIRMABLE"
        private const val ON_HOLD_FRAUD = "FRAUD_ONHOLD"
        private const val HAS_CHANGES = "_CHANGES"
        private const val APIS_DOCUMENT_INFO = "APIS_DOCUMENT_INFO"
        private const val VOUCHER_REFUND = "VOUCHER_REFUND"
        private const val CASH_REFUND = "CASH_REFUND"
        private const val ALLOWED_REFUND_VOUCHER = "ALLOWED_REFUND_VOUCHER"
        private const val ALLOWED_REFUND_CASH = "ALLOWED_REFUND_CASH"
        private const val VOUCHER_REFUND_ON_DEMAND = "VOUCHER_REFUND_ON_DEMAND"
        private const val VOUCHER_REFUND_RESTRICTION = "VOUCHER_REFUND_RESTRICTION"
        private const val ACCEPT_CHANGES_PENDING = "ACCEPT_CHANGES_PENDING"
        private const val ALLOWED_ACCEPT_CHANGES = "ALLOWED_ACCEPT_CHANGES"
        private const val ALLOWED_INVOICE_MANAGEMENT = "ALLOWED_INVOICE_MANAGEMENT"
    }

    data class OnHoldInformationModel(
        val timeLimits: OffsetDateTime,
        val remainingTime: Int
    )

    data class PaymentItemModel(
        val authorization: String?,
        val currency: String?,
        val subtotal: Double?,
        val total: Double,
        val totalFee: Double?,
        val type: String?,
        val unityFee: Double?,
    )

    /**
     * all returns true for an empty list, so an order with no slices counts as fully flown.
     */
    val isAllFlown: Boolean = order.slices.all {
        it.isFlown
    }

    /**
     * Keeps the slices' original order.
     */
    val airShuttleSlices: List<Order.Slice> = order.slices.filter { it.isAirShuttle }

    /**
     * Returns false when there are no slices.
     */
    fun anySliceIsNotAirShuttle(): Boolean = order.slices.any { !it.isAirShuttle }

    // Prefers the reference from provider "1A", otherwise the first non-empty one
    val locator: String
        get() = order.bookingReferences.firstOrNull {
            // The elvis fallback runs only on null. A "1A" entry with an empty reference yields ""
            // and the second search is skipped. With no references at all the result is "".
            it.provider == "1A"
        }?.reference ?: order.bookingReferences.firstOrNull {
            it.reference.isNotEmpty()
        }?.reference.orEmpty()

    /**
     * A disabled entry of this type is ignored, but another enabled entry of the same type still
     * makes this true.
     */
    val canVoucherRefundNative: Boolean
        get() = orderFlags.any { it.type == VOUCHER_REFUND && it.enabled }

    val canVoucherRefundOnline: Boolean
        get() = orderFlags.any { it.type == ALLOWED_REFUND_VOUCHER && it.enabled }

    val canVoucherRefundOnDemand: Boolean
        get() = orderFlags.any { it.type == VOUCHER_REFUND_ON_DEMAND && it.enabled }

    val voucherRefundRestriction: Boolean
        get() = orderFlags.any { it.type == VOUCHER_REFUND_RESTRICTION && it.enabled }

    val canCashRefundNative: Boolean
        get() = orderFlags.any { it.type == CASH_REFUND && it.enabled }

    val canCashRefundOnline: Boolean
        get() = orderFlags.any { it.type == ALLOWED_REFUND_CASH && it.enabled }

    val canAllowAcceptChanges: Boolean
        get() = orderFlags.any { it.type == ALLOWED_ACCEPT_CHANGES && it.enabled }

    val allowInvoiceManagement: Boolean
        get() = orderFlags.any { it.type == ALLOWED_INVOICE_MANAGEMENT && it.enabled }

    /**
     * first() throws if there are no slices or the first slice has no segments. The null-safe
     * chains below return null in that case.
     */
    val departureCode get() = order.slices.first().segments.first().departure.code.orEmpty()
    val departureCity get() = order.slices.first().segments.first().departure.city.description
    /**
     * Arrival comes from the first slice, but arrivalDate comes from the last slice. For slices
     * A→B and B→A, arrivalCode is B, while arrivalDate is the time of landing back at A.
     */
    val arrivalCode get() = order.slices.first().segments.last().arrival.code.orEmpty()
    val arrivalCity get() = order.slices.first().segments.last().arrival.city.description
    val departureDate: LocalDateTime? get() = order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime
    val arrivalDate: LocalDateTime? get() = order.slices.lastOrNull()?.segments?.lastOrNull()?.arrivalTime
}
