/*
 * Lists nine flow kinds, from booking to payment, as plain constants with no data.
 */
package com.quanorex.core.entities

enum class Flow
{
       BOOKING,
       AIR_SHUTTLE,
       CHECKIN,
       USER,
       ON_HOLD,
       FLIGHT_STATUS,
       MMB,
       EXTRA,
       PAYMENT
}
