/*
 * Moshi JSON qualifier with runtime retention, used to route LocalDateTime fields to the
 * offset-converting adapter.
 */
package com.quanorex.android.common.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OffsetDateTimeFormat
