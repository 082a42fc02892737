/*
 * Lists the initialization steps as enum values. The inline comments group them into device
 * permission, account, screen, classic-screen and classic profile-flow entries, with a browser
 * redirect last.
 */
package com.quanorex.android.domain.common.entities.initialization

/**
 * Entry order sets each value's ordinal, so inserting or reordering entries shifts the ordinals of
 * the later ones.
 */
enum class Initialization {

    // device permissions
    PERMISSION,

    LOGIN_REMAINDER,
    FAMILY_ACCOUNT,

    // screens
    WEB_VIEW,
    EXTERNAL_URL,
    IBERIA_COMPOSABLE,
    MY_TRIPS,
    SETTINGS,

    // Classic screens
    IBERIA_CLASSIC_SEARCH,
    IBERIA_CLASSIC_BOOKING_SEARCH,
    RETURN_TO_CLASSIC,

    IBERIA_CLASSIC_ENROLLMENT,
    IBERIA_CLASSIC_FORGOT_PASSWORD,
    IBERIA_CLASSIC_FLIGHT_STATUS,
    IBERIA_CLASSIC_BOOKING_LOGIN,

    IBERIA_CLASSIC_BOOKING_PROFILE,
    IBERIA_CLASSIC_BOOKING_PLUS_CARD,

    // Classic profile flow
    IBERIA_CLASSIC_PROFILE,
    IBERIA_CLASSIC_PROFILE_ZERO,

    REDIRECT_TO_BROWSER,

}
