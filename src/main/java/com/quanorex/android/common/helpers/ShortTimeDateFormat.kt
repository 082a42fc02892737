/*
 * Moshi JSON qualifier with runtime retention that routes java.time LocalDateTime fields to the
 * short minute-precision adapter.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShortTimeDateFormat
