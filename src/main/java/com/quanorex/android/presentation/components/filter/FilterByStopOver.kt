/*
 * Lists three stopover filter choices: direct only, with stopover, or all.
 */
package com.quanorex.android.presentation.components.filter

enum class FilterByStopOver {
    DIRECT,
    WITH_STOPOVER,
    ALL
}
