/*
 * Wraps an imported order with its passengers, tickets, payment items and flag list, and derives
 * status, route and refund values from the order's slices and segments or from orderFlags.
 * Properties with an initializer are computed once when the object is built, while those with a
 * getter are evaluated again on every access. The class implements Serializable, and so do the
 * nested types it holds in fields.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.Flag
import com.quanorex.android.domain.common.entities.common.QualifiersModel
import com.quanorex.android.domain.common.entities.common.Ticket
import java.io.Serializable
import java.time.OffsetDateTime

data class ImportOrderModel(
    val flowId: String,
    val order: Order,
    val passengers: List<OrderPassenger>,
    val tickets: List<Ticket>,
    val onHoldInformation: OnHoldInformationModel?,
    val contextMetadata: ContextMetadata,
    val fareFamilyConditions: List<FareFamilyConditionModel>,
    val paymentItems: List<PaymentItemModel>,
    val channel: Channel,
    val qualifiers: List<QualifiersModel>,
    val orderFlags: List<Flag>,
) : Serializable {

    /**
     * A flag counts only when its type matches and enabled is true, so a matching but disabled
     * flag yields false, and one enabled match among duplicates is enough; the can... getters
     * below follow the same rule.
     */
    val isPartialRefund = orderFlags
        .any { it.type == ALLOWED_VOLUNTARY_PARTIAL_REFUND_CASH && it.enabled }
    val isOnHoldConfirmable = order.status == Order.Status.ON_HOLD_CONFIRMABLE
    val isOnHoldFraud = order.status == Order.Status.FRAUD_ON_HOLD
    /**
     * isOnHold already covers ON_HOLD_CONFIRMABLE but not FRAUD_ON_HOLD, which checkIsOnHold adds.
     */
    val isOnHold = order.status == Order.Status.ON_HOLD || isOnHoldConfirmable
    val orderId = order.id
    // Booking reference of provider "1A", otherwise the Resiber locator
    val locator
        get() = order.bookingReferences
            .firstOrNull { it.provider == "1A" }
            ?.reference ?: order.resiberLocatorOrFirst.orEmpty()
    /**
     * Counts distinct passenger types, not passengers: two adults form one group and give false,
     * an adult plus a child give true, and an empty list gives false.
     */
    val isMultiPax = passengers.groupBy { it.passengerType }.size > 1
    /**
     * Joins the first passenger's surname and lastSurname with one space, e.g. "A" and "B" give "A
     * B", a null lastSurname gives "A", and no passengers give an empty string.
     */
    val surname = (passengers.firstOrNull()?.personalInfoModel?.surname.orEmpty()) +
            (passengers.firstOrNull()?.personalInfoModel?.lastSurname?.let { " $it" } ?: "")
    /**
     * all on an empty slice list returns true, so an order with no slices counts as fully flown.
     */
    val isAllFlown = order.slices.all { it.isFlown() }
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
    val airShuttleSlices = order.slices.filter { it.isAirShuttle() }
    fun anySliceIsNotAirShuttle(): Boolean = order.slices.any { !it.isAirShuttle() }
    /**
     * Takes the first segment of the first slice, preferring the marketing carrier name over the
     * operational one; yields "" when there is no slice, no segment or neither name.
     */
    val airline
        get() = order.slices.firstOrNull()?.let {
            it.segments.firstOrNull()?.flight?.marketingCarrier?.name
                ?: it.segments.firstOrNull()?.flight?.operationalCarrier?.name
        } ?: ""

    val departureCode get() = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code ?: ""

    /**
     * Returns the country description of the first slice's last arrival, and "" when any link in
     * the chain is null.
     */
    val countryDestinationCode get() = order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.country?.description.orEmpty()

    /**
     * first() throws NoSuchElementException on an empty list, so this and arrivalCity need at
     * least one slice with at least one segment.
     */
    val departureCity get() = order.slices.first().segments.first().departure.city

    /**
     * Uses the first slice, so this is the outbound destination; arrivalDate takes the last slice,
     * so on a round trip it is the return arrival.
     */
    val arrivalCode get() =  order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code.orEmpty()

    val arrivalCity get() = order.slices.first().segments.last().arrival.city

    val departureDate get() = order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime

    val arrivalDate get() = order.slices.lastOrNull()?.segments?.lastOrNull()?.arrivalTime

    val isRoundTrip = order.slices.size > 1

    val orderItemFlight get() = order.orderItems.firstOrNull { it.isFlight() }

    fun checkIsOnHold(): Boolean {
        return isOnHold || isOnHoldConfirmable || isOnHoldFraud
    }

    /**
     * Pending acceptance counts only when some slice is not an air shuttle, so it is ignored when
     * every slice is a shuttle or there are none; unconditional changes or the enabled
     * accept-changes flag are enough alone.
     */
    fun haveFlightChanges(): Boolean = (anySliceIsNotAirShuttle() && order.hasPendingAcceptance()) ||
            order.hasUnconditionalChanges() ||
            canAllowAcceptChanges

    /**
     * Needs mixed changes plus at least one non-shuttle slice; an order with no slices gives
     * false.
     */
    fun shouldOpenBrowser(): Boolean = anySliceIsNotAirShuttle() && order.hasMixedChanges()

    data class OnHoldInformationModel(
        val timeLimits: OffsetDateTime,
        val remainingTime: Int,
        val paidDeposit: PaidDeposit
    ) : Serializable

    data class PaidDeposit(val fare: Double, val currency: String) : Serializable

    /**
     * total is the only non-null amount; the other fields may be absent.
     */
    data class PaymentItemModel(
        val authorization: String?,
        val currency: String?,
        val subtotal: Double?,
        val total: Double,
        val totalFee: Double?,
        val type: String?,
        val unityFee: Double?
    ) : Serializable

    enum class Channel {
        CALL_CENTER, UNKNOWN, IBCOM, NDC_INDIRECT, NDC_DIRECT, OTHER
    }

    companion object {
        private const val ACCEPT_CHANGES_PENDING = "ACCEPT_CHANGES_PENDING"
        private const val ALLOWED_REFUND_VOUCHER = "ALLOWED_REFUND_VOUCHER"
        private const val VOUCHER_REFUND_ON_DEMAND = "VOUCHER_REFUND_ON_DEMAND"
        private const val VOUCHER_REFUND_RESTRICTION = "VOUCHER_REFUND_RESTRICTION"
        private const val VOUCHER_REFUND = "VOUCHER_REFUND"
        private const val ALLOWED_REFUND_CASH = "ALLOWED_REFUND_CASH"
        private const val ALLOWED_ACCEPT_CHANGES = "ALLOWED_ACCEPT_CHANGES"
        private const val ALLOWED_VOLUNTARY_REFUND_CASH = "ALLOWED_VOLUNTARY_REFUND_CASH"
        private const val CASH_REFUND = "CASH_REFUND"
        private const val ALLOWED_INVOICE_MANAGEMENT = "ALLOWED_INVOICE_MANAGEMENT"
        private const val ALLOWED_VOLUNTARY_PARTIAL_REFUND_CASH =
            "ALLOWED_VOLUNTARY_PARTIAL_REFUND_CASH"
        private const val ON_HOLD_CONFIRMABLE = "ON_HOLD_CONFIRMABLE"
        private const val ON_HOLD_FRAUD = "FRAUD_ONHOLD"
        private const val ON_HOLD = "ON_HOLD"
        private const val HAS_CHANGES = "_CHANGES"
        private const val APIS_DOCUMENT_INFO = "APIS_DOCUMENT_INFO"
    }
}
