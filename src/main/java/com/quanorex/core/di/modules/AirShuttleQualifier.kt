/*
 * Qualifier tag that selects air-shuttle implementations of shared presenter types.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AirShuttleQualifier
