/*
 * Holds a mutable ticket number and an optional coupon, which starts as null.
 */
package com.quanorex.checkin.models

class CheckinTicket(
    var number: String,
    var coupon: String? = null
)
