package com.quanorex.android.presentation.utils.extension

import android.os.Bundle

/**
 * Récupére une String de l'intent et la supprime de celui-ci, ce qui la rend non redistribuable sur un rotate par exemple
 */
fun Bundle.getStringAndRemove(key: String): String? {
    val value = getString(key)
    // Removing the key keeps the value from being read again if this Bundle is reused.
    remove(key)
    return value
}

/**
 * Récupére un booléan de l'intent et le supprime de celle-ci, ce qui le rend non redistribuable sur un rotate par exemple
 */
fun Bundle.getBooleanAndRemove(key: String): Boolean? {
    // getBoolean returns false for a missing key, so the result is never null and a missing key
    // reads as false.
    val value = getBoolean(key)
    remove(key)
    return value
}
