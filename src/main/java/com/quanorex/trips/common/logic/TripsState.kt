/*
 * Holds the mutable data of one trips session: the loaded order, refund and reshop results,
 * ancillary and seat selections, and payment state. It exposes this data through
 * SuitableForAncillariesState so that shared ancillary and payment code can read and write it.
 * Most derived members read retrieveOrderResponse on every access, so they return empty lists or
 * empty strings until it is set. allSegments and passengers rebuild check-in model objects from
 * the order each time they are read, marking every passenger as allowed and as checkable on every
 * segment. hasFlightChange combines a remote configuration flag with the change options of the
 * order and the reshop model.
 */
package com.quanorex.trips.common.logic

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinAirport
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.CheckinSegmentEventBoarding
import com.quanorex.checkin.models.CheckinSegmentPassenger
import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.FlightNumber
import com.quanorex.checkin.models.Infant
import com.quanorex.checkin.models.PassengerStatus
import com.quanorex.checkin.models.SegmentPassengerCheckinStatus
import com.quanorex.checkin.models.SegmentSeatSelectionList
import com.quanorex.checkin.models.TripPassengerBaggageSelected
import com.quanorex.checkin.models.seatMap.SegmentSeatSelectionMap
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenterState
import com.quanorex.common.ancillaries.priorityboarding.logic.state.PriorityBoardingSelected
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.core.entities.payment.CreditCardType
import com.adyen.checkout.components.ActionComponentData
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary
import com.quanorex.core.services.cism.responses.GetSeatMapResponse
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.core.services.orm.responses.CalculateCashRefundResponse
import com.quanorex.core.services.orm.responses.CalculateVoucherRefundResponse
import com.quanorex.core.services.orm.responses.ConfirmCashRefundResponse
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation

import javax.inject.Inject

/**
 * The injected UserManager answers isUserLogged on each read, and RemoteConfiguration supplies the
 * flag that gates hasFlightChange; all other state starts at null, false, empty or a fresh
 * instance.
 */
