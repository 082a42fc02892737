/*
 * Qualifier marking the trips flow's bindings of shared presenter types.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TripsQualifier
