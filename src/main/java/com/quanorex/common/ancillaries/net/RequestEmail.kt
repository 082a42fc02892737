package com.quanorex.common.ancillaries.net

/**
 * Body of the voucher validation call: the email the voucher is checked against.
 */
data class RequestEmail(val email: String)
