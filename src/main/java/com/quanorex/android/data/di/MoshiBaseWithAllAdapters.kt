/*
 * Dagger qualifier that tells apart two bindings sharing one type.
 */
package com.quanorex.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MoshiBaseWithAllAdapters
