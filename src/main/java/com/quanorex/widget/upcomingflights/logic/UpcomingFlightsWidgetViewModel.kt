package com.quanorex.widget.upcomingflights.logic

import com.quanorex.checkin.models.WidgetBooking

/**
 * Flight data shown by the upcoming flights widget.
 */
data class UpcomingFlightsWidgetViewModel(val flightList: List<WidgetBooking>)
