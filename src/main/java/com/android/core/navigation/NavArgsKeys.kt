/*
 * Pairs each navigation argument with the exact string it is stored under, so screens that pass
 * data between destinations can share one constant. The string in key is what gets matched, and it
 * is case-sensitive, so renaming a constant is harmless, but editing its string cuts off code that
 * still uses the old text. Several strings differ from their constant names.
 */
package com.android.core.navigation

enum class NavArgsKeys(val key: String) {
    ID("id"),
    RegisterEmail("registerEmail"),

    /**
     * The key text differs from the constant name here, as it does for BookingMarket,
     * NotificationOnHoldModel and FlightModelModel, so search by the string when tracing where a
     * value is read.
     */
    RecommendedDestinationList("recomendedDestinations"),

    UserInfo("userInfo"),
    Countries("countries"),
    FeeAviosRedemptionScreenModel("feeAviosRedemptionScreenModel"),
    Fare("fare"),
    PointsEarnedForBooking("pointsEarned"),

    AncillariesDisabled("ancillariesDisabled"),
    ShowAsInfoOnly("showAsInfoOnly"),
    AcceptedSegments("acceptedSegments"),
    CheckInInfoModel("checkInInfoModel"),
    PassengerFreeInfo("passengerFreeInfo"),
    WaitingListError("waitingListError"),
    Locator("locator"),
    SegmentId("segmentId"),
    CheckinId("checkinId"),
    InvoiceList("invoiceList"),
    FlowId("flowId"),
    InvoiceRequestConfirmType("invoiceRequestConfirmType"),
    RequestInvoice("requestInvoice"),
    InvoiceFormDetail("invoiceFormDetail"),
    Url("url"),

    DeeplinkRequest("deeplinkRequest"),
    DeeplinkUtmParametersRequest("deeplinkUtmParametersRequest"),

    // Booking Nav Keys
    AvailabilityScreenModel("availabilityScreenModel"),
    UpsellingScreenModel("upsellingScreenModel"),
    SummaryScreenModel("summaryScreenModel"),
    SliceDetailScreenModel("sliceDetailScreenModel"),
    RedemptionScreenModel("redemptionScreenModel"),
    PassengersScreenModel("passengersScreenModel"),
    BookingMarket("bkiMarket"),

    //ANCILLARY ARGS
    AncillarySegment("ancillarySegment"),
    AncillarySeatMapModel("ancillarySeatMapModel"),

    RegisterIdentifier("registerIdentifier"),
    RegisterIsLoginOk("registerIsLoginOk"),
    AncillarySummary("ancillarySummary"),
    AncillarySeatModel("ancillarySeatModel"),
    AncillaryDataBridge("ancillaryDataBridge"),
    IsAncillarySpecialBaggage("isAncillarySpecialBaggage"),

    Flow("flow"),

    /**
     * Uses the same string as AncillarySegment, so both constants address one argument entry, and
     * a value put under either one is found under the other.
     */
    SegmentsInfo("ancillarySegment"),

    PasswordResetToken("passwordResetToken"),
    PasswordResetIdentifier("passwordResetIdentifier"),
    PasswordResetMember("passwordResetMember"),

    SearchTripsModel("searchTripScreenModel"),

    //AIR SHUTTLE
    AirShuttleCKIModel("airShuttleCKIModel"),

    AirShuttleInfo("airShuttleInfo"),
    CreditCardInfo("creditCardInfo"),
    ChangeOrder("changeOrder"),
    ImportOrderModel("importOrderModel"),
    NotificationOnHoldModel("notifOnHoldModel"),
    PassengerId("passengerId"),
    ApiFormStatus("apiFormStatus"),
    ApisScreenModel("apisScreenModel"),

    FlightModelModel("flightModel"),
    Surname("surname"),

    AirShuttleSelectedSegmentId("airShuttleSelectedSegmentId"),
    AirShuttleSelectedSliceId("airShuttleSelectedSliceId"),
    AirShuttleTemporalRedirection("airShuttleTemporalRedirection"),

    AirShuttleFlowId("airShuttleFlowId"),
    AirShuttleOrderId("airShuttleOrderId"),
    AirShuttleOfferItemId("airShuttleOfferItemId"),
    AirShuttleOriginDestinationId("airShuttleOriginDestinationId"),

    Refresh("refresh"),
    RefreshAncillaries("refreshAncillaries"),
    ShowSnackBar("showSnackBar"),

    InvoiceRequestConfirmResult("invoiceRequestConfirm"),
    BaggageTrackingInfo("baggageTrackingInfo"),
    BaggageTrackingInfoLocator("baggageTrackingInfoLocator"),
    OtpVoucherAppliedShowMessage("otpVoucherAppliedShowMessage"),
    /**
     * The key starts with a capital letter, as BookingSearchInfo, DatesInfo and AncillariesSummary
     * do, and keys match as exact strings, so keep the casing as written.
     */
    RegisterProgram("RegisterProgram"),
    Survey("survey"),

    PaymentData("paymentData"),
    ConfirmPaymentData("confirmPaymentData"),
    ReShopConditionData("reShopConditions"),

    DeleteUserReason("deleteUserReason"),

    CommunicationPreferencesScreenModel("communicationPreferencesScreenModel"),

    PriceBreakDown("priceBreakDown"),

    /**
     * Uses the plain key "screenModel", so it matches any reader that asks for that generic name,
     * not only document-scan code.
     */
    DocScannedScreenModel("screenModel"),
    ScreenReturn("screenReturn"),

    // UpgradingScreen
    UpgradingDataBridge("upgradingDataBridge"),
    /**
     * Stored under "backToBidsFromPayment", so a reader of this flag must use this constant or
     * that exact string.
     */
    NeedBidFullRefresh("backToBidsFromPayment"),
    NavToInit("navToInit"),

    PolicyHolderResult("policyHolderResult"),
    AllianzSelectedHolderId("allianzSelectedHolderId"),
    PaymentResult("paymentResult"),
    LoginContext("loginContext"),
    BookingSearchInfo("BookingSearchInfo"),
    DatesInfo("DatesInfo"),
    AncillariesSummary("AncillariesSummary"),

    OtpSessionData("otpData"),
    OtpRequestData("otpRequest"),
    // Security
    SecurityOtpData("securityOtpData"),
    SecurityOtpResult("securityOtpResult"),
    SecurityOtpMsg("securityOtpMsg"),

    SettingsNotification("settingsNotification"),
    UserCardCrudResult("userCardCrudResult"),

    /**
     * This last entry has no trailing comma, so appending a constant means adding one here first.
     */
    BirthDate("birthDate")
}
