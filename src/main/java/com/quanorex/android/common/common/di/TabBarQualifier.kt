/*
 * Dagger qualifier for separating bindings of the same type; BINARY retention keeps it in class
 * files.
 */
package com.quanorex.android.common.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TabBarQualifier
