/*
 * Property delegate that acts like lazy until assigned: reads run the initializer once and cache
 * its result, but any assigned non-null value takes precedence afterwards.
 */
package com.quanorex.android.presentation.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutable<T>(val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var newValue: T? = null
    private val lazyValue by lazy { initializer() }
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = newValue ?: lazyValue
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        newValue = value
    }

}
