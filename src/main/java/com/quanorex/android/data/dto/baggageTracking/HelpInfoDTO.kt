/*
 * Help info whose banner flag is false when the constructor omits it.
 */
package com.quanorex.android.data.dto.baggageTracking

data class HelpInfoDTO(
    val showBanner: Boolean = false
)
