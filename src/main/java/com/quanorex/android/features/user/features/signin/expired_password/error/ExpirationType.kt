/*
 * Lists the two kinds of expiry the error screens are drawn for.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

public enum class ExpirationType {
    EXPIRED_PASSWORD,
    EXPIRED_ACCESS,
}
