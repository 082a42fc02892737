/*
 * Collects payment error codes as compile-time string constants whose values equal their names, so
 * callers compare codes symbolically.
 */
package com.quanorex.core.services.ppm.responses.entities

object PaymentErrors {
    const val PMT_PPM_9010 = "PMT_PPM_9010"
    const val PMT_PPM_9015 = "PMT_PPM_9015"
    const val PMT_PPM_8009 = "PMT_PPM_8009"
    const val PMT_PPM_8014 = "PMT_PPM_8014"
    const val PMT_PPM_8015 = "PMT_PPM_8015"
    const val PMT_PPM_8031 = "PMT_PPM_8031"
    const val PMT_PPM_8032 = "PMT_PPM_8032"
    const val PMT_PPM_8033 = "PMT_PPM_8033"
}
