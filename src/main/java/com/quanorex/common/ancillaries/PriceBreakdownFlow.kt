/*
 * Lists the flows a price breakdown can belong to, including NONE.
 */
package com.quanorex.common.ancillaries

enum class PriceBreakdownFlow {
    NONE,
    BAGGAGE, SPECIAL_EQUIPMENT, INSURANCE,
    PURCHASE, MMB,SPECIAL_MEALS,CASH_REFUND,
    CHECKIN,BOOKING,ON_HOLD,PRIORITY_BOARDING
}
