/*
 * Declares the Dagger subcomponent for flight status. It is built by AppComponent's
 * plus(FlightStatusModule), scoped to FlightStatusScope, and injects three activities and four
 * fragments with bindings from FlightStatusModule and the root graph.
 */
package com.quanorex.core.di.components

import com.quanorex.core.di.modules.FlightStatusModule
import com.quanorex.core.di.scopes.FlightStatusScope
import com.quanorex.flightStatus.detail.ui.DetailActivity
import com.quanorex.flightStatus.favorites.ui.FavoritesFragment
import com.quanorex.flightStatus.flight.ui.FlightFragment
import com.quanorex.flightStatus.main.ui.FlightStatusMainActivity
import com.quanorex.flightStatus.results.ui.ResultsActivity
import com.quanorex.flightStatus.route.ui.RouteFragment
import com.quanorex.flightStatus.schedule.ui.ScheduleFragment

import dagger.Subcomponent

@FlightStatusScope
@Subcomponent(modules = [FlightStatusModule::class])
interface FlightStatusComponent {
    fun inject(detailActivity: DetailActivity)
    /**
     * Fragments have their own overloads, and a fragment and an activity injected by the same
     * component instance receive the same FlightStatusScope objects.
     */
    fun inject(favoritesFragment: FavoritesFragment)
    fun inject(flightFragment: FlightFragment)
    fun inject(flightStatusMainActivity: FlightStatusMainActivity)
    fun inject(resultsActivity: ResultsActivity)
    fun inject(routeFragment: RouteFragment)
    fun inject(scheduleFragment: ScheduleFragment)
}
