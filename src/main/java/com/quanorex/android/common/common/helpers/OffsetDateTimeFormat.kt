/*
 * Moshi qualifier that routes LocalDateTime properties to OffsetDateTimeAdapter.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OffsetDateTimeFormat
