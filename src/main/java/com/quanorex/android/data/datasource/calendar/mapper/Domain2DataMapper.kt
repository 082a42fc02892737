/*
 * Converts domain calendar and event models into the data-layer models the calendar data source
 * consumes, copying each field unchanged. The calendar's id later becomes each inserted event's
 * calendar id, and event times keep their millisecond values and time zone id.
 */
package com.quanorex.android.data.datasource.calendar.mapper

import com.quanorex.android.data.datasource.calendar.model.CalendarDataModel
import com.quanorex.android.data.datasource.calendar.model.EventDataModel
import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel

fun CalendarDomainModel.toData(): CalendarDataModel {
    return CalendarDataModel(
        id = id,
        name = name
    )
}

fun EventDomainModel.toData(): EventDataModel {
    return EventDataModel(
        title = title,
        description = description,
        location = location,
        timeZoneId = timeZoneId,
        startDateMillis = startDateMillis,
        endDateMillis = endDateMillis
    )
}
