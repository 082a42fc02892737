/*
 * Reads and writes the device calendar through the Android calendar content provider. Both
 * getAvailableCalendars and addEventsToCalendar call hasPermissions first. When either read or
 * write access is missing they quietly return, giving an empty list or inserting nothing.
 * Calendars are queried for their id and name only, and events are inserted one row at a time
 * under the chosen calendar's id.
 */
package com.quanorex.android.data.datasource.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract

import androidx.core.content.ContextCompat

import com.quanorex.android.data.datasource.calendar.model.CalendarDataModel
import com.quanorex.android.data.datasource.calendar.model.EventDataModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class CalendarDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contentResolver: ContentResolver = context.contentResolver
) : CalendarDataSource {

    override fun hasPermissions(): Boolean {
        // Both permissions are required, so granting only one makes the other methods act as if
        // access were denied.
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    override fun getAvailableCalendars(): List<CalendarDataModel> {
        if (!hasPermissions()) return emptyList()

        val calendars = mutableListOf<CalendarDataModel>()
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.NAME
        )

        // With no selection or sort order, every calendar the provider returns is listed in its
        // order; a null cursor yields an empty list, and use closes the cursor.
        contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                // Nullable reads let the check below drop incomplete rows instead of storing
                // defaults.
                val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val nameIndex = cursor.getColumnIndex(CalendarContract.Calendars.NAME)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                // Rows without an id or a name are skipped
                if (id != null && name != null) {
                    calendars.add(CalendarDataModel(id, name))
                }
            }
        }
        return calendars
    }

    override fun addEventsToCalendar(calendar: CalendarDataModel, events: List<EventDataModel>) {
        if (!hasPermissions()) return

        // Each event is a separate insert, so a failure partway leaves earlier events already
        // written.
        events.forEach { event ->
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendar.id)
                put(CalendarContract.Events.TITLE, event.title)
                // Description and location are put only when non-null, leaving the provider's
                // defaults otherwise.
                event.description?.let { put(CalendarContract.Events.DESCRIPTION, it) }
                event.location?.let { put(CalendarContract.Events.EVENT_LOCATION, it) }
                put(CalendarContract.Events.EVENT_TIMEZONE, event.timeZoneId)
                put(CalendarContract.Events.DTSTART, event.startDateMillis)
                put(CalendarContract.Events.DTEND, event.endDateMillis)
                put(CalendarContract.Events.HAS_ALARM, true)
            }
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        }
    }
}
