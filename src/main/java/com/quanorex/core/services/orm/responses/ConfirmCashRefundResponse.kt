/*
 * Carries a confirmed cash refund total with its currency as a string.
 */
package com.quanorex.core.services.orm.responses

class ConfirmCashRefundResponse (
    val total: Double,
    val currency: String)
