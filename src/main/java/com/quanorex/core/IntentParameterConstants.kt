/*
 * Three string constants used as keys for flow, passenger and trip values.
 */
package com.quanorex.core

object IntentParameterConstants {
    const val FLOW_KEY = "flow"
    const val PASSENGER_SELECTED = "passenger_selected"
    const val TRIP_SELECTED = "trip_selected"
}
