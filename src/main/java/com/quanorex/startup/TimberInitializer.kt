/*
 * Plants a ReleaseTree in Timber at start-up, so later Timber calls go to it. It declares no
 * initializer dependencies.
 */
package com.quanorex.startup

import android.content.Context
import androidx.startup.Initializer
import com.quanorex.core.logging.ReleaseTree
import timber.log.Timber
import java.util.ArrayList

class TimberInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Timber.plant(ReleaseTree())
    }

    override fun dependencies() : List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
