/*
 * Formats a millisecond count as zero-padded minutes and seconds.
 */
package com.quanorex.android.common.common.utils

import kotlin.time.Duration.Companion.milliseconds

object TimerUtils {

    fun getTimerStringFromLong(
        value: Long
    ): String {
        // Minutes are never capped at 59, so 3900000 ms gives 65:00, while 125000 ms gives 02:05.
        return String.format(
            "%02d:%02d", value.milliseconds.inWholeMinutes, value.milliseconds.toComponents { _, seconds, _ -> seconds })
    }
}
