/*
 * List helpers: a null-instead-of-minus-one index search and an equality-based element
 * replacement.
 */
package com.quanorex.android.common.utils

inline fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = indexOfFirst(predicate)
    return index.takeIf { it != -1 }
}

fun <E> Iterable<E>.replace(old: E, new: E): List<E> {
    return map { if (it == old) new else it }
}
