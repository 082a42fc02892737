/*
 * Registers the analytics layer: four app analytics interfaces are bound to their concrete
 * managers, and the Tealium and Firebase Analytics clients are created once per singleton
 * component. The @Binds methods are abstract aliases with no body. Provider methods that need code
 * therefore live in the companion object, which Dagger treats as static providers of this abstract
 * module.
 */
package com.quanorex.core.di.modules

import android.app.Application
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.common.common.analytics.IBAnalyticsAccessibility
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.core.analytics.IBAnalyticsAccessibilityManager
import com.quanorex.core.analytics.IBAnalyticsAncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerBase
import com.tealium.collectdispatcher.Collect
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.visitorservice.VisitorService

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
abstract class AnalyticsModule {

    @Binds
    @Singleton
    abstract fun bindIBAnalyticsManagerInterface(analytics: IBAnalyticsManager): IBAnalyticsManagerInterface

    @Binds
    @Singleton
    abstract fun bindIBAnalyticsBaseInterface(analytics: IBAnalyticsManagerBase): IBAnalyticsBaseInterface

    @Binds
    @Singleton
    abstract fun bindIBAnalyticsAncillaries(analytics: IBAnalyticsAncillariesManager): IBAnalyticsAncillaries

    @Binds
    @Singleton
    abstract fun bindIBAnalyticsAccessibility(analytics: IBAnalyticsAccessibilityManager): IBAnalyticsAccessibility

    companion object {
        @Provides
        @Singleton
        fun provideTealium(@ApplicationContext context: Context): Tealium {
            // TealiumConfig takes an Application, so the context is first reduced to its
            // application context and then cast. Events go out through the Collect dispatcher,
            // with the visitor service module enabled, against the production environment.
            val config = TealiumConfig(
                context.applicationContext as Application,
                accountName = "exampleaccount",
                profileName = "main",
                environment = Environment.PROD,
                dataSourceId = "YOUR_TEALIUM_DATA_SOURCE_ID",
                dispatchers = mutableSetOf(
                    Dispatchers.Collect
                ),
                modules = mutableSetOf(VisitorService)
            )
            // The first argument names the Tealium instance; the @Singleton scope keeps this
            // create call to once per component.
            return Tealium.create("tealium_instance", config)
        }

        @Provides
        @Singleton
        fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(context)
        }
    }
}
