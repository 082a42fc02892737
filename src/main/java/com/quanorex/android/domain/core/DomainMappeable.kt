/*
 * Implemented by a type that converts itself into a domain value of type T.
 */
package com.quanorex.android.domain.core

interface DomainMappeable<T> {

    fun toDomain(): T

}
