/*
 * Flight number with an optional company; displayNumber prefixes the company code, or "" when
 * there is no company.
 */
package com.quanorex.checkin.models

class FlightNumber(
        val company: Company?,
        val number: String
){
        fun displayNumber(): String {
                return "${company?.code ?: ""}$number"
        }
}
