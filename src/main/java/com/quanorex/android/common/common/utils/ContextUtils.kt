/*
 * Tells whether code runs in the app's main process by comparing the current process name with the
 * package name.
 */
package com.quanorex.android.common.common.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

object ContextUtils {

    fun isMainProcess(context: Context): Boolean {
        val packageName = context.packageName
        // Below API 28, the name comes from matching this pid among running processes, and no
        // match gives null and so false.
        val processName = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            @Suppress("DEPRECATION")
            am.runningAppProcesses.find { it.pid == android.os.Process.myPid() }?.processName
        } else {
            Application.getProcessName()
        }

        return packageName == processName
    }
}
