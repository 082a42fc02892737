/*
 * Qualifier marking bindings meant for the on-hold flow's screens.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OnHoldQualifier
