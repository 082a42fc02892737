/*
 * Supplies the rows of the widget's flight list. onCreate and onDataSetChanged both reload the
 * bookings from the Room bookings database through the presenter and drop any whose locator is in
 * the user's stored blacklist. getCount and getViewAt then read that cached list. Each row shows
 * the locator, the city codes and names and an optional localized date. Each row also carries a
 * fill-in intent with the surname and locator, which completes the click template set by
 * UpcomingFlightsWidget.
 */
package com.quanorex.widget.upcomingflights.ui.adapter

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quanorex.android.R
import com.quanorex.android.common.common.helpers.IsoOffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.IsoOffsetJodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.JodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.JodaLocalDateAdapter
import com.quanorex.android.common.common.helpers.JodaLocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.LocalDateAdapter
import com.quanorex.android.common.common.helpers.LocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.NullToEmptyStringAdapter
import com.quanorex.android.common.common.helpers.OffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.OffsetJodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortJodaLocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortLocalDateTimeAdapter
import com.quanorex.checkin.models.WidgetBooking
import com.quanorex.common.search.logic.util.BookingsDatabase
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.core.net.converters.DateTimeConverter
import com.quanorex.core.net.converters.LocalDateConverter
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.widget.upcomingflights.logic.UpcomingFlightsWidgetPresenter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.LocalDate

class UpcomingFlightsListFactory(val context: Context, val intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Moshi setup passed to StorageService, which is used to read the stored blacklist.
     */
    var moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter())
            .add(JodaDateTimeAdapter())
            .add(JodaLocalDateAdapter())
            .add(JodaLocalDateTimeAdapter())
            .add(ShortJodaLocalDateTimeAdapter())
            .add(OffsetJodaDateTimeAdapter())
            .add(IsoOffsetJodaDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(LocalDateTimeAdapter())
            .add(ShortLocalDateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(IsoOffsetDateTimeAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    /**
     * Built in init, but retrieveUpcomingFlights reads the blacklist through its own local
     * instance built on the application context.
     */
    var userStorageService: UserStorageService
    /**
     * Set only by retrieveUpcomingFlights. Reading it through getCount or getViewAt before
     * onCreate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var upcomingFlights: List<WidgetBooking>
    val presenter: UpcomingFlightsWidgetPresenter by lazy { UpcomingFlightsWidgetPresenter() }
    var dateUtils: DateUtils
    init {
        val storageService = StorageService(context, moshi)
        userStorageService = UserStorageService(storageService)

        dateUtils = DateUtils(Locale.getDefault(), null)
    }

    override fun onCreate() {
        retrieveUpcomingFlights()
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        return upcomingFlights.size
    }

    /**
     * position indexes the list from the last reload. The !! on each city throws if a booking has
     * no departure or arrival city.
     */
    override fun getViewAt(position: Int): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.item_view_widget_flight)

        val checkinFlight = upcomingFlights[position]
        with(remoteView) {
            setTextViewText(R.id.widgetUpcomingLocator, checkinFlight.locator)

            setTextViewText(R.id.widgetUpcomingDepartureCode, checkinFlight.departure.city!!.code)
            setTextViewText(R.id.widgetUpcomingDestinationCode, checkinFlight.arrival.city!!.code)

            setTextViewText(R.id.widgetUpcomingDepartureCity, checkinFlight.departure.city!!.description)
            setTextViewText(R.id.widgetUpcomingDestinationCity, checkinFlight.arrival.city!!.description)

            // A booking without a departure date leaves the date view as the layout provides it.
            checkinFlight.departureDate?.let {
                setTextViewText(R.id.widgetUpcomingDate,
                        dateUtils.getLocalizedUserFriendlyDate(DateTime.parse(it)))
            }
        }

        // Carries no action. Its extras are merged into the list's PendingIntent template, so a
        // tap sends the MMB broadcast for this booking.
        val intentFillIn = Intent().apply {
            putExtra("surname", checkinFlight.surname)
            putExtra("locator", checkinFlight.locator)
        }
        remoteView.setOnClickFillInIntent(R.id.widgetUpcomingListItem, intentFillIn)

        return remoteView
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are positions. With hasStableIds false, the host does not assume an id keeps pointing to
     * the same booking across reloads.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Triggered by notifyAppWidgetViewDataChanged in UpcomingFlightsWidget's refresh branch. It is
     * the only path that reloads the list after onCreate.
     */
    override fun onDataSetChanged() {
        retrieveUpcomingFlights()
    }

    private fun retrieveUpcomingFlights() {
        val gson: Gson = GsonBuilder()
                .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
                .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
                .create()

        val appContext = context.applicationContext
        val storageService: StorageService = StorageService(appContext, moshi)
        val userStorageService: UserStorageService = UserStorageService(storageService)

        val db: BookingsDatabase = Room.databaseBuilder(
                context,
                BookingsDatabase::class.java,
                "bookings")
                .build()
        // Set before the cache manager is created, in the same order as
        // UpcomingFlightsWidget.onUpdate.
        BookingsDatabase.gson = gson
        val completeBookingCacheManager: CompleteBookingSearchCacheManager = CompleteBookingSearchCacheManager(context, db)

        // Bookings whose locator is blacklisted are not shown
        val blacklist = userStorageService.getBlacklist()
        // filter returns a new list. With an empty blacklist every booking from the presenter is
        // kept, and with a blacklist holding "X1" a booking whose locator is "X1" is dropped.
        val flightList = presenter.getWidgetData(completeBookingCacheManager).flightList.filter {
            !blacklist.contains(it.locator)
        }
        // The filtered list no longer needs db, so it is closed before the list is published.
        db.close()

        // Assigned last, so an exception earlier in this method leaves the previous list, if any,
        // in place.
        this.upcomingFlights = flightList
    }
}
