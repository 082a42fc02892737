/*
 * The two 3DS action kinds, matching the fingerprint and challenge components.
 */
package com.quanorex.android.domain.payment.entities.dopayment

enum class ThreeDSActionType {
    FINGERPRINT,
    CHALLENGE
}
