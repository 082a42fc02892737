/*
 * Wraps a retrieved order with its passengers, tickets, flags and metadata, and works out display
 * and capability values from it. Each derived property is a getter, so every read recomputes from
 * the order's slices, segments and status, or from the orderFlags list, and nothing is cached.
 * Most route values read the first slice, taking its first segment for departure and its last
 * segment for arrival. Refund, change and invoice checks match flag type strings whose flag is
 * enabled, and a null flag list counts as false. The on-demand modification checks instead walk
 * the per-slice passenger flags.
 */
package com.quanorex.core.services.orm.responses

import com.quanorex.android.domain.common.entities.common.QualifiersModel
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.common.net.entities.Currency
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.orm.responses.entities.OnHoldInformation
import com.quanorex.core.services.orm.responses.entities.RelatedContentPair
import com.quanorex.core.services.orm.responses.entities.Ticket
import com.quanorex.core.services.orm.responses.entities.Warning
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveOrder
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import com.quanorex.core.utils.Lists
import java.io.Serializable
import org.joda.time.DateTime

class RetrieveOrderResponse(
  val flowId: String,
  val order: RetrieveOrder,
  val orderFlags: List<OrderFlag>? = listOf(),
  val flexibilizationCapabilitiesInformation:  CapabilitiesInformation?,
  val genericDisruptionCapabilitiesInformation: CapabilitiesInformation?,
  val passengers: List<RetrievePassenger> = ArrayList(),
  val tickets: List<Ticket> = ArrayList(),
  val contextMetadata: ContextMetadata? = null,
  val fareFamilyConditions: List<FareFamilyCondition> = emptyList(),
  val onHoldInformation: OnHoldInformation? = null,
  val relatedContent: List<RelatedContentPair> = emptyList(),
  val paymentItems: List<PaymentItem>?,
  val warnings: List<Warning>? = null,
  val channel: String,
  val qualifiers: List<QualifiersModel>,
) : Serializable {

  /**
   * Any count above one counts as a round trip, so a three-slice itinerary also reports true.
   */
  val isRoundTrip: Boolean
    get() = order.slices.size > 1

  /**
   * Only the first flag of this type is checked, so a disabled first entry hides a later enabled
   * duplicate; a null list or no match gives false.
   */
  val isInvoiceRequestEnable: Boolean
    get() = orderFlags?.firstOrNull { it.type == "ALLOWED_INVOICE_MANAGEMENT" }?.enabled ?: false

  /**
   * Holds segments from air-shuttle slices only; getSegmentWithId searches this list.
   */
  val allAirShuttleSegments: List<RetrieveSegment>
    get() = Lists.flatMap(
        airShuttleSlices
    ) { it.segments }

  val airShuttleSlices: List<RetrieveSlice>
    get() = Lists.filter(order.slices) { it.isAirShuttle }

  /**
   * True for ON_HOLD or ON_HOLD_CONFIRMABLE; FRAUD_ONHOLD does not count.
   */
  val isOnHold: Boolean
    get() = order.status == "ON_HOLD" || isOnHoldConfirmable

  fun hasChanges(): Boolean {
    // This is a substring match, so any status containing "_CHANGES" returns true without looking
    // at the segments.
    if (order.status.contains("_CHANGES")) {
      return true
    }

    return order.allSegments.any { it.hasFlightCancellation() || it.hasFlightChange() }
  }

  /**
   * Both capability blocks must be absent and hasChanges must be true.
   */
  val isExternalDisruption: Boolean
    get() = flexibilizationCapabilitiesInformation == null && genericDisruptionCapabilitiesInformation == null && hasChanges()

  val isOnHoldConfirmable: Boolean
    get() = order.status == "ON_HOLD_CONFIRMABLE"

  val isOnHoldFraud: Boolean
    get() = order.status == "FRAUD_ONHOLD"

  val orderId: String
    get() = order.orderId

  // Prefers the reference of provider "1A", otherwise the first non-empty one.
  val locator: String
    get() {
      val locator = order.bookingReferences.find { it.provider == "1A" }?.reference
      if (locator != null) {
        return locator
      }

      // With no "1A" match, e.g. references [(X, ""), (Y, "ABC")], this returns "ABC"; with no
      // non-empty reference it returns "".
      return order.bookingReferences.find { !it.reference.isNullOrEmpty() }?.reference ?: ""
    }

  /**
   * An order with no slices reports true, because all() on an empty list is true.
   */
  val isAllFlown: Boolean
    get() = order.slices.all { it.isFlown() }

  /**
   * The safe-call chain returns "" rather than null when there are no slices or segments, even
   * though the type is nullable.
   */
  val departureCode: String?
    get() = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code ?: ""

  /**
   * Unlike departureCode, first() throws NoSuchElementException when there are no slices or the
   * first slice has no segments; the other first()/last() getters below behave the same way.
   */
  val departureCity: String
    get() {
      return order.slices.first().segments.first().departure.city?.description ?: ""
    }

  /**
   * This reads the last segment of the first slice, so on a round trip it is the outbound
   * destination, not the return.
   */
  val arrivalCode: String?
    get() = order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code ?: ""

  val arrivalCity: String
    get() {
      return order.slices.first().segments.last().arrival.city?.description ?: ""
    }

  val countryDestination: String
    get() {
      return order.slices.first().segments.last().arrival.city?.country?.description ?: ""
    }

  /**
   * Falls back from the marketing carrier name to the operating carrier name, then to "".
   */
  val airline: String
    get() = order.slices.firstOrNull()?.segments?.firstOrNull()?.flight?.marketingCarrier?.name
        ?: order.slices.firstOrNull()?.segments?.firstOrNull()?.flight?.operationalCarrier?.name ?: ""

  val arrivalCityCode: String
    get() {
      return order.slices.first().segments.last().arrival.city?.code ?: ""
    }

  val departureCityCode: String
    get() {
      return order.slices.first().segments.first().departure.city?.code ?: ""
    }

  val arrivalAirportName: String?
    get() {
      return order.slices.first().segments.last().arrival.name ?: ""
    }

  val departureAirportName: String?
    get() {
      return order.slices.first().segments.first().departure.name ?: ""
    }

  val departureDate: DateTime?
    get() = order.slices.firstOrNull()?.segments?.firstOrNull()?.departureDateTime

  /**
   * This reads the last slice's last segment, so on a round trip it is the return arrival, unlike
   * arrivalCode.
   */
  val arrivalDate: DateTime?
    get() = order.slices.lastOrNull()?.segments?.lastOrNull()?.arrivalDateTime

  fun anySliceIsNotAirShuttle(): Boolean {
    return Lists.any(order.slices) { !it.isAirShuttle }
  }

  fun getSegmentWithId(
    segmentId: String
  ): RetrieveSegment? {
    // Only air-shuttle segments are searched, so a matching id on a regular segment gives null;
    // getSegmentById searches every segment.
    return Lists.find(allAirShuttleSegments) { it.id == segmentId }
  }

  fun getSegmentById(segmentId: String): RetrieveSegment? {
    return order.allSegments.firstOrNull { it.id == segmentId }
  }

  /**
   * The native voucher check reads VOUCHER_REFUND, while the online one reads
   * ALLOWED_REFUND_VOUCHER.
   */
  val canVoucherRefundNative: Boolean
    get() = orderFlags?.any {
      it.type == "VOUCHER_REFUND" && it.enabled
    } ?: false

  val canVoucherRefundOnline: Boolean
    get() = orderFlags?.any { it.type == "ALLOWED_REFUND_VOUCHER" && it.enabled } ?: false

  val canCashRefundNative: Boolean
    get() = orderFlags?.any { it.type == "CASH_REFUND" && it.enabled } ?: false

  val canCashRefundOnline: Boolean
    get() = orderFlags?.any { it.type == "ALLOWED_REFUND_CASH" && it.enabled } ?: false

  val canAllowAcceptChanges: Boolean
    get() = orderFlags?.any {
      it.type == "ALLOWED_ACCEPT_CHANGES" && it.enabled
    } ?: false

  fun hasVoucherRefundOptions(): Boolean {

    // Both the native and the online voucher flags must be enabled.
    if (canVoucherRefundNative && canVoucherRefundOnline) {
      return true
    }
    // Otherwise VOUCHER_REFUND_ON_DEMAND decides, but only when there is no flexibilization block.
    if (flexibilizationCapabilitiesInformation == null) {
      return orderFlags?.any {
        it.type == "VOUCHER_REFUND_ON_DEMAND" && it.enabled
      } ?: false
    } else {
      return false
    }
  }

  fun hasCashRefundOption(): Boolean {
    return canCashRefundNative && canCashRefundOnline
  }

  fun hasVoucherRefundOptionsOnWebOnly(): Boolean {
    // Applies only when neither native flag is enabled; then either online flag is enough. For
    // example, CASH_REFUND absent, VOUCHER_REFUND disabled and ALLOWED_REFUND_CASH enabled gives
    // true.
    if (!canCashRefundNative && !canVoucherRefundNative) {
      if (orderFlags?.any { it.type == "ALLOWED_REFUND_VOUCHER" && it.enabled } == true) {
        return true
      }
      return orderFlags?.any { it.type == "ALLOWED_REFUND_CASH" && it.enabled } ?: false
    } else {
      return false
    }
  }

  fun hasInvoluntaryChangeOption(): Boolean {
    return orderFlags?.any { it.type == "ALLOWED_INVOLUNTARY_FLIGHT_CHANGE" && it.enabled } ?: false
  }

  fun hasVoluntaryChangeOption(): Boolean {
    // Because forEach is inline, the return below leaves the whole function at the first enabled
    // match; a slice with null passengerFlags is skipped.
    order.slices.forEach { it: RetrieveSlice ->
      it.passengerFlags?.forEach { flag ->
        flag.flags.forEach { optional ->
          if (optional.type == Order.OrderOptionalInformation.FLIGHT_MODIFICATION_ON_DEMAND && optional.enabled) {
            return true
          }
        }
      }
    }
    return false
  }

  fun hasVoluntaryRefundOption(): Boolean {
    return orderFlags?.any {
      (it.type == "ALLOWED_VOLUNTARY_REFUND_CASH"
          || it.type == "ALLOWED_VOLUNTARY_PARTIAL_REFUND_CASH")
          && it.enabled
    } ?: false
  }

  /**
   * Adds the VOUCHER_REFUND_ON_DEMAND shortcut, used only without flexibilization info, to the
   * same slice walk as hasOnDemandModification.
   */
  fun hasFlexibilizationAncillary(): Boolean {
    if (flexibilizationCapabilitiesInformation == null) {
      if (
        orderFlags
        ?.firstOrNull { it.type == "VOUCHER_REFUND_ON_DEMAND" && it.enabled } != null
      ) {
        return true
      }
    }
    order.slices.forEach { it: RetrieveSlice ->
      it.passengerFlags?.forEach { flag ->
        flag.flags.forEach { optional ->
          if (optional.type?.name == "FLIGHT_MODIFICATION_ON_DEMAND" && optional.enabled) {
            return true
          }
        }
      }
    }
    return false
  }

  fun hasOnDemandModification(): Boolean {
    order.slices.forEach { slice ->
      slice.passengerFlags?.forEach { flag ->
        flag.flags.forEach { optional ->
          if (optional.type?.name == "FLIGHT_MODIFICATION_ON_DEMAND" && optional.enabled) {
            return true
          }
        }
      }
    }
    return false
  }

  /**
   * A null specialDiscount list gives false.
   */
  fun hasLargeFamilyDiscount() = order.specialDiscount?.any { it.isLargeFamily() } ?: false

  /**
   * Only the first listed currency is used, and the value is null when metadata or currencies are
   * missing.
   */
  val currency: Currency?
    get() = contextMetadata?.currencies?.firstOrNull()

  override fun toString(): String {
    return "${order.status} FlowId: $flowId"
  }

  companion object {
    const val CONFIRM_ONHOLD_CONDITIONS = "CONFIRM_ONHOLD_CONDITIONS"
    const val APIS_DOCUMENT_INFO = "APIS_DOCUMENT_INFO"
    const val ESTA_DOCUMENT_INFO = "ESTA_DOCUMENT_INFO"
  }
}
