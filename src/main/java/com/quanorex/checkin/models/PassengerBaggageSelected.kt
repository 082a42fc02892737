/*
 * Baggage counts per string key, with a running total of all counts, where an empty map totals 0.
 */
package com.quanorex.checkin.models

import com.quanorex.core.utils.Lists

import java.util.HashMap

class PassengerBaggageSelected : HashMap<String, Int>() {
    val totalSelectedAmount: Int get() = if (values.isEmpty()) 0 else Lists.sum(values)!!
}
