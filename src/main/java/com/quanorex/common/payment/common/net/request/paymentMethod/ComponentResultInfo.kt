/*
 * A required type plus four optional strings; equality is by identity.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

class ComponentResultInfo(
        val type: String,
        val fingerprint: String?,
        val challengeResult: String?,
        val md: String?,
        val paRes: String?)
