/*
 * Mutable holder for the route form's inputs. init starts with no airports or airline, today's
 * date and isDirty false.
 */
package com.quanorex.flightStatus.route.logic

import org.joda.time.LocalDate

data class RoutePresenterState(
    var departure: String?,
    var arrival: String?,
    var company: String?,
    var date: LocalDate?,
    var isDirty: Boolean = false
) {
    companion object {
        fun init(): RoutePresenterState {
            return RoutePresenterState(departure = null, arrival = null, company = null, date = LocalDate.now())
        }
    }
}