class TripsState @Inject constructor(
    private val userManager: UserManager,
    private val remoteConfiguration: RemoteConfiguration
    ) : SuitableForAncillariesState {

    /**
     * Null means no order is loaded: hasBasicState is then false, flowId and orderId are empty,
     * and orderItems, allSegments and passengers are empty lists.
     */
    var retrieveOrderResponse: RetrieveOrderResponse? = null
    var checkinInfoModel: CheckInInfoModel? = null
    var reshopConditionModel: ReShopConditionModel? = null
    var importOrderModel: ImportOrderModel? = null
    var vipLoungesInvitations: VipLoungesModel? = null
    /**
     * Must be assigned before the first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flow: Flow
    override var paymentMethodsResponse: GetPaymentMethodsResponse? = null
    override var selectedDiscount: SelectedDiscount? = null
    var summaryResponse: AncillariesSummaryModel? = null
    var digitalBoarding: DigitalBoardingResponse? = null
    var checkinAvailable = false
    var baggageTrackingAvailability: BaggageTrackingAvailabilityResponse? = null
    override var ancillariesResponse: GetAncillariesResponse? = null
    override var ancillariesSummaryResponse: AncillariesSummaryResponse? = null
    override var tripPassengerBaggageSelected = TripPassengerBaggageSelected()
    override var passengerSelectedBaggage = PassengersSelectedBaggage()
    override var passengerSelectedSpecialBaggage = PassengersSelectedBaggage()
    override var seatMapResponse: GetSeatMapResponse? = null
    override var issueOrderResponse: IssueOrderResponse? = null
    var payAndIssueResponse: PayAndIssueResponse? = null
    override var getIssueAfter3dsFailed = false
    override var assignedSeats: SegmentSeatSelectionMap? = null

    var sliceIndex = 0
    var refundCashFlow = false
    /**
     * Same rule as flow: reading it before a value is stored throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmCashRefundResponse: ConfirmCashRefundResponse
    var changesAcceptanceOrderResponse: RetrieveOrderResponse? = null
    var calculateCashRefundResponse: CalculateCashRefundResponse? = null
    var calculateVoucherRefundResponse: CalculateVoucherRefundResponse? = null
    /**
     * Holds a value of the PriceBreakdownFlow type from the common ancillaries package, named in
     * full here, and starts at ON_HOLD.
     */
    override var priceBreakdownFlow = com.quanorex.common.ancillaries.PriceBreakdownFlow.ON_HOLD
    var locator = ""
    /**
     * Written only through setCreateOrderResponse; being private, other classes can't read it
     * directly.
     */
    private var createOrderResponse: CreateOrderResponse? = null
    override var countries: List<Country>? = null
    override var currentPaymentIssuingCountry: String? = null
    override var paymentOnHold = false
    override var discountsApplied: DiscountsApplied? = null
    override var selectedCardType: CreditCardType? = null
    override var actionComponentData: ActionComponentData? = null
    /**
     * Keyed by Country, so lookups rely on Country's equals and hashCode; each instance starts
     * with a fresh empty map.
     */
    override var statesByCountry = HashMap<Country, List<State>>()
    override var partnerVoucher = false
    override var partnerVoucherDeleted = false
    override var profileCards: List<ProfileCard> = emptyList()
    override var freeOnHold = false
    override var insuranceAncillary: InsuranceAncillary? = null
    override var isInsuranceAdded = false
    override var selectedPassengerForSpecialsMeals = ""
    override var selectedSegmentForSpecialMeals: String? = null
    override var specialMealsSelected = SpecialsMealsSelected()
    override var boardingPassesMethodsResponse: GetBoardingPassesMethodsResponse? = null
    override var ancillariesUpdateNeeded = false
    override var hasLegendBeenShown = false
    override var additionalInformationResponse: GetAdditionalInformationResponse? = null
    override var insuranceFormState: InsuranceHolderInfoPresenterState.InsuranceFormState? = null
    override var previousInsuranceFormState: InsuranceHolderInfoPresenterState.InsuranceFormState? = null
    override var priorityBoardingSelected: PriorityBoardingSelected? = null
    var surname = ""

//For MMB
    lateinit var currentMMBPassengerSelected: RetrievePassenger
    var securityInfoForMMBPassenger: AdultSecurityInformation? = null
    var passengerAviosInfo: FlightPointsSummary? = null

//For Banner
    var showWamosBanner = false
    var showIberojetBanner = false
    var showHiflyBanner = false
    var showPrivilegeBanner = false

    /**
     * This nested enum is a separate type from the one priceBreakdownFlow holds, so its constants
     * can't be assigned to that property.
     */
    enum class PriceBreakdownFlow {
        ON_HOLD,
        CASH_REFUND
    }

    /**
     * True only when an order is loaded, the GLOBAL_VOLUNTARY_FLIGHT_CHANGE flag is on, and at
     * least one change option exists. With the flag off, the result is false even for an
     * involuntary change. With the flag on, an order with no options but a reshop model whose
     * hasVoluntaryChange is true gives true.
     */
    fun hasFlightChange(): Boolean {
        return if (retrieveOrderResponse != null && remoteConfiguration.bool(
                RemoteConfigurationsKeys.GLOBAL_VOLUNTARY_FLIGHT_CHANGE.key)) {
            // Elvis binds tighter than ||, so each ?: false covers only its own operand and a null
            // result counts as false; evaluation stops at the first check that is true.
            retrieveOrderResponse?.hasInvoluntaryChangeOption()
                ?: false || retrieveOrderResponse?.hasVoluntaryChangeOption()
                ?: false || reshopConditionModel?.hasVoluntaryChange ?: false
        } else {
            false
        }
    }

    /**
     * Empty string when no order is loaded.
     */
    override val flowId: String get() {
        return retrieveOrderResponse?.flowId ?: ""
    }

    /**
     * Asks UserManager on every read, so a login or logout is seen at once without refreshing this
     * state.
     */
    override val isUserLogged: Boolean get() {
        return userManager.isUserLogged()
    }

    /**
     * Null if the order, its primary contact info or the email is missing.
     */
    override val firstPassengerEmail: String? get() {
        return retrieveOrderResponse?.order?.primaryContactInfo?.email
    }

    /**
     * The items of the loaded order, the ones an on-hold issue pays for.
     */
    override val orderItems: List<String> get() =
        retrieveOrderResponse?.order?.orderItems?.mapNotNull { it.orderItemId } ?: emptyList()

    /**
     * orderId is empty without an order; the three flags are fixed and mark this state as the
     * trips one, not booking or check-in, for code that works through SuitableForAncillariesState.
     */
    override val orderId: String get() = retrieveOrderResponse?.orderId ?: ""
    override val isBooking get() = false
    override val isTrips get() = true
    override val isCheckin get() = false

    /**
     * Checks only that an order was retrieved; other fields such as flow or checkinInfoModel may
     * still be unset.
     */
    override fun hasBasicState(): Boolean = retrieveOrderResponse != null

    /**
     * Stores the response in the private field, replacing any earlier one.
     */
    override fun setCreateOrderResponse(response: CreateOrderResponse) {
        createOrderResponse = response
    }

    /**
     * Returns the whole passenger list, including passengers without an infant; infants are
     * reached through each CheckinPassenger's infant field.
     */
    override val passengersWithInfants: List<CheckinPassenger> get() = passengers

    /**
     * Because getAcceptedPassengers ignores the segment id, this is true for any elementId, known
     * or not, whenever the order has at least one passenger.
     */
    override fun hasAcceptedPassengerForSegment(elementId: String): Boolean =
        getAcceptedPassengers(elementId).isNotEmpty()

    /**
     * Every passenger of the order counts for a segment, as passengers marks them all allowed.
     */
    override fun getAcceptedPassengers(segmentId: String): List<CheckinPassenger> = passengers

    /**
     * A null or empty list does nothing. A non-empty list needs assignedSeats set first, or the !!
     * throws NullPointerException on the first entry. Each entry's id and passengers go to
     * updateSeatsForSegment in list order.
     */
    override fun updateAssignedSeats(newlyAssignedSeats: SegmentSeatSelectionList?) {
        newlyAssignedSeats?.forEach { assignedSeats!!.updateSeatsForSegment(it.id, it.passengers) }
    }

    /**
     * Builds new CheckinSegment objects on each read, so edits to the returned list or its items
     * are not kept here; the list is empty when the order or its segment list is null.
     */
    override val allSegments: List<CheckinSegment> get() {
        return retrieveOrderResponse?.order?.allSegments?.map { segment ->
            val cabinClass = CabinClass(
                code = segment.cabin.code,
                type = segment.cabin.type,
                description = segment.cabin.description
            )

            // Missing flight or marketing carrier data becomes empty strings rather than null, so
            // a segment without flight info still yields a FlightNumber with a blank code,
            // description and number.
            val flightNumber = FlightNumber(
                company = Company(
                    code = segment.flight?.marketingCarrier?.code ?: "",
                    description = segment.flight?.marketingCarrier?.name ?: "",
                ),
                number = segment.flight?.marketingFlightNumber ?: ""
            )

            val operatedBy = FlightNumber(
                company = Company(
                    code = segment.flight?.operationalCarrier?.code ?: "",
                    description = segment.flight?.operationalCarrier?.name ?: "",
                ),
                number = segment.flight?.operationalFlightNumber ?: ""
            )

            // Every order passenger is attached to every segment, with no seat and status code
            // CHECKABLE, whatever the segment; the passenger list is read again from
            // retrieveOrderResponse, which the ?. chain above found non-null.
            val segmentPassengers = retrieveOrderResponse!!.passengers.map { passenger ->
                CheckinSegmentPassenger(
                    id = passenger.passengerId,
                    seat = null,
                    status = SegmentPassengerCheckinStatus(
                        code = "CHECKABLE",
                        null
                    ),
                    false,
                    null,
                    null
                )
            }
            // date and utcDate both take the same segment time, and boarding repeats the departure
            // time, terminal and airport; typeOfTransport is fixed as flight, and
            // estimatedFlightTime is the toString text of the duration.
            CheckinSegment(
                id = segment.id,
                departure = CheckinSegmentEvent(
                    date = segment.departureDateTime,
                    utcDate = segment.departureDateTime,
                    terminal = segment.departure.terminal,
                    airport = CheckinAirport(
                        code = segment.departure.code,
                        description = segment.departure.city?.description ?: "",
                        country = segment.departure.city?.country?.description ?: "",
                    ),
                ),
                arrival = CheckinSegmentEvent(
                    date = segment.arrivalDateTime,
                    utcDate = segment.arrivalDateTime,
                    terminal = segment.arrival.terminal,
                    airport = CheckinAirport(
                        code = segment.arrival.code,
                        description = segment.arrival.city?.description ?: "",
                        country = segment.arrival.city?.country?.description ?: "",
                    ),
                ),
                boarding = CheckinSegmentEventBoarding(
                    segment.departureDateTime,
                    segment.departureDateTime,
                    segment.departure.terminal,
                    CheckinAirport(
                        code = segment.departure.code,
                        description = segment.departure.city?.description ?: "",
                        country = segment.departure.city?.country?.description ?: "",
                    ),
                ),
                cabinClass = cabinClass,
                marketingFlightNumber = flightNumber,
                operatingFlightNumber = operatedBy,
                typeOfTransport = "flight",
                estimatedFlightTime = segment.duration.toString(),
                type = segment.type,
                passengers = segmentPassengers
            )
        } ?: emptyList()
    }

    /**
     * Builds new CheckinPassenger objects on each read, one per order passenger, each with status
     * ALLOWED and no title, gender or frequent flyer data. Names prefer externalPersonalInfo, fall
     * back to personalInfo, and then to an empty string: a passenger whose external name is null
     * but whose personal name is set gets the personal name.
     */
    override val passengers: List<CheckinPassenger> get() {
        return retrieveOrderResponse?.passengers?.map { passenger ->
            // The infant travelling with this passenger, if any
            val passengerAssociated =  retrieveOrderResponse!!.passengers.firstOrNull { it.relatedPassengerId == passenger.passengerId }
            CheckinPassenger(
                id = passenger.passengerId,
                name = passenger.externalPersonalInfo?.name?: passenger.personalInfo?.name ?: "",
                surname = passenger.externalPersonalInfo?.firstSurname?: passenger.personalInfo?.surname ?: "",
                title = null,
                gender = null,
                type = passenger.passengerType.orEmpty(),
                frequentFlyer = null,
                isResident = false,
                requiredInformation = emptyList(),
                status = PassengerStatus(
                    "ALLOWED",
                    null
                ),
                infant = passengerAssociated?.let {
                    // The associated passenger's name is taken the same way as the passenger's
                    // own name above.
                    Infant(
                        name =passengerAssociated.externalPersonalInfo?.name?: passengerAssociated.personalInfo?.name ?: "",
                        surname = passengerAssociated.externalPersonalInfo?.firstSurname?: passengerAssociated.personalInfo?.surname ?: ""
                    )
                },
                optionalInformation = emptyList()
            )
        } ?: emptyList()
    }
}
