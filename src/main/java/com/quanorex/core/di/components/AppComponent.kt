/*
 * Defines the root Dagger graph built from SystemModule, AppModule and ServicesModule, which opens
 * the feature subcomponents. Each plus operator takes a module instance and returns a new child
 * graph that can use every binding of this one. The remaining methods inject members into ten
 * app-wide types that are not tied to a feature graph.
 */
package com.quanorex.core.di.components

import com.quanorex.IberiaApp
import com.quanorex.SplashActivity
import com.quanorex.common.biometric.walkthrough.BiometricTutorialActivity
import com.quanorex.common.boardingpass.ui.BoardingPassActivity
import com.quanorex.common.boardingpasslist.ui.BoardingPassListActivity
import com.quanorex.common.debug.ui.DebugActivity
import com.quanorex.common.more.ui.MoreActivity
import com.quanorex.common.notifications.ui.NotificationsActivity
import com.quanorex.common.notifications.ui.NotificationsSettingsActivity
import com.quanorex.common.picker.PickerActivity
import com.quanorex.core.di.modules.AirShuttleModule
import com.quanorex.core.di.modules.AppModule
import com.quanorex.core.di.modules.BookingModule
import com.quanorex.core.di.modules.CheckinModule
import com.quanorex.core.di.modules.FlightStatusModule
import com.quanorex.core.di.modules.OnHoldModule
import com.quanorex.core.di.modules.ServicesModule
import com.quanorex.core.di.modules.SystemModule
import com.quanorex.core.di.modules.TripsModule
import com.quanorex.core.di.modules.UserModule

import dagger.Component

import javax.inject.Singleton

/**
 * Singleton bindings live as long as this component instance, and each child created by plus can
 * see them.
 */
@Singleton
@Component(modules = [SystemModule::class, AppModule::class, ServicesModule::class])
interface AppComponent {
    /**
     * As operators, these let callers write appComponent + module to build a child component. Each
     * call yields a new instance, so keeping the result keeps its scoped objects alive.
     */
    operator fun plus(userModule: UserModule): UserComponent

    operator fun plus(flightStatusModule: FlightStatusModule): FlightStatusComponent

    operator fun plus(bookingModule: BookingModule): BookingComponent

    operator fun plus(airShuttleModule: AirShuttleModule): AirShuttleComponent

    operator fun plus(tripsModule: TripsModule): TripsComponent

    operator fun plus(checkinModule: CheckinModule): CheckinComponent

    operator fun plus(onHoldModule: OnHoldModule): OnHoldComponent

    /**
     * Dagger picks a members-injection overload by the static type of the argument, so a subclass
     * passed as its supertype only has the supertype's members injected.
     */
    fun inject(iberiaApp: IberiaApp)
    fun inject(splashActivity: SplashActivity)
    fun inject(biometricTutorialActivity: BiometricTutorialActivity)
    fun inject(boardingPassActivity: BoardingPassActivity)
    fun inject(boardingPassListActivity: BoardingPassListActivity)
    fun inject(debugActivity: DebugActivity)
    fun inject(moreActivity: MoreActivity)
    fun inject(notificationsActivity: NotificationsActivity)
    fun inject(notificationSettingsActivity: NotificationsSettingsActivity)
    fun inject(pickerActivity: PickerActivity)
}
