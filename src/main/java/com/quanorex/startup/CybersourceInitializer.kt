/*
 * Configures and starts the TrustDefender SDK at app start-up. The builder sets the org id, the FP
 * server, the application context, a 30-second timeout, location and push registration, and OkHttp
 * use, and init on the shared instance then applies them.
 */
package com.quanorex.startup

import android.content.Context
import androidx.startup.Initializer
import com.dalsalio.TrustDefender.Config
import com.dalsalio.TrustDefender.TrustDefender
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class CybersourceInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val config = Config()
            .setOrgId("YOUR_ORG_ID")
            .setFPServer("fp.airline.example")
            .setContext(context.applicationContext)
            .setTimeout(30, TimeUnit.SECONDS)
            .setRegisterForLocationServices(true)
            .setRegisterForPush(true)
            .setUseOKHTTP(true)


        TrustDefender.getInstance().init(config)
    }

    override fun dependencies() : List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
