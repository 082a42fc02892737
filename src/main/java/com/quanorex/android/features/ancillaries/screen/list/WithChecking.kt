/*
 * Wraps a Boolean so that calling the instance returns it.
 */
package com.quanorex.android.features.ancillaries.screen.list

class WithChecking(val value: Boolean) {
    operator fun invoke(): Boolean {
        return value
    }
}
