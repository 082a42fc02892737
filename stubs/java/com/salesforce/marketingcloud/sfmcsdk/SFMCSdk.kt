// Stand-in for the Salesforce Marketing Cloud SDK (not served by the registry): only the members
// this app calls. There is no Marketing Cloud connection: registration data (a device id made on
// this device, contact key, tags, attributes) is kept on the device and sent nowhere, the inbox is
// empty and pushes are not rendered by it.
package com.salesforce.marketingcloud.sfmcsdk

import android.app.Application
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(private val push: MarketingCloudSdk) {

    val identity: Identity = Identity(push)

    fun mp(listener: PushModuleReadyListener) {
        listener.ready(push)
    }

    companion object {
        private var sdk: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()

        /** Requests made before configuration wait for it, as in the real SDK. */
        @JvmStatic
        fun configure(
            application: Application,
            config: SFMCSdkModuleConfig,
            onInitializationStatus: ((InitializationStatus) -> Unit)? = null
        ) {
            val ready: SFMCSdk
            val pending: List<SFMCSdkReadyListener>
            synchronized(this) {
                ready = sdk ?: SFMCSdk(MarketingCloudSdk.create(application, config.pushModuleConfig)).also { sdk = it }
                pending = waiting.toList()
                waiting.clear()
            }
            onInitializationStatus?.invoke(InitializationStatus(InitializationStatus.Status.SUCCESS))
            pending.forEach { it.ready(ready) }
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val ready = synchronized(this) {
                sdk ?: run {
                    waiting.add(listener)
                    null
                }
            }
            ready?.let { listener.ready(it) }
        }
    }
}

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

class InitializationStatus(val status: Status) {
    enum class Status { SUCCESS, FAILURE }

    override fun toString() = status.name
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: com.salesforce.marketingcloud.MarketingCloudConfig?) {

    class Builder {
        var pushModuleConfig: com.salesforce.marketingcloud.MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(init: Builder.() -> Unit): SFMCSdkModuleConfig =
            SFMCSdkModuleConfig(Builder().apply(init).pushModuleConfig)
    }
}
