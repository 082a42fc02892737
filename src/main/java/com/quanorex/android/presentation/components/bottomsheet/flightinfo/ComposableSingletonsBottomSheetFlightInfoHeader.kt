/*
 * Provides a preview that renders BottomSheetFlightInfoHeader using today's date formatted as
 * weekday, day and month, along with fixed times, airport codes and a final argument of 1.
 */
package com.quanorex.android.presentation.components.bottomsheet.flightinfo

import androidx.compose.runtime.Composable
import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import java.time.LocalDate

val headerPreviewLambda: @Composable () -> Unit = {
    val date = LocalDate.now()
    BottomSheetFlightInfoHeader(
        date.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED),
        "08:30",
        "SCQ",
        "10:45",
        "PMI",
        1
    )
}
