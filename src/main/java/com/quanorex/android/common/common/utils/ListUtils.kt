package com.quanorex.android.common.common.utils

/*
 * Index of the first element matching the predicate, or null if none matches
 */
inline fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    // An empty list, or one with no match, returns null without calling predicate again.
    var i: Int = 0
    for (item in this) {
        if (predicate(item)) {
            return i
        } else i++
    }
    return null
}

/*
 * Replace a value from a list
 */
fun <E> Iterable<E>.replace(old: E, `new`: E): List<E> =
    map { if (it == old) `new` else it }
