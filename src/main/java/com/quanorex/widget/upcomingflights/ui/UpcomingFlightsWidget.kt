/*
 * Home-screen widget provider that shows upcoming bookings or an empty state, and turns taps into
 * app launches. onUpdate opens the bookings Room database and asks the presenter whether any
 * upcoming flights exist. For each widget id it then either binds the list to
 * UpcomingFlightsListService or shows the empty container. It also wires the refresh and search
 * clicks as broadcasts back to this class. onReceive handles those custom broadcasts. A refresh
 * redraws every instance and reloads the list data. The other actions launch SplashActivity with
 * the tapped action and, for list rows, the booking's surname and locator.
 */
package com.quanorex.widget.upcomingflights.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.common.search.logic.util.BookingsDatabase
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.core.net.converters.DateTimeConverter
import com.quanorex.core.net.converters.LocalDateConverter
import com.quanorex.widget.upcomingflights.logic.UpcomingFlightsWidgetPresenter
import com.quanorex.widget.upcomingflights.ui.adapter.UpcomingFlightsListService

import org.joda.time.DateTime
import org.joda.time.LocalDate

class UpcomingFlightsWidget : AppWidgetProvider(), UpcomingFlightsWidgetViewController {
    /**
     * Created on first access, so only calls that touch it construct the presenter.
     */
    val presenter: UpcomingFlightsWidgetPresenter by lazy { UpcomingFlightsWidgetPresenter() }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // onEnabled runs only when the first instance of this widget is placed, so this attach
        // happens then and not on every update.
        presenter.onAttach(this)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Joda date and time adapters, matching the Gson built in
        // UpcomingFlightsListFactory.retrieveUpcomingFlights.
        var gson: Gson = GsonBuilder()
                .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
                .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
                .create()
        var db: BookingsDatabase = Room.databaseBuilder(
                context,
                BookingsDatabase::class.java, "bookings")
                .build()
        // Assigned to the shared field before the cache manager is built and before any booking is
        // read through db.
        BookingsDatabase.gson = gson
        val completeBookingCacheManager: CompleteBookingSearchCacheManager = CompleteBookingSearchCacheManager(context, db)

        for (appWidgetId in appWidgetIds) {
            var remoteViews  = RemoteViews(context.packageName, R.layout.widget_upcoming_flights)

            // The same cache manager is queried once per widget id, so every instance shows the
            // same choice between the list and the empty state.
            if ((presenter.hasUpcomingFlights(completeBookingCacheManager))) {
                with(remoteViews) {
                    setViewVisibility(R.id.widgetUpcomingList, android.view.View.VISIBLE)
                    setViewVisibility(R.id.widgetUpcomingEmptyContainer, android.view.View.GONE)

                    // The data URI makes the intent unique per widget
                    val upcomingFlightIntent = Intent(context, UpcomingFlightsListService::class.java).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        // toUri runs on the intent being built, after the widget id extra is
                        // added, so the id is encoded in the URI.
                        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    }
                    setRemoteAdapter(R.id.widgetUpcomingList, upcomingFlightIntent)

                    val flightCheckinIntent = Intent(context, UpcomingFlightsWidget::class.java).apply {
                        action = "WIDGET_UPCOMING_FLIGHTS_ACTION_MMB"

                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    }

                    // Each row's fill-in intent from UpcomingFlightsListFactory.getViewAt adds
                    // surname and locator to this template, which is why the PendingIntent is
                    // FLAG_MUTABLE. FLAG_UPDATE_CURRENT replaces the extras of an existing
                    // matching PendingIntent.
                    setPendingIntentTemplate(
                            R.id.widgetUpcomingList,
                            PendingIntent.getBroadcast(
                                    context,
                                    0,
                                    flightCheckinIntent,
                                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                }
            } else {
                with(remoteViews)  {
                    setViewVisibility(R.id.widgetUpcomingList, android.view.View.GONE)
                    setViewVisibility(R.id.widgetUpcomingEmptyContainer, android.view.View.VISIBLE)
                }
            }

            // A tap sends this broadcast back to the provider, where onReceive's refresh branch
            // redraws all instances.
            val refreshUpcomingFlightsIntent = Intent(context, UpcomingFlightsWidget::class.java).apply {
                action = "WIDGET_ACTION_REFRESH"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Every PendingIntent uses request code 0, so the differing actions and per-widget
            // data URIs are what keep them apart.
            remoteViews.setOnClickPendingIntent(
                    R.id.widgetUpcomingRefresh,
                    PendingIntent.getBroadcast(
                            context, 0, refreshUpcomingFlightsIntent, PendingIntent.FLAG_IMMUTABLE))

            val startSearchIntent = Intent(context, UpcomingFlightsWidget::class.java).apply {
                action = "WIDGET_UPCOMING_FLIGHTS_ACTION_SEARCH"

                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                // The data is the refresh intent serialized, which already carries the widget id,
                // so this URI still differs per widget.
                data = Uri.parse(refreshUpcomingFlightsIntent.toUri(Intent.URI_INTENT_SCHEME))

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            remoteViews.setOnClickPendingIntent(
                    R.id.widgetUpcomingEmptyContainer,
                    PendingIntent.getBroadcast(
                            context, 0, startSearchIntent, PendingIntent.FLAG_IMMUTABLE))

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        // Closed only after every widget id has been processed, because the cache manager reads
        // through db inside the loop.
        db.close()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class still dispatches the standard widget broadcasts, such as the one that
        // calls onUpdate, before the custom actions below are checked.
        super.onReceive(context, intent)

        when (intent?.action) {
            "WIDGET_ACTION_REFRESH" -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val ids = appWidgetManager.getAppWidgetIds(context?.let { ComponentName(it, UpcomingFlightsWidget::class.java) })
                // Rebuilds the RemoteViews for every placed instance, not only the one whose
                // refresh was tapped.
                onUpdate(context!!, appWidgetManager, ids)

                val viewIds = appWidgetManager.getAppWidgetIds(context.let { ComponentName(it, UpcomingFlightsWidget::class.java) })
                // Makes each bound UpcomingFlightsListFactory run onDataSetChanged, so the rows
                // reload as well as the outer layout.
                appWidgetManager.notifyAppWidgetViewDataChanged(viewIds, R.id.widgetUpcomingList)
            }
            "WIDGET_UPCOMING_FLIGHTS_ACTION_SEARCH" -> {
                val startApp = Intent(context, SplashActivity::class.java).apply {
                    // SplashActivity receives the broadcast's action unchanged and can tell the
                    // entry points apart by it.
                    action = intent.action
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context?.startActivity(startApp)
            }
            "WIDGET_UPCOMING_FLIGHTS_ACTION_LOGIN" -> {
                val startApp = Intent(context, SplashActivity::class.java).apply {
                    action = intent.action
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context?.startActivity(startApp)
            }
            "WIDGET_UPCOMING_FLIGHTS_ACTION_MMB" -> {
                val startApp = Intent(context, SplashActivity::class.java).apply {
                    action = intent.action
                    // These extras come from the row's fill-in intent merged into the template set
                    // in onUpdate.
                    putExtra("surname", intent.getStringExtra("surname"))
                    putExtra("locator", intent.getStringExtra("locator"))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context?.startActivity(startApp)
            }
        }
    }
}
