/*
 * Moshi JSON qualifier with runtime retention that routes fields to the adapter carrying the same
 * annotation.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OffsetJodaDateTimeFormat
