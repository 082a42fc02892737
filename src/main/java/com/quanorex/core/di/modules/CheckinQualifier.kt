/*
 * Qualifier separating check-in flow bindings from other flows' bindings of one type.
 */
package com.quanorex.core.di.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CheckinQualifier
