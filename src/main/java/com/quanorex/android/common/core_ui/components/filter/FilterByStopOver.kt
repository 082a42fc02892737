/*
 * Declares three stopover filter values: DIRECT, WITH_STOPOVER and ALL.
 */
package com.quanorex.android.common.core_ui.components.filter

enum class FilterByStopOver {
    DIRECT,
    WITH_STOPOVER,
    ALL
}
