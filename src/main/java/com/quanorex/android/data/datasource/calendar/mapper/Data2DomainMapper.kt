/*
 * Converts a calendar read from the device into the domain model, copying its id and name
 * unchanged.
 */
package com.quanorex.android.data.datasource.calendar.mapper

import com.quanorex.android.data.datasource.calendar.model.CalendarDataModel
import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel

fun CalendarDataModel.toDomain(): CalendarDomainModel {
    return CalendarDomainModel(
        id = id,
        name = name
    )
}
