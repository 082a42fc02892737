/*
 * Marker type that lets UpcomingFlightsWidget be handed to its presenter as a view controller.
 */
package com.quanorex.widget.upcomingflights.ui

import com.quanorex.widget.core.BaseWidgetController

interface UpcomingFlightsWidgetViewController : BaseWidgetController
