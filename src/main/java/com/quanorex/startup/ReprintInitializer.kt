/*
 * Initializes the Reprint library with the startup context during AndroidX App Startup, with no
 * prerequisite initializers.
 */
package com.quanorex.startup

import android.content.Context

import androidx.startup.Initializer

import com.github.ajalt.reprint.core.Reprint

class ReprintInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Reprint.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> = mutableListOf()
}
