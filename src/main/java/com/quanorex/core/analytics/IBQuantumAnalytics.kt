/*
 * Forwards two kinds of analytics payload, events and views, to LanvoTro. It also builds a
 * matching parameter map for AnalyticsInterceptorChain, tagged "quantum-analytics" with the kind
 * as "event" or "view".
 */
package com.quanorex.core.analytics

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.lanvotro.instrument.LanvoTro
import javax.inject.Inject

class IBQuantumAnalytics @Inject constructor(
    internal val chuckerInterceptor: ChuckerInterceptor
) {
    /**
     * Because the class is sealed, the when in logEvent must cover every subclass, so adding one
     * means adding a branch there.
     */
    sealed class QuantumData {
        data class Event(val id:Int, val action:String) : QuantumData()
        data class View(val viewName:String) : QuantumData()
    }

    fun logEvent(data: QuantumData) {
        // Each payload goes to LanvoTro and, with the same fields, to
        // AnalyticsInterceptorChain under "quantum-analytics".
        when(data) {
            is QuantumData.Event -> {
                LanvoTro.sendEvent(data.id, data.action)
                // The map keys mirror the arguments given to LanvoTro, so both receivers get the
                // same id and action.
                val params = mapOf("id" to data.id, "action" to data.action)
                AnalyticsInterceptorChain("quantum-analytics", "event", params)
            }
            is QuantumData.View -> {
                LanvoTro.sendNewPageNamed(data.viewName)
                val params = mapOf("view" to data.viewName)
                AnalyticsInterceptorChain("quantum-analytics", "view", params)
            }
        }
    }
}
