/*
 * String keys naming categories of fillable passenger information, such as contact or emergency
 * data.
 */
package com.quanorex.checkin.models

object FillableInformation {
    const val API = "API"
    const val CONTACT_DATA = "CONTACT_DATA"
    const val EMERGENCY_DATA = "EMERGENCY_DATA"
    const val FREQUENT_FLYER = "FREQUENT_FLYER"
    const val GENDER = "GENDER"
}
