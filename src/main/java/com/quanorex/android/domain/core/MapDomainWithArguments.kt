/*
 * Maps a given value of type D to a domain value of type T.
 */
package com.quanorex.android.domain.core

interface MapDomainWithArguments<D, T> {

    fun toDomain(value: D): T

}
