/*
 * Bundles optional Google Pay, fingerprint and challenge results, all null unless supplied; as a
 * plain class, instances compare by reference.
 */
package com.quanorex.android.data.payment.dto.dopayment

class ComponentResultDTO(
    val googlePay: GooglePayComponentResultDTO? = null,
    val fingerprint: FingerprintResultDTO? = null,
    val challenge: ChallengeResultDTO? = null
)
