/*
 * Moshi qualifier that routes LocalDateTime properties to the date-only adapter.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseShortTimeDateFormat
