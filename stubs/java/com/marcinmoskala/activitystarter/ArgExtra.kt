// Stand-in for the ActivityStarter Kotlin runtime (activitystarter-kotlin, not served by the
// registry): only the members this app calls. The `argExtra()` delegate reads the value through the
// generated <ActivityClass>Starter (isFilledValueOf<Name>From / getValueOf<Name>From) until a value
// is set on the property.
package com.marcinmoskala.activitystarter

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Activity.argExtra(default: T? = null): ReadWriteProperty<Activity, T> = ArgExtraDelegate(default)

private class ArgExtraDelegate<T>(private val default: T?) : ReadWriteProperty<Activity, T> {

    private var set = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (set) return value as T
        val name = property.name.replaceFirstChar { it.uppercaseChar() }
        val starter = try {
            Class.forName(thisRef.javaClass.name + "Starter", true, thisRef.javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
        if (starter != null) {
            val filled = starter.getMethod("isFilledValueOf${name}From", thisRef.javaClass)
                .invoke(null, thisRef) as Boolean
            if (filled) {
                return starter.getMethod("getValueOf${name}From", thisRef.javaClass).invoke(null, thisRef) as T
            }
        }
        if (default != null) return default
        throw IllegalStateException("No value for argument ${property.name} of ${thisRef.javaClass.name}")
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        this.value = value
        set = true
    }
}
