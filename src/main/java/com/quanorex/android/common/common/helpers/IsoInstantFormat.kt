/*
 * Moshi qualifier annotation; runtime retention lets Moshi match it to an adapter by reflection.
 */
package com.quanorex.android.common.common.helpers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsoInstantFormat
