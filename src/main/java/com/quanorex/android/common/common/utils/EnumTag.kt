/*
 * Lists fixed UI tag strings, with each constant passing its string to the tag property that
 * UiTagId requires. Comments group the constants by screen or widget. The string is not always the
 * constant name in lower camel case: BackButton, DepartureCode and ArrivalCode keep their capital
 * letter, and Calendar ("calendarGrid"), HomeViewSearchFlight and GoToSearch ("goSearchButton")
 * differ outright. Code that looks up a constant by its string must therefore compare the tag
 * value, not name().
 */
package com.quanorex.android.common.common.utils

/**
 * Every tag value here is distinct, so each string identifies exactly one constant.
 */
enum class EnumTag(override val tag: String) : UiTagId {

    // Generic
    Selectable("selectable"),
    Button("button"),

    // Back button
    BackButton("BackButton"),

    // Summary
    DepartureCode("DepartureCode"),
    ArrivalCode("ArrivalCode"),

    // Buttons
    ButtonLeft("buttonLeft"),
    ButtonRight("buttonRight"),
    SurnameField("surnameField"),

    //Payment
    PaypalOption("paypalOption"),
    BizumOption("bizumOption"),
    CardOption("cardOption"),
    MercadoPagoOption("mercadoPagoOption"),
    NemuruOption("nemuruOption"),
    GooglePayOption("googlePayOption"),

    //OnHold
    OnHoldButton72("onHoldButton72"),
    OnHoldButton24("onHoldButton24"),
    OnHoldButton2("onHoldButton2"),


    // Navegation bar icon
    HomeNavItem("homeNavItem"),
    BookNavItem("bookNavItem"),
    FlightStatusNavItem("flightStatusNavItem"),
    MoreNavItem("moreNavItem"),

    TripsNavItem("tripsNavItem"),
    Settings("settings"),
    User("user"),
    Notifications("notifications"),

    // Checkbox
    SaveProfileCardFormSwitch("saveProfileCardFormSwitch"),
    TermsFormSwitch("termsFormSwitch"),

    FooterPrice("footerPrice"),

    // Fragment Home
    HomeViewSearchFlight("searchFlightFromHomeButton"),

    // Passenger
    PhonePrefix("phonePrefix"),
    PhoneNumber("phoneNumber"),

    // Fragment Calendar
    Calendar("calendarGrid"),
    /**
     * The tag value differs from the constant name, so a search for "confirmDate" finds nothing.
     */
    ConfirmDate("confirmDateSelection"),

    // Fragment Passengers
    PassengerName("passengerName"),
    PassengerSurname("passengerSurname"),
    PassengerLastSurname("passengerLastSurname"),
    PassengerTypeDocument("passengerTypeDocument"),
    PassengerDocumentNumber("passengerDocumentNumber"),
    PassengerLargeFamilyNumber("passengerLargeFamilyNumber"),
    PassengerMunicipallyCode("passengerMunicipallyCode"),
    PassengerCommunityCode("passengerCommunityCode"),
    PassengerEmail("passengerEmail"),

    GoToHome("goToHomeButton"),
    GoToTrips("goToTripsButton"),
    /**
     * This tag drops the "To" that the GoToHome and GoToTrips tags keep.
     */
    GoToSearch("goSearchButton"),

    // login
    FFlyerField("fflyerField"),
    PasswordField("passwordField"),

    // debug menu
    DebugTextEnvironment("debugInfoEnv"),
    DebugBtnContinue("debugButtonContinue"),
    DebugBtnEnvironment("debugButtonChangeEnv"),
}
