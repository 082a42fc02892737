/*
 * Instance wrapper that returns CYFMonitor's sensor data string on each call.
 */
package com.quanorex.android.data.core.services.monitor

import com.akamai.botman.CYFMonitor

class CYFMonitorService {
    fun getSensorData(): String {
        return CYFMonitor.getSensorData()
    }
}
