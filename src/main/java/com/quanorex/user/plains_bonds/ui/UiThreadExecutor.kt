/*
 * Runs each submitted task asynchronously on the Android main thread by posting it to a handler
 * bound to the main looper.
 */
package com.quanorex.user.plains_bonds.ui

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

class UiThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
