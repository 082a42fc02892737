/*
 * Enumerates the country codes GB and US under a Google Pay name.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

enum class GooglePayCheckedCuntries {
    GB, US
}
