/*
 * Gives each widget list binding its own UpcomingFlightsListFactory, built from the service
 * intent.
 */
package com.quanorex.widget.upcomingflights.ui.adapter

import android.content.Intent
import android.widget.RemoteViewsService

class UpcomingFlightsListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return UpcomingFlightsListFactory(applicationContext, intent!!)
    }
}
