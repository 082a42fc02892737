/*
 * Dagger qualifier; it marks the booking flexibility presenter binding.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BookingQualifier
