/*
 * Closed set of debug actions. A toggle change carries the toggle and its new Boolean value, three
 * requests carry no data, and cache clearing and the three copy requests each carry a Context.
 */
package com.quanorex.common.debug.ui.compose

import android.content.Context
import com.quanorex.android.domain.common.FeaturesToggle

sealed class DebugAction {
    data class OnToggleChange(val toggle: FeaturesToggle.Toggle, val value: Boolean) : DebugAction()
    data object CreateFakeNotification: DebugAction()
    data object OnShowEndpointsClick: DebugAction()
    data object OnChangeEnvironmentClick : DebugAction()
    /**
     * Each case from here on carries a Context with the request, unlike the data objects above.
     */
    data class OnCleanCacheClick(val context: Context) : DebugAction()
    data class CopyDeviceID(val context : Context) : DebugAction()
    data class CopyFirebaseID(val context : Context) : DebugAction()
    data class CopyContactKey(val context : Context) : DebugAction()
}
