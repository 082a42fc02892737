/*
 * Lists feature flags with built-in on or off defaults; FeaturesToggle copies each name and
 * default into a runtime list that can be changed and is looked up by name.
 */
package com.quanorex.android.domain.common

@Suppress("CyclomaticComplexMethod")
enum class Features(val isActivated: Boolean) {
    BAGGAGE_TRACKING_HOME(true),
    BAGGAGE_TRACKING(true),
    AIRSHUTTLE_OPEN(false),
    ANALYTICS_TRACE(false),
    TEST_IMMEDIATE_PUSH_NOTIFICATION(false),
    EXPRESS_CHECKOUT_ONHOLD(false),
    EULERIAN(true),
    REFRESH_BOOKING_IS_DISABLE(true),
    FORCE_UPDATE(false),
    SLICE_BY_SLICE(false),
    NEW_PAYMENT(false),
    FAMILY_ACCOUNT(true),
    ESIM_ANCILLARY(true),
    NEW_PLANS_VOUCHERS(true),
    TRAVEL_PREFERENCES(true),
}
