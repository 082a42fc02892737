/*
 * Property delegate that returns a lazily computed default until a value is assigned, and the
 * assigned value after that. The initializer runs only if the property is read first.
 */
package com.quanorex.android.common.core_ui.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutable<T: Any>(val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private val lazyValue by lazy(initializer)
    private var newValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = newValue ?: lazyValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        newValue = value
    }
}
