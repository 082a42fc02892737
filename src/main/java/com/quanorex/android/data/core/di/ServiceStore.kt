package com.quanorex.android.data.core.di

import java.lang.reflect.Type
import java.util.Collections

object ServiceStore {
    /**
     * Instances stay cached for the process lifetime, one per Type key.
     */
    private val serviceMap: MutableMap<Type, Any> = Collections.synchronizedMap(mutableMapOf<Type, Any>())
    val services: MutableMap<Type, Any> get() = serviceMap

    // Returns the cached instance for the type, building and caching it on first use
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrElseBuild(type: Type, builder: () -> T): T = synchronized(serviceMap) {
        (serviceMap[type] as? T) ?: builder().also {
            // If builder throws, nothing is stored, so the next call builds again.
            serviceMap[type] = it
        }
    }
}
