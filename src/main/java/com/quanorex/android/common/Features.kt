package com.quanorex.android.common

/**
 * Feature switches read as plain booleans by the classic screens. They are vars so the debug
 * screen can flip them at runtime by property name. Flags also listed in the domain Features enum
 * start with the value given there; the others start off.
 */
object Features {
    var AIRSHUTTLE_OPEN = false
    var BAGGAGE_TRACKING = true
    var BAGGAGE_TRACKING_HOME = true
    var SEAT_MAP = false
    var ANC_MEALS = false
    var ANCILLARIES_REDESIGN = false
    var CHANGE_MY_TRIPS = false
    var INVOICE_REQUEST = false
    var MIGRATION_SEARCH_SCREEN = false
}
