/*
 * Qualifier that tags the Moshi instance built for these services.
 */
package com.quanorex.android.data.mmb.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MoshiMMB
