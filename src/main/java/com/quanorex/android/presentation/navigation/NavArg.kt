package com.quanorex.android.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Keys of the arguments carried by the string routes of NavItem and by the parameter service. A
 * key that also stands in NavArgsKeys uses the same string, so both sides of a screen read the
 * same value.
 */
enum class NavArg(val key: String) {
    AcceptedSegments("acceptedSegments"),
    AirShuttleFlowId("airShuttleFlowId"),
    AirShuttleOfferItemId("airShuttleOfferItemId"),
    AirShuttleOrderId("airShuttleOrderId"),
    AirShuttleOriginDestinationId("airShuttleOriginDestinationId"),
    AirShuttleSelectedSegmentId("airShuttleSelectedSegmentId"),
    AirShuttleSelectedSliceId("airShuttleSelectedSliceId"),
    AncillariesDisabled("ancillariesDisabled"),
    AncillarySeatModel("ancillarySeatModel"),
    AncillarySummary("ancillarySummary"),
    ApiFormStatus("apiFormStatus"),
    Associates("associates"),
    AvailabilityCalendar("availabilityCalendar"),
    AvailabilityRequest("availabilityRequest"),
    AvailabilityResults("availabilityResults"),
    BaggageTrackingInfo("baggageTrackingInfo"),
    BaggageTrackingInfoLocator("baggageTrackingInfoLocator"),
    BookingMarket("bkiMarket"),
    ChangeOrder("changeOrder"),
    CheckInInfoModel("checkInInfoModel"),
    CheckinId("checkinId"),
    CommercialCode("commercialCode"),
    Countries("countries"),
    CreditCardInfo("creditCardInfo"),
    DepartureDate("departureDate"),
    DepartureDateTime("departureDateTime"),
    DestinationAddressRequired("destinationAddressRequired"),
    EmergencyDataRequired("emergencyDataRequired"),
    FareRequest("fareRequest"),
    FareResponse("fareResponse"),
    FlightModelModel("flightModel"),
    FlowId("flowId"),
    FrequentFlyerCompanies("frequentFlyerCompanies"),
    ID("id"),
    ImportOrderModel("importOrderModel"),
    InvoiceFormDetail("invoiceFormDetail"),
    InvoiceList("invoiceList"),
    InvoiceRequestConfirmResult("invoiceRequestConfirm"),
    InvoiceRequestConfirmType("invoiceRequestConfirmType"),
    IsFrom("isFrom"),
    IsRoundTrip("isRoundTrip"),
    Locator("locator"),
    PassengerFreeInfo("passengerFreeInfo"),
    PassengerId("passengerId"),
    PassengersModel("passengersModel"),
    PassengersSecurityInfo("passengersSecurityInfo"),
    PhoneCodes("phoneCodes"),
    RecommendedDestinationList("recomendedDestinations"),
    RegisterEmail("registerEmail"),
    RegisterIdentifier("registerIdentifier"),
    RegisterIsLoginOk("registerIsLoginOk"),
    RequestInvoice("requestInvoice"),
    SearchTripsModel("searchTripScreenModel"),
    ShowAsInfoOnly("showAsInfoOnly"),
    Surname("surname"),
    UserInfo("userInfo"),
    WaitingListError("waitingListError");
}

/**
 * Every route argument travels as a string segment (JSON or plain text, Uri-encoded), so each one
 * is registered as a non-null String.
 */
internal fun navItemArgs(navArg: NavArg): NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
