/*
 * Moshi qualifier that routes Joda LocalDateTime properties to OffsetJodaDateTimeAdapter.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OffsetJodaDateTimeFormat
