/*
 * Four expiry states for a travel document, including NONE.
 */
package com.quanorex.android.domain.user.traveldocuments.entities

enum class MyTravelDocExpireStatus {
    EXPIRED,
    NEAR_EXPIRATION,
    VALID,
    NONE
}
