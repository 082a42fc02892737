package com.quanorex.android.data.services.monitor

import com.akamai.botman.CYFMonitor

class CYFMonitorService {
    /**
     * Get the Akamai bot manager sensor data
     */
    fun getSensorData() : String{
        // Read from the Akamai library on every call. Nothing is cached here.
        return CYFMonitor.getSensorData()
    }
}
