/*
 * Dagger qualifier annotation; BINARY retention keeps it in class files, hidden from reflection.
 */
package com.quanorex.android.data.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MoshiBaseBuilder
